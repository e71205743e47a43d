/*
 * Applies PersonInfo's background results on the UI thread. Message 0 and message 1 come from the
 * loader: 0 reports a network failure, and 1 fills the form. Both close the loading dialog.
 * Message 2 reports a save whose outcome is read from info.saveResult.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PersonInfoHandler extends Handler {
	final PersonInfo info;
	PersonInfoHandler(PersonInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(PersonInfo.instance, "网络异常，请重试", Toast.LENGTH_SHORT)
			  .show();
			if (info.loadingDialog.isShowing()) {
				info.loadingDialog.cancel();
			}
			break;
		case 1:
			// A failure while filling the form is caught so that the loading dialog below is still
			// dismissed.
			try{
				info.showUserInfo();
			}catch (Exception e) {
				e.printStackTrace();
			}
			if (info.loadingDialog.isShowing()) {
				info.loadingDialog.cancel();
			}
			break;
		case 2:
			switch(info.saveResult){
			case 1:
				// After a successful save, the cached city, domicile-city, education and
				// experience choices are cleared, so a later visit does not show stale selections
				// before closing.
				SharedPreferences cityEduSP = info.getSharedPreferences("city", Context.MODE_PRIVATE);
				SharedPreferences cityDomSP = info.getSharedPreferences("city_huji", Context.MODE_PRIVATE);
				SharedPreferences eduSP = info.getSharedPreferences("user_edu", Context.MODE_PRIVATE);
				SharedPreferences wordSP = info.getSharedPreferences("user_word", Context.MODE_PRIVATE);				
				SharedPreferences.Editor editEduCity = cityEduSP.edit();
				SharedPreferences.Editor editDomCity = cityDomSP.edit();
				SharedPreferences.Editor editEdu = eduSP.edit();
				SharedPreferences.Editor editWord = wordSP.edit();
				editEduCity.clear().commit();
				editDomCity.clear().commit();
				editEdu.clear().commit();
				editWord.clear().commit();
				Toast.makeText(PersonInfo.instance, "保存成功", Toast.LENGTH_SHORT)
				  .show(); 
				info.finish();
				break;
			case 2:
				Toast.makeText(PersonInfo.instance, "保存失败，请重试", Toast.LENGTH_SHORT)
				  .show(); 
				break;
			case 3:
				Toast.makeText(PersonInfo.instance, "请将信息填写完整", Toast.LENGTH_SHORT)
				  .show(); 
				break;
			}
			
			
			
		}
	}
}
