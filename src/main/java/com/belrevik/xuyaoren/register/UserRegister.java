/*
 * Personal sign-up screen, like CompanyRegister but with five inputs and no agreement checkbox.
 * Submit always starts a thread running UserRegisterTask; the result lands in loginResult and is
 * handled by UserRegisterHandler on the main thread. The screen also links to the terms page and
 * to CompanyRegister, finishing itself after starting the latter so Back does not return here.
 * instance is set in onCreate and is the Context for the handler's toasts.
 */
package com.belrevik.xuyaoren.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoginResult;

/**
 * 个人注册不需要m参数，企业注册m=com
 */
public class UserRegister extends BaseActivity implements OnClickListener {
	MyApplication app;
	/**
	 * Reassigned by every onCreate; the handler uses it, not its own activity reference, for
	 * toasts.
	 */
	static UserRegister instance;
	EditText usernameInput, passwordInput, passwordConfirmInput, emailInput,
			mobileInput;
	private Button submitButton, cancelButton;
	private TextView termsLink, companyLink;

	LoginResult loginResult;

	private void bindViews() {
		usernameInput = (EditText) findViewById(R.id.username_input_cr);
		passwordInput = (EditText) findViewById(R.id.password_input_cr);
		passwordConfirmInput = (EditText) findViewById(R.id.password_confirm_cr);
		emailInput = (EditText) findViewById(R.id.email_input_cr);
		mobileInput = (EditText) findViewById(R.id.mobile_input_cr);
		submitButton = (Button) findViewById(R.id.submit_button_cr);
		cancelButton = (Button) findViewById(R.id.cancel_button_cr);
		termsLink = (TextView) findViewById(R.id.terms_link_cr);
		companyLink = (TextView) findViewById(R.id.company_link_cr);
		// Focus is requested on the username label instead of being left to the first input.
		TextView login_title = (TextView) findViewById(R.id.username_text_cr);
		login_title.requestFocus();
	}
	
	Handler handler = new UserRegisterHandler(this);
	
	Runnable registerTask = new UserRegisterTask(this);


	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button_cr:

			// Submission is not gated on any checkbox, and each tap starts another request thread.
			new Thread(registerTask).start();
			break;
		case R.id.cancel_button_cr:
			finish();
			break;
		case R.id.terms_link_cr:
			Intent intent = new Intent(this, Terms.class);
			startActivity(intent);
			break;
		case R.id.company_link_cr:
			startActivity(new Intent(this, CompanyRegister.class));
			// Finishing after starting CompanyRegister replaces this screen in the back stack.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);
		app = (MyApplication) getApplication();
		instance = this;
		bindViews();
		
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		termsLink.setOnClickListener(this);
		companyLink.setOnClickListener(this);
	
	}

}
