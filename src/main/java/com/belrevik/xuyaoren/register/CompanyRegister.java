/*
 * Company sign-up screen. It binds seven text inputs. On submit it starts a background thread
 * running CompanyRegisterTask, but only when the agreement checkbox is ticked; otherwise it shows
 * a dialog asking the user to read the terms first. The task reads the inputs, posts them, stores
 * the parsed reply in loginResult and signals handler, which reacts on the main thread. The static
 * instance is set in onCreate and serves as the Context for the handler's toasts and the dialog,
 * so onCreate must run before any click.
 */
package com.belrevik.xuyaoren.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoginResult;

public class CompanyRegister extends BaseActivity implements OnClickListener {
	MyApplication app;
	/**
	 * Overwritten by each onCreate, so it always points to the most recently created company
	 * screen.
	 */
	static CompanyRegister instance;
	EditText usernameInput, passwordInput, passwordConfirmInput, emailInput,
			mobileInput,unitNameInput,addressInput;
	private Button submitButton, cancelButton;
	private CheckBox agreeCheckBox;
	private TextView termsLink;

	/**
	 * Written by the worker thread in CompanyRegisterTask and read by CompanyRegisterHandler after
	 * message 1; it stays null until a 200 response has been parsed.
	 */
	LoginResult loginResult;

	private void bindViews() {
		usernameInput = (EditText) findViewById(R.id.username_input_cr);
		passwordInput = (EditText) findViewById(R.id.password_input_cr);
		passwordConfirmInput = (EditText) findViewById(R.id.password_confirm_cr);
		emailInput = (EditText) findViewById(R.id.email_input_cr);
		mobileInput = (EditText) findViewById(R.id.mobile_input_cr);
		unitNameInput = (EditText) findViewById(R.id.company_edit_cr);
		addressInput = (EditText) findViewById(R.id.address_edit_cr);
		submitButton = (Button) findViewById(R.id.submit_button_cr);
		cancelButton = (Button) findViewById(R.id.cancel_button_cr);
		termsLink = (TextView) findViewById(R.id.terms_link_cr);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox_cr);
	}
	

	/**
	 * Created during field initialization on the main thread, so its messages are handled on the
	 * UI thread.
	 */
	Handler handler = new CompanyRegisterHandler(this);
	
	Runnable registerTask = new CompanyRegisterTask(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button_cr:
			if(agreeCheckBox.isChecked()){
				// Each tap starts a new thread, so repeated taps send repeated requests.
				new Thread(registerTask).start();

			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(CompanyRegister.instance);
				builder.setMessage("请先阅读服务条款").setNegativeButton("确定", new DismissDialogListener(CompanyRegister.this)).show();
			}
			break;
		case R.id.cancel_button_cr:
			finish();
			break;
		case R.id.terms_link_cr:
			Intent intent = new Intent(this, Terms.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_register);
		app = (MyApplication) getApplication();
		instance = this;
		bindViews();

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		termsLink.setOnClickListener(this);

	}
}
