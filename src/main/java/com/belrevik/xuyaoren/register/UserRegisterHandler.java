/*
 * Main-thread reaction to UserRegisterTask. Message 0 shows a network-error toast, and message 1
 * branches on loginResult's error code. On success for a usertype 1 account it saves the login
 * state in the private "loginstate" preferences and closes the screen. For a usertype 2 account it
 * only warns that the account is not a personal user. Codes 2 to 8 map to single toasts and other
 * codes are ignored; the outer catch keeps any exception inside this method.
 */
package com.belrevik.xuyaoren.register;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.util.DesUtil;

class UserRegisterHandler extends Handler {

	final UserRegister activity;

	UserRegisterHandler(UserRegister activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(UserRegister.instance, "网络异常,请售后再试",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				switch (activity.loginResult.getError()) {
				case 1:
					// Success with a usertype other than 1 or 2 gives no feedback.
					if (activity.loginResult.getUserType() == 1) {
						try {
							// Keys uid, username, desname, desword and state form the saved login
							// record that other screens can read from this file.
							SharedPreferences mySharedPreferences= activity.getSharedPreferences("loginstate", Activity.MODE_PRIVATE); 
							
							Editor spSettings= mySharedPreferences.edit();//获取编辑器
							
							spSettings.putString("uid", activity.loginResult.getUid());
							spSettings.putString("username", activity.loginResult.getUsername());
							// The name and password are read again from the inputs rather than the
							// response, and encrypted with DesUtil under a fixed key; the password
							// comes from the confirmation box.
							spSettings.putString("desname", DesUtil.encrypt("CHANGEME", activity.usernameInput.getText().toString().trim()));
							spSettings.putString("desword", DesUtil.encrypt("CHANGEME", activity.passwordConfirmInput.getText().toString().trim()));
							spSettings.putBoolean("state", true);
							
							// commit writes synchronously, so the record is stored before the
							// toast and finish; if encryption throws, nothing is saved and the
							// screen stays open.
							spSettings.commit();
							Toast.makeText(UserRegister.instance,"恭喜您，注册成功",Toast.LENGTH_SHORT).show();
							activity.finish();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(activity.loginResult.getUserType()==2){
						Toast.makeText(UserRegister.instance,"对不起，您不是个人用户",Toast.LENGTH_SHORT).show();

					}
					break;
				case 2:
					Toast.makeText(UserRegister.instance, "请正确填写注册信息",
							Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(UserRegister.instance, "两次输入的密码不一致",
							Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(UserRegister.instance,  "手机号码格式不正确",Toast.LENGTH_SHORT).show();
					break;
				case 5:
					Toast.makeText(UserRegister.instance, "邮件格式不正确",
							Toast.LENGTH_SHORT).show();
					break;
				case 6:
					Toast.makeText(UserRegister.instance, "账户名或邮箱已存在",
							Toast.LENGTH_SHORT).show();
					break;
				case 7:
					Toast.makeText(UserRegister.instance, "注册失败，稍后再试",
							Toast.LENGTH_SHORT).show();
					break;
				case 8:
					Toast.makeText(UserRegister.instance, "账号激活邮件已发送到您邮箱，请先激活！",
							Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
