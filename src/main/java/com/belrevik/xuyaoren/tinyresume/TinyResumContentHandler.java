/*
 * Applies results from the resume detail screen's background work on the thread that owns this
 * handler. msg.what picks the case: 1 fills the form from content.item, 5, 6 and 8 read the code
 * that the matching task stored on content (passwordResult, saveResult, deleteResult), and 2, 3, 4
 * and 7 show error toasts. Each case that ends normally closes the loading dialog if it is
 * showing. Only NumberFormatException is caught, so other exceptions here propagate.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TinyResumContentHandler extends Handler {

	final TinyResumContent content;
	
	
	TinyResumContentHandler(TinyResumContent content) {
		super();
		this.content = content;
	}


	@Override
	public void handleMessage(Message msg) {
		try {
			switch(msg.what) {
			case 1:
				content.nameInput.setText(content.item.getName());
				// A null sex throws NullPointerException, which is not caught here; any code other
				// than "6" or "7" leaves both buttons unchecked.
				if (content.item.getSex().equals("6")) {
					content.maleButton.setChecked(true);
				} else if (content.item.getSex().equals("7")) {
					content.femaleButton.setChecked(true);
				}
				// Attached only after the initial check, so filling in the loaded value does not
				// fire the owner's listener.
				content.sexGroup.setOnCheckedChangeListener(TinyResumContent.instance);
				// wordText shows the value stored for the experience code, not the code itself.
				content.wordText.setText(content.dbHelper.getValue(content.item.getExperience(), "user"));
				content.jobInput.setText(content.item.getJob());
				content.mobileInput.setText(content.item.getMobile());
				content.productionInput.setText(content.item.getProduction());
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 2:
				Toast.makeText(TinyResumContent.instance, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 3:
				Toast.makeText(TinyResumContent.instance, "没有微简历列表", Toast.LENGTH_SHORT).show();
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 4:
				Toast.makeText(TinyResumContent.instance, "参数错误", Toast.LENGTH_SHORT).show();
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 5:
				// An empty or non-numeric passwordResult throws NumberFormatException and jumps to
				// the catch, so the loading dialog below stays open. For example, "1" unlocks the
				// form and "2" shows a wrong password toast.
				switch (Integer.valueOf(content.passwordResult)) {
				case 1:
					content.editButton.setText("提交");
					// Code 1 means the password was accepted: the edit button becomes a submit
					// button and the fields become editable.
					content.setFieldsEnabled();
					break;
				case 2:
					Toast.makeText(TinyResumContent.instance, "密码不正确", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(TinyResumContent.instance, "参数错误", Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(TinyResumContent.instance, "无该条记录", Toast.LENGTH_SHORT).show();
					break;
				}
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 6:
				// Codes 1 and 4 both close the screen after a success toast, and 4 also says the
				// change awaits review; 2 and 3 keep the screen open.
				switch (content.saveResult) {
				case 1:
					Toast.makeText(TinyResumContent.instance, "恭喜您，修改成功", Toast.LENGTH_SHORT).show();
					content.finish();
					break;
				case 2:
					Toast.makeText(TinyResumContent.instance, "修改出错，请稍后再试", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(TinyResumContent.instance, "参数错误", Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(TinyResumContent.instance, "修改成功，请等待审核", Toast.LENGTH_SHORT).show();
					content.finish();
					break;
				}
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 7:
				Toast.makeText(TinyResumContent.instance, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
				if (content.loadingDialog.isShowing()) {
					content.loadingDialog.cancel();
				}
				break;
			case 8:
				// Only code 1 closes the screen; a wrong password (2) leaves it open so the user
				// can retry.
				switch (content.deleteResult) {
				case 1:
					Toast.makeText(TinyResumContent.instance, "删除成功", Toast.LENGTH_SHORT).show();
					content.finish();
					break;
				case 2:
					Toast.makeText(TinyResumContent.instance, "密码不正确，请重试", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(TinyResumContent.instance, "参数出错", Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(TinyResumContent.instance, "没有该条记录", Toast.LENGTH_SHORT).show();
					break;
				}
				if (content.loadingDialog.isShowing()) {
					// Reached on every code, including ones not listed, so an unknown result still
					// closes the loading dialog.
					content.loadingDialog.cancel();
				}
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	
}
