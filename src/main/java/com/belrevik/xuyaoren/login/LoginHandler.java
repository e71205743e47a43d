/*
 * Handles the login screen's background work on the main thread, where each what-code selects a
 * result to show. Code 0 means the request failed, 1 means LoginTask filled login.userInfo, and 2
 * means ForgetPasswordTask set login.resultCode; the server's error code then picks the toast. Any
 * exception raised while handling is printed and ignored.
 */
package com.belrevik.xuyaoren.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.phpyun.MainActivity;

class LoginHandler extends Handler {
	final Login login;
	
	LoginHandler(Login login){
		this.login = login;
	}
	@Override
	@SuppressLint("CommitPrefEdits")
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0: {
				Toast.makeText(Login.instance, "网络异常,请稍后再试",
						Toast.LENGTH_LONG).show();
				if (login.loadingDialog.isShowing()) {
					login.loadingDialog.cancel();
				}
				break;
			}
			case 1: {
				// Error 1 is success, codes 2 to 6 only show a message, and any unlisted code
				// shows nothing.
				switch (login.userInfo.getError()) {
				case 1: {
					// Only user type 1 is sent on to another screen; other types see just the
					// success toast.
					if (login.userInfo.getUserType() == 1) {
						SharedPreferences locationState = login.getSharedPreferences(
								"loginstate", Context.MODE_PRIVATE);
						// Any value above 1000, including the default 10000, just closes the
						// screen; a stored 2, for example, first opens
						// MainActivity.menuActivities[2].
						int location = locationState.getInt("location", 10000);
						System.out.println("location" + location);
						if(location>1000){
							login.finish();
						}else{
						Intent intent = new Intent(Login.instance, (Class<?>) MainActivity.menuActivities[location]);
						login.startActivity(intent);
						login.finish();
						}
						login.finish();
					}

					Toast.makeText(Login.instance, "登录成功", Toast.LENGTH_LONG)
							.show();
					break;
				}
				case 2: {
					Toast.makeText(Login.instance, "请将信息填写完整",
							Toast.LENGTH_LONG).show();
					break;
				}
				case 3: {
					Toast.makeText(Login.instance, "用户名不存在", Toast.LENGTH_LONG)
							.show();
					break;
				}
				case 4: {
					Toast.makeText(Login.instance, "密码错误", Toast.LENGTH_LONG)
							.show();
					break;
				}
				case 5: {
					Toast.makeText(Login.instance, "请联系管理员激活邮箱",
							Toast.LENGTH_LONG).show();
					break;
				}
				case 6: {
					Toast.makeText(Login.instance, "您已经被锁定，请联系管理员解锁",
							Toast.LENGTH_LONG).show();
					break;
				}

				}
				// This runs for every login error code, so the loading dialog closes whether or
				// not a toast was shown.
				if (login.loadingDialog.isShowing()) {
					login.loadingDialog.cancel();
				}
				break;
			}
			case 2: {
				// Password recovery opens no loading dialog, so this branch only shows toasts.
				switch (login.resultCode) {
				case 1: {
					Toast.makeText(Login.instance, "新密码已经发送到您手机上，请注意查收",
							Toast.LENGTH_LONG).show();
					break;
				}
				case 2: {
					Toast.makeText(Login.instance, "请将信息填写完整",
							Toast.LENGTH_LONG).show();
					break;
				}
				case 3: {
					Toast.makeText(Login.instance, "该用户不存在", Toast.LENGTH_LONG)
							.show();
					break;
				}
				case 4: {
					Toast.makeText(Login.instance, "还没有配置短信，请联系管理员",
							Toast.LENGTH_LONG).show();
					break;
				}
				case 5: {
					Toast.makeText(Login.instance, "短信没有开通", Toast.LENGTH_LONG)
							.show();
					break;
				}
				case 6: {
					Toast.makeText(Login.instance, "发送失败，请重试",
							Toast.LENGTH_LONG).show();
					break;
				}

				}
				break;
			}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
