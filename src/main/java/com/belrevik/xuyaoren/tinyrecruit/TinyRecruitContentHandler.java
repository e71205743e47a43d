/*
 * Turns the numbered messages from the recruit tasks into UI changes on the thread that created
 * the handler. Message 1 fills the form from content.recruitInfo; 2 and 7 report a network
 * failure; 3 and 4 show their fixed toasts. Messages 5, 6, 8 and 9 read a result code that the
 * sending task stored on content beforehand, then show the toast for that code. Every message
 * except 10 then cancels the loading dialog if it is showing. Toasts use the static
 * TinyRecruitContent.activityInstance as their context.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.sql.Date;

class TinyRecruitContentHandler extends Handler {
	/**
	 * Activity whose input views and result fields each message reads and updates.
	 */
	final TinyRecruitContent content;
	
	TinyRecruitContentHandler(TinyRecruitContent content) {
		this.content = content;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case 1:
					content.titleInput.setText(content.recruitInfo.getTitle());        // 标题
					content.companyNameInput.setText(content.recruitInfo.getCompanyName());  // 企业名称
					content.linkmanInput.setText(content.recruitInfo.getLinkman());        // 联系人
					content.phoneInput.setText(content.recruitInfo.getPhone());       // 联系电话
					content.mansInput.setText(content.recruitInfo.getMans());           // 人数要求
					// Time is in epoch seconds, and times 1000 gives milliseconds. For example,
					// "86400" becomes 86400000, one day after the epoch, which java.sql.Date
					// prints as yyyy-mm-dd in the default time zone. A non-numeric time throws
					// NumberFormatException, which the outer catch absorbs, so the deadline,
					// address and requirement fields and the dialog cancel are skipped.
					Date date = new Date(Long.valueOf(content.recruitInfo.getTime()).longValue() * 1000L);
					content.deadlineView.setText(date.toString());                        // 日期
					content.addressInput.setText(content.recruitInfo.getAddress());      // 工作地点
					content.requireInput.setText(content.recruitInfo.getRequire());      // 岗位要求
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 2:
					// Sent by LoadRunnable for a bad status or an exception; the toast says the
					// network failed.
					Toast.makeText(TinyRecruitContent.activityInstance, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 3:
					Toast.makeText(TinyRecruitContent.activityInstance, "没有微简历列表", Toast.LENGTH_LONG).show();
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 4:
					// Sent by LoadRunnable when the server answers code "3".
					Toast.makeText(TinyRecruitContent.activityInstance, "请将信息填写完整", Toast.LENGTH_LONG).show();
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 5:
					// statusText is parsed as an integer. 1 switches the button to submit mode and
					// unlocks the inputs, 2 to 4 each show a toast, and any other number only
					// cancels the dialog. Non-numeric text throws before the cancel.
					switch (Integer.valueOf(content.statusText)) {
						case 1:
							content.editButton.setText("提交");
							content.enableInputs();
							break;
						case 2:
							Toast.makeText(TinyRecruitContent.activityInstance, "密码不正确", Toast.LENGTH_LONG).show();
							break;
						case 3:
							Toast.makeText(TinyRecruitContent.activityInstance, "请将信息填写完整", Toast.LENGTH_LONG).show();
							break;
						case 4:
							Toast.makeText(TinyRecruitContent.activityInstance, "无该条记录", Toast.LENGTH_LONG).show();
							break;
					}
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 6:
					// editResult 1 and 4 are successes that close the activity, 4 saying the
					// change awaits review. 5 shows a wrong-password toast and also closes. 2 and
					// 3 keep the activity open.
					switch (content.editResult) {
						case 1:
							Toast.makeText(TinyRecruitContent.activityInstance, "恭喜您，修改成功", Toast.LENGTH_LONG).show();
							content.editButton.setText("修改");
							content.finish();
							break;
						case 2:
							Toast.makeText(TinyRecruitContent.activityInstance, "修改出错，请稍后再试", Toast.LENGTH_LONG).show();
							break;
						case 3:
							Toast.makeText(TinyRecruitContent.activityInstance, "请将信息填写完整", Toast.LENGTH_LONG).show();
							break;
						case 4:
							Toast.makeText(TinyRecruitContent.activityInstance, "修改成功，请等待审核", Toast.LENGTH_LONG).show();
							content.finish();
							break;
						case 5:
							Toast.makeText(TinyRecruitContent.activityInstance, "密码错误，请重新输入", Toast.LENGTH_LONG).show();
							content.finish();
							break;
					}
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 7:
					// Sent by the delete and refresh tasks for a bad status, a non-integer code or
					// an exception.
					Toast.makeText(TinyRecruitContent.activityInstance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 8:
					// deleteResult is set by DeleteRequestTask just before message 8; only code 1
					// closes the activity.
					switch (content.deleteResult) {
						case 1:
							Toast.makeText(TinyRecruitContent.activityInstance, "删除成功", Toast.LENGTH_LONG).show();
							content.finish();
							break; 
						case 2:
							Toast.makeText(TinyRecruitContent.activityInstance, "密码不正确，请重试", Toast.LENGTH_LONG).show();
							break;
						case 3:
							Toast.makeText(TinyRecruitContent.activityInstance, "请将信息填写完整", Toast.LENGTH_LONG).show();
							break;
						case 4:
							Toast.makeText(TinyRecruitContent.activityInstance, "没有该条记录", Toast.LENGTH_LONG).show();
							break;
					}
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 9:
					// refreshResult is set by RefreshRequestTask just before message 9; only code
					// 1 closes the activity, and 5 reports a failed refresh.
					switch (content.refreshResult) {
						case 1:
							Toast.makeText(TinyRecruitContent.activityInstance, "刷新成功", Toast.LENGTH_LONG).show();
							content.finish();
							break;
						case 2:
							Toast.makeText(TinyRecruitContent.activityInstance, "密码不正确", Toast.LENGTH_LONG).show();
							break;
						case 3:
							Toast.makeText(TinyRecruitContent.activityInstance, "请将信息填写完整", Toast.LENGTH_LONG).show();
							break;
						case 4:
							Toast.makeText(TinyRecruitContent.activityInstance, "没有该条记录", Toast.LENGTH_LONG).show();
							break;
						case 5:
							Toast.makeText(TinyRecruitContent.activityInstance, "刷新失败，请稍后再试", Toast.LENGTH_LONG).show();
							break;
					}
					if (content.loadingDialog.isShowing()) {
						content.loadingDialog.cancel();
					}
					break;
				case 10:
					// Shown without touching the loading dialog, unlike every other message.
					Toast.makeText(TinyRecruitContent.activityInstance, "密码不能为空", Toast.LENGTH_SHORT).show();
					break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
