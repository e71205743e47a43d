/*
 * Turns the load result for the resume detail screen into UI changes on the handler's thread.
 * Message 1 builds and fills the detail layout and keeps the screen open; messages 0, 2 and 3 each
 * show a toast, dismiss the loading dialog and finish the activity. Other codes are ignored.
 */
package com.belrevik.xuyaoren.resume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;

/**
 * 简历详情事件处理器
 * */
class ResumeContentHandler extends Handler{
	
	final ResumeContent content;
	
	ResumeContentHandler(ResumeContent content){
		this.content = content;
	}
	
	public void handleMessage(final Message msg){
		try {
			switch (msg.what) {
			case 0://网络错误
				Toast.makeText(content.instance, "网络异常，请稍后", Toast.LENGTH_LONG).show();//提示用户网络发生异常
				if ( content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				content.finish();
				break;

			case 1://初始化内容
				// The layout is set first, then the view setup calls run, and only after them is
				// the loading dialog dismissed.
				content.setContentView(R.layout.activity_resumecontent); //显示详情视图
				content.initViews();//得到所有组件
				content.setRowClickListeners();
				content.hideEmptySections();//隐藏没有对应信息的部分
				content.fillViews();//对组件填充内容
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();//销毁对话框
				}
				break;

			case 2://找不到该简历
				Toast.makeText(content.instance, "对不起，没有查到该简历", Toast.LENGTH_LONG).show();
				if ( content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				content.finish();
				break;
				
			case 3://信息不完整
				Toast.makeText(content.instance, "请将信息填写完整", Toast.LENGTH_LONG).show();
				if ( content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				content.finish();	
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
}
