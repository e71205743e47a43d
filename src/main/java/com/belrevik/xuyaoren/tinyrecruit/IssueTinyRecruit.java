/*
 * Screen for posting a one-line recruitment ad. In onCreate, initViews first binds the form with
 * its inputs disabled, and enableInputs then turns them back on. Tapping the deadline field opens
 * a date picker built on the shared calendar. Tapping the header's submit button opens a keyword
 * dialog, and that dialog's confirm button starts submitRunnable on a new thread.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IssueTinyRecruit extends BaseActivity implements View.OnClickListener {
	private Dialog dialog;
	private LoadingDialog loadingDialog;
	TextView deadlineView;
	private Button confirmButton;
	private Button backButton;
	private Button dialogCancelButton;
	private Button submitButton;

	// 公司名称、联系人、手机号码、公司地址、所需人数、截至日期、发布标题
	EditText companyNameInput;
	EditText linkmanInput;
	EditText phoneInput;
	EditText addressInput;
	EditText requireInput;
	EditText mansInput;
	EditText titleInput;
	EditText passwordInput;
	EditText dialogInput;
	String issuedId;
	int issueResult;

	/**
	 * The picker opens on this calendar's date, and setDateText prints this calendar's date, so
	 * both read one shared value. It starts at the time the activity object is built.
	 */
	Calendar calendar = Calendar.getInstance();
	MyApplication app;
	/**
	 * Set in onCreate and used as both the Context and the click listener, so it refers to the
	 * most recently created screen.
	 */
	static IssueTinyRecruit instance;

	Handler handler = new IssueTinyRecruitHandler(this);
	Runnable submitRunnable = new SubmitRunnable(this);

	/**
	 * Opens the picker on calendar's year, month and day. The listener made for tv receives the
	 * chosen date.
	 */
	private void showDatePicker(TextView tv) {
		try {
			DatePickerDialog datePickerDialog = new DatePickerDialog(instance,
					createDateSetListener(tv), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private DatePickerDialog.OnDateSetListener createDateSetListener(TextView tv) {
		return new DateSetListener(this, tv);
	}

	/**
	 * Binds the form, sets the header texts and hides the APaddressDiv block. Every text input
	 * except mansInput starts disabled, and so does the deadline field. If any lookup throws, the
	 * error is printed and the bindings after it are skipped.
	 */
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.left_button);
			backButton.setOnClickListener(instance);
			TextView tv = (TextView) findViewById(R.id.post_job_title);
			tv.setText("发布一句话招聘");
			companyNameInput = (EditText) findViewById(R.id.companyNameInput);
			companyNameInput.setEnabled(false);
			linkmanInput = (EditText) findViewById(R.id.linkmanInput);
			linkmanInput.setEnabled(false);
			phoneInput = (EditText) findViewById(R.id.phoneInput);
			phoneInput.setEnabled(false);
			addressInput = (EditText) findViewById(R.id.addressInput);
			addressInput.setEnabled(false);
			requireInput = (EditText) findViewById(R.id.requireInput);
			requireInput.setEnabled(false);
			mansInput = (EditText) findViewById(R.id.mansInput);
			deadlineView = (TextView) findViewById(R.id.deadlineView);
			// A disabled view gets no clicks, so the date picker can open only after enableInputs
			// has re-enabled this field.
			deadlineView.setOnClickListener(instance);
			deadlineView.setEnabled(false);
			titleInput = (EditText) findViewById(R.id.titleInput);
			titleInput.setEnabled(false);
			passwordInput = (EditText) findViewById(R.id.passwordInput);
			passwordInput.setEnabled(false);
			submitButton = (Button) findViewById(R.id.rightButton);
			submitButton.setText("发布");
			LinearLayout ll = (LinearLayout) findViewById(R.id.APaddressDiv);
			ll.setVisibility(View.GONE);
			TextView focusView = (TextView) findViewById(R.id.keywordBox);
			focusView.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-enables each field that initViews disabled. mansInput was never disabled, so it is not
	 * touched. If a field was left unbound, the throw stops here and the fields after it stay
	 * disabled.
	 */
	private void enableInputs() {
		try {
			companyNameInput.setEnabled(true);
			linkmanInput.setEnabled(true);
			phoneInput.setEnabled(true);
			addressInput.setEnabled(true);
			requireInput.setEnabled(true);
			deadlineView.setEnabled(true);
			titleInput.setEnabled(true);
			passwordInput.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints calendar's date as year-month-day. Calendar months count from zero, but the pattern
	 * prints them from one, so MONTH 0 with day 5 prints as 01-05 after the year.
	 */
	@SuppressLint("SimpleDateFormat")
	final void setDateText(TextView view) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			view.setText(dateFormat.format(calendar.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		try {
			// One listener serves the deadline field, the header's back and submit buttons, and
			// the dialog's cancel and confirm buttons, told apart by view id.
			switch (v.getId()) {
			case R.id.deadlineView:
				showDatePicker((TextView) v);
				break;
			case R.id.rightButton:
				// Each submit tap inflates a fresh dialog and stores it in dialog, so the cancel
				// case closes only the latest one.
				View view = View.inflate(instance,
						R.layout.dynamic_keyword_dialog, null);
				dialog = new Dialog(instance, R.style.dialog);
				dialogInput = (EditText) view
						.findViewById(R.id.dynamic_keyword_input);
				confirmButton = (Button) view.findViewById(R.id.yes_button);
				dialogCancelButton = (Button) view
						.findViewById(R.id.keywordClearButton);
				confirmButton.setOnClickListener(instance);
				dialogCancelButton.setOnClickListener(instance);
				dialog.setContentView(view);
				dialog.show();
				break;
			case R.id.left_button:
				finish();
				break;
			case R.id.keywordClearButton:
				dialog.cancel();
				break;
			case R.id.yes_button:
				// Each confirm tap starts another thread running the same submitRunnable, and the
				// dialog stays open on this path.
				new Thread(submitRunnable).start();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * instance must be set before initViews, because the listeners registered there are instance.
	 * The loading dialog gets its message but is not shown here. The submit button gets its
	 * listener last, once the form is bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.post_job);
			instance = this;
			app = (MyApplication) getApplication();
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			initViews();
			enableInputs();
			submitButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
