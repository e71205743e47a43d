/*
 * Runs off the UI thread and reloads the fragment's shared resume list through
 * ResumeCenterLoadRunnable.load, using the login preferences, then hands the rows to the UI thread
 * before the choice dialog is shown.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Context;

/**
 * 取得简历列表任务: refills resumeList for the choice dialog, then 5 to the handler; 0 on any
 * exception.
 * */
class ResumeChoiceLoadTask implements Runnable{

	final ResumeListFragment fragment;

	ResumeChoiceLoadTask(ResumeListFragment fragment){
		this.fragment = fragment;
	}

	public void run() {
		try {
			final java.util.List rows = ResumeCenterLoadRunnable.load(fragment.app.getHttpClient(), fragment.app.apiUrl,
					fragment.getActivity().getSharedPreferences("loginstate", Context.MODE_PRIVATE));
			// Clearing, refilling and message 5 all happen in this UI-thread runnable, and
			// dispatchMessage handles 5 at once, so the dialog never sees a half-filled list.
			fragment.getActivity().runOnUiThread(new Runnable() {
				public void run() {
					ResumeListFragment.resumeList.clear();
					ResumeListFragment.resumeList.addAll(rows);
					fragment.handler.dispatchMessage(fragment.handler.obtainMessage(5));//显示选择简历弹出框
				}
			});
		} catch (Exception e) {
			fragment.handler.sendEmptyMessage(0);//弹出网络异常
			e.printStackTrace();
		}
	}
}
