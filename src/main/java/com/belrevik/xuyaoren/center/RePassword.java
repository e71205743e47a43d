/*
 * Password-change screen. On submit it checks that the new password equals its confirmation and
 * then starts RePasswordUpdateTask on a new thread. RePasswordHandler shows the outcome from
 * resultCode on the UI thread.
 */
package com.belrevik.xuyaoren.center;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;

public class RePassword extends BaseActivity implements 
		View.OnClickListener  {
	private Button backButton;
	/**
	 * Set in onCreate; the handler uses it as the Context for its toasts.
	 */
	static RePassword 			instance;
	EditText 					oldPasswordEdit;
	private EditText 			newPasswordEdit;
	EditText 					confirmPasswordEdit;
	private Button 				submitButton;
	MyApplication 				app;
	/**
	 * RePasswordHandler reads this on message 1: 1 means changed, 2 means wrong old password, 3
	 * means incomplete input.
	 */
	int 						resultCode;
	
	Handler 					resultHandler = new RePasswordHandler(this);
	
	/**
	 * The same Runnable instance is handed to a new Thread on every submit, so repeated taps can
	 * run it concurrently.
	 */
	Runnable 					updateTask = new RePasswordUpdateTask(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repassword);
		instance = this;
		app = (MyApplication) getApplication();
		bindViews();
		bindListeners();

	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.back_button);
		oldPasswordEdit = (EditText) findViewById(R.id.oldpassword_edit);
		newPasswordEdit = (EditText) findViewById(R.id.newpassword_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmpassword_edit);
		submitButton = (Button) findViewById(R.id.submit_button);
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(instance);
		submitButton.setOnClickListener(instance);
	}
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		case R.id.submit_button:
			try{
				String newPassword = newPasswordEdit.getText().toString().trim();
				String confirmPassword = confirmPasswordEdit.getText().toString().trim();
				// The inputs are compared after trimming, so they are equal even when only
				// surrounding spaces differ; a mismatch toasts and returns without starting a
				// request.
				if(!newPassword.equals(confirmPassword)){
					Toast.makeText(instance, "两次输入的密码不相同，请重新输入", 
								   Toast.LENGTH_SHORT)
						.show();
					return;
				}
				Thread thread = new Thread(updateTask);
				thread.start();		
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
	}
	
	

}
