/*
 * Login screen that restores remembered credentials and then sends clicks to password recovery,
 * registration or login. The network work runs on plain threads through LoginTask and
 * ForgetPasswordTask. Those tasks share state with this activity through package-private fields
 * and report back by sending what-codes to handler, and LoginHandler then reads those fields on
 * the main thread. The static instance serves as the Context for dialogs and toasts.
 */
package com.belrevik.xuyaoren.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.register.UserRegister;
import com.belrevik.xuyaoren.util.LoginResult;
import com.belrevik.xuyaoren.util.LoadingDialog;

public class Login extends Activity implements View.OnClickListener {
	@SuppressLint("HandlerLeak")
	Handler handler = new LoginHandler(this);
	Runnable loginTask = new LoginTask(this);
	Runnable forgetPasswordTask = new ForgetPasswordTask(this);
	/**
	 * Set in onCreate; LoginHandler and onClick use it as Context, so it refers to the most
	 * recently created Login.
	 */
	static Login instance;
	private Button loginButton;
	private TextView forgotPasswordView;
	private TextView registerView;
	EditText usernameInput;
	EditText passwordInput;
	MyApplication app;
	String username;
	String password;
	LoginResult userInfo;
	CheckBox rememberBox;
	/**
	 * ForgetPasswordTask writes this before it sends message 2.
	 */
	int resultCode;
	String forgetUsername;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		instance = this;
		try {
			app = (MyApplication) getApplication();
			initViews();
			// This must follow initViews, since it fills the checkbox and inputs that initViews
			// looks up.
			restoreLoginState();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initViews() {
		try {
			forgotPasswordView = (TextView) findViewById(R.id.forgot_password);
			registerView = (TextView) findViewById(R.id.login_register);
			usernameInput = (EditText) findViewById(R.id.account);
			passwordInput = (EditText) findViewById(R.id.password);
			loginButton = (Button) findViewById(R.id.login);
			rememberBox = (CheckBox) findViewById(R.id.remember_password);
			forgotPasswordView.setOnClickListener(this);
			registerView.setOnClickListener(this);
			loginButton.setOnClickListener(this);
			TextView dismis = (TextView) findViewById(R.id.textView4);
			dismis.requestFocus();// 取消用户名输入框的焦点
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void restoreLoginState() {
		try {
			SharedPreferences settings = getSharedPreferences("loginstate",
					MODE_PRIVATE);
			// These key names, including rember, must match the ones LoginTask writes; with
			// nothing saved, the box stays unchecked and the fields stay empty.
			boolean isRemember = settings.getBoolean("rember", false);
			String userName = settings.getString("name", "");
			String passWord = settings.getString("password", "");
			if (isRemember) {
				rememberBox.setChecked(true);
				usernameInput.setText(userName);
				passwordInput.setText(passWord);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes this screen, and the event is still passed on to the superclass.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		try {

			switch (v.getId()) {
			case R.id.forgot_password: {
				// This field is the dialog's only content, and ConfirmListener reads its trimmed
				// text when the user confirms.
				final EditText input = new EditText(instance);
				new AlertDialog.Builder(instance).setView(input)
						.setTitle("请输入用户名")
						.setPositiveButton("确定", new ConfirmListener(this, input))
						.setNegativeButton("取消", new CancelListener(this)).show();
				break;
			}
			case R.id.login_register: {
				startActivity(new Intent(this, UserRegister.class));
				// Login is closed so that it is not left beneath the registration screen.
				finish();
				break;
			}
			case R.id.login: {
				// LoginHandler cancels this dialog when message 0 or 1 arrives.
				loadingDialog = LoadingDialog.create(instance);
				loadingDialog.setMessage("登录中，请稍后");
				loadingDialog.show();
				new Thread(loginTask).start();
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
