/*
 * Collects the fields of a new short resume and hands the submission to a background task.
 * Listeners are registered on the activity through the static instance, so onCreate must set
 * instance before initViews runs. Tapping publish opens a password dialog. Its confirm button
 * starts submitTask on a new thread, which reads the inputs and the sex code straight from this
 * activity and reports back through handler. The experience text chosen in UserInfo is read back
 * from the "user_word" preferences file in onRestart.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.userinfo.UserInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class IssueTinyResume extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Set in onCreate and used as Context and listener; the handler shows its toasts against this
	 * reference, so it always points at the most recently created screen.
	 */
	static IssueTinyResume instance;
	final String TAG="IssueTinyResume";
	private Button backButton, publishButton;
	EditText nameInput, mobileInput, productionInput, jobInput, passwordInput;
	private RadioGroup sexGroup;
	private TextView wordText;
	private KeyValueStore dbHelper;
	/**
	 * Sex code sent to the server, "6" or "7" as chosen in onCheckedChanged; it stays empty until
	 * a button is checked, and the task sends it as it is.
	 */
	String sex="";
	private Dialog dialog;
	private Button dialogConfirmButton,dialogCancelButton;
	private String selectedOption;
	private String[] options;
	private LinearLayout wordLayout;
	MyApplication app;
	/**
	 * Refilled by the task from preferences before each submission; an empty value means no exp
	 * parameter is sent.
	 */
	String expId;
	private List list=new ArrayList();
	LoadingDialog loadingDialog;
	/**
	 * Both objects capture this activity when the fields are initialised, so the task reads this
	 * screen's views and posts to this handler.
	 */
	Handler handler = new IssueTinyResumeHandler(this);
	Runnable submitTask = new IssueTinyResumeTask(this);

	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.backButton);
			// Passing instance here relies on onCreate having assigned it before calling
			// initViews.
			backButton.setOnClickListener(instance);
			nameInput = (EditText) findViewById(R.id.nameInput);
			sexGroup=(RadioGroup)findViewById(R.id.sexGroup);
			wordLayout=(LinearLayout)findViewById(R.id.wordLayout);
			wordText=(TextView)findViewById(R.id.wordText);
			jobInput = (EditText) findViewById(R.id.jobInput);
			mobileInput = (EditText) findViewById(R.id.mobileInput);
			productionInput = (EditText) findViewById(R.id.productionInput);
			LinearLayout vipLayout=(LinearLayout)findViewById(R.id.vipLayout);
			// TinyResumContent uses the same layout file; here the vip section is hidden.
			vipLayout.setVisibility(View.GONE);
			publishButton = (Button) findViewById(R.id.publishButton);
			sexGroup.setOnCheckedChangeListener(instance);
			publishButton.setOnClickListener(instance);
			wordLayout.setOnClickListener(instance);
			((TextView)findViewById(R.id.backgroundLayout)).requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try {
			int radioButtonId = group.getCheckedRadioButtonId();
			RadioButton radioButton = (RadioButton) (instance.findViewById(radioButtonId));
			// Compares the checked button's label with a literal, and any other label maps to "7";
			// checking the "男" button gives "6".
			if(radioButton.getText().equals("男"))
			sex="6";
			else
			sex="7";
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i(TAG,sex);
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent=new Intent(instance,UserInfo.class);
			switch (v.getId()) {
			case R.id.backButton:
				finish();
				break;
			case R.id.publishButton:
				// A new dialog view is inflated on every publish tap and passwordInput is replaced
				// with its field, so the task reads the password from the latest dialog.
				View view=View.inflate(instance, R.layout.dialog, null);
				dialog=new Dialog(instance,R.style.loadingDialog);
				passwordInput=(EditText)view.findViewById(R.id.passwordInput);
				dialogConfirmButton=(Button)view.findViewById(R.id.confirmButton);
				dialogCancelButton=(Button)view.findViewById(R.id.cancelButton);
				dialogConfirmButton.setOnClickListener(instance);
				dialogCancelButton.setOnClickListener(instance);
				dialog.setContentView(view);
				dialog.show();
				break;
			case R.id.cancelButton:
				dialog.cancel();
				break;
			case R.id.confirmButton:

				// The dialog is not closed here; the outcome arrives later in
				// IssueTinyResumeHandler.
				new Thread(submitTask).start();
				break;
			case R.id.wordLayout:
				// The task later reads the id from the preference key "user_word"+"id", that is
				// "user_wordid", and onRestart reads the text from "user_word".
				intent.putExtra("key", "user_word");
				intent.putExtra("keyid", "user_word"+"id");
				startActivity(intent);
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.layout_mini_resume);
			instance=this;
			dbHelper=new KeyValueStore(instance);
			app=(MyApplication) getApplication();
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			selectedOption=options[position];
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i(TAG,selectedOption);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			String name="user_word";
			SharedPreferences shared = getSharedPreferences(name, MODE_PRIVATE);
			// Runs when returning from UserInfo and shows the text saved under "user_word" in the
			// preferences file of the same name, or an empty string if nothing is saved.
			wordText.setText(shared.getString(name, ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
