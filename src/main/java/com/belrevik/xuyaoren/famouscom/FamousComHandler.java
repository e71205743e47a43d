/*
 * Applies load results to FamousCom on the main thread by message code. Code 0 reports a network
 * error and closes the screen, 1 binds the list, and 2 handles an empty page.
 */
package com.belrevik.xuyaoren.famouscom;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FamousComHandler extends Handler{
	final FamousCom activity;

	FamousComHandler(FamousCom activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		try{
			// A fresh adapter over the same companies list is built for every message, before the
			// switch.
			activity.adapter = new FamousComAdapter(activity.companies, FamousCom.instance,
					activity.dataStore);
			switch(msg.what){
			case 0:{
				Toast.makeText(FamousCom.instance, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				activity.finish();
				break;
			}
			case 1:{
				activity.listView.setAdapter(activity.adapter);
				// After a load-more the list jumps to the first row of the newest page: with 30
				// companies and pageSize 10 it selects position 20.
				if(!activity.reloading){
					activity.listView.setSelection(activity.companies.size() - activity.pageSize);
				}
				activity.listView.setOnItemClickListener(FamousCom.instance);
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			}
			case 2:{
				// An empty first page (pageIndex 1) means there are no companies, so the screen
				// closes; an empty later page only stops further pull-up loading.
				if(activity.pageIndex < 2){
					activity.finish();
					Toast.makeText(FamousCom.instance, "没有名企列表", Toast.LENGTH_SHORT).show();
				}else{
					activity.listView.setPullLoadEnable(false);
				}
				if(activity.loadingDialog.isShowing()){
					activity.loadingDialog.cancel();
				}
				break;
			}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
