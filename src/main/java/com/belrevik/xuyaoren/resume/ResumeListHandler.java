/*
 * Runs on the looper of the thread that constructs it and turns the fragment's task results into
 * UI feedback. Message 0 shows a network error toast, 2 finishes the activity, 5 opens the resume
 * dialog, and 1 and 3 read fragment.errorCode: 1 closes the dialog, confirms and refreshes the
 * summary, while 2 and 3 show failure or incomplete-info toasts.
 */
package com.belrevik.xuyaoren.resume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 处理简历相关事件
 * */
class ResumeListHandler extends Handler{
	
	final ResumeListFragment fragment;

	ResumeListHandler(ResumeListFragment fragment){
		this.fragment = fragment;
	}
	
	public void handleMessage(final Message msg){//更新简历列表
		try {
			switch (msg.what) {
			case 0://弹出网络异常提示
				Toast.makeText(fragment.getActivity(), "网络异常，请重试", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				switch (fragment.errorCode) {
				case 1://更改默认简历成功
					// If no resume dialog was ever created this throws, the catch below prints it,
					// and the success toast is skipped.
					ResumeListFragment.dialog.cancel();//销毁简历选择对话框
					Toast.makeText(fragment.getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
					fragment.populateViews();
					break;
				case 2://设置错误
					Toast.makeText(fragment.getActivity(), "失败，请重试", Toast.LENGTH_SHORT).show();
					break;
				case 3://信息不完整
					Toast.makeText(fragment.getActivity(), "请将信息填写完整", Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				fragment.getActivity().finish();
				break;
			case 3://刷新简历完成时触发
				switch (fragment.errorCode) {
				case 1://刷新简历成功
					ResumeListFragment.dialog.cancel();//销毁简历选择对话框
					Toast.makeText(fragment.getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
					fragment.populateViews();
					break;
				case 2://刷新错误
					Toast.makeText(fragment.getActivity(), "失败，请重试", Toast.LENGTH_SHORT).show();
					break;
				case 3://信息不完整
					Toast.makeText(fragment.getActivity(), "请将信息填写完整", Toast.LENGTH_SHORT).show();
				}
				break;
			case 5://显示选择简历弹出框
				fragment.showResumeDialog();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
