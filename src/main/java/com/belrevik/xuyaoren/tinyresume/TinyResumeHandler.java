/*
 * Applies results of resume list loads on the thread that owns this handler. Every message first
 * rebuilds the adapter over resume.items. msg.what then installs the list (1), reports a network
 * error (2), or handles an empty page (3), and each case closes the loading dialog if it is
 * showing.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TinyResumeHandler extends Handler {

	final TinyResume resume;
	
	TinyResumeHandler(TinyResume resume) {
		super();
		this.resume = resume;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			
			// The adapter is replaced on each message, but only case 1 attaches it to the list.
			resume.adapter = new ResumeAdapter(resume.items, TinyResume.instance, resume.dbHelper);
			
			switch(msg.what) {
			case 1:
				resume.listView.setAdapter(resume.adapter);
				if (resume.hasMore == false) {
					// Scrolls to the first row of the last page; for example, 25 items with
					// pageSize 10 selects position 15.
					resume.listView.setSelection(resume.items.size() - resume.pageSize);
				}
				resume.listView.setOnItemClickListener(TinyResume.instance);
				if (resume.loadingDialog.isShowing()) {
					resume.loadingDialog.cancel();
				}
				break;
			case 2:
				Toast.makeText(TinyResume.instance, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
				if (resume.loadingDialog.isShowing()) {
					resume.loadingDialog.cancel();
				}
				break;
			case 3:
				// An empty result on the first page closes the screen with a toast; on a later
				// page it only turns off pull-to-load.
				if (resume.page < 2) {
					resume.finish();
					Toast.makeText(TinyResume.instance, "没有求兼职信息", Toast.LENGTH_LONG).show();
				} else {
					resume.listView.setPullLoadEnable(false);
				}
				if (resume.loadingDialog.isShowing()) {
					resume.loadingDialog.cancel();
				}
				break;
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}

	
}
