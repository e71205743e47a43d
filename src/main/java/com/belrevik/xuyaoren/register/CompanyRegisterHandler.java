/*
 * Main-thread receiver for CompanyRegisterTask. Message 0 means an exception or a non-200 status
 * and shows a network-error toast. Message 1 means loginResult was just filled, and its error code
 * picks the reaction.
 */
package com.belrevik.xuyaoren.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.phpyun.MainActivity;

class CompanyRegisterHandler extends Handler {

	final CompanyRegister activity;

	CompanyRegisterHandler(CompanyRegister activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(CompanyRegister.instance, "网络异常,请售后再试",
					Toast.LENGTH_LONG).show();
			break;
		case 1:
			// Error 1 means success. Codes 2 to 8 each show one toast: bad parameters, password
			// mismatch, bad mobile, bad email, name or email taken, failure, or activation mail
			// sent. Any other code, including 0 from a missing key, does nothing.
			switch (activity.loginResult.getError()) {
			case 1:
				// Only usertype 2 opens MainActivity; success with any other type gives no
				// feedback, and the register screen is left open either way.
				if (activity.loginResult.getUserType() == 2) {//usertype是2（企业用户），所以进入
	
					Intent intent = new Intent(CompanyRegister.instance,
							MainActivity.class);
					activity.startActivity(intent);
					
				}
				break;
			case 2:
				Toast.makeText(CompanyRegister.instance, "请求的参数错误",
						Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(CompanyRegister.instance, "两次输入的密码不一致",
						Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(CompanyRegister.instance, "手机号码格式不正确",
						Toast.LENGTH_LONG).show();
				break;
			case 5:
				Toast.makeText(CompanyRegister.instance, "邮件格式不正确",
						Toast.LENGTH_LONG).show();
				break;
			case 6:
				Toast.makeText(CompanyRegister.instance, "账户名或邮箱已存在",
						Toast.LENGTH_LONG).show();
				break;
			case 7:
				Toast.makeText(CompanyRegister.instance, "注册失败，稍后再试",
						Toast.LENGTH_LONG).show();
				break;
			case 8:
				Toast.makeText(CompanyRegister.instance,
						"账号激活邮件已发送到您邮箱，请先激活！", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			break;
		}
	}
}
