/*
 * Shows one resume read-only, then lets its owner edit or delete it after a password check.
 * onCreate shows a loading dialog, disables every input and starts loadTask on a new thread. The
 * text of editButton works as a mode switch. While it reads "修改", a tap opens a password dialog
 * handled by PasswordSubmitListener, and while it reads "提交", a tap starts SaveTask. Delete opens
 * the same dialog layout with DeleteConfirmListener. The helper classes receive this activity and
 * reach its package-visible fields and handler.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

public class TinyResumContent extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Assigned in onCreate before initViews, which registers it as the click listener.
	 */
	static TinyResumContent instance;
	private Button closeButton, deleteButton;
	Button editButton;
	EditText nameInput, mobileInput, productionInput, jobInput;
	RadioGroup sexGroup;
	RadioButton maleButton, femaleButton;
	KeyValueStore dbHelper;
	private LinearLayout wordLayout;
	TextView wordText;
	int deleteResult, saveResult;
	LoadingDialog loadingDialog;
	MyApplication app;
	ResumeItem item;
	String passwordResult,name,password;
	Handler handler = new TinyResumContentHandler(this);
	Runnable loadTask = new ContentLoader(this);

	private void initViews() {
		try {
			closeButton = (Button) findViewById(R.id.backButton);
			closeButton.setOnClickListener(instance);
			nameInput = (EditText) findViewById(R.id.nameInput);
			nameInput.setEnabled(false);
			sexGroup = (RadioGroup) findViewById(R.id.sexGroup);
			// Disabling a RadioGroup does not disable its child buttons, so each button is
			// disabled separately.
			sexGroup.setEnabled(false);
			maleButton = (RadioButton) findViewById(R.id.maleButton);
			maleButton.setEnabled(false);
			femaleButton = (RadioButton) findViewById(R.id.femaleButton);
			femaleButton.setEnabled(false);
			wordLayout = (LinearLayout) findViewById(R.id.wordLayout);
			wordLayout.setEnabled(false);
			wordText = (TextView) findViewById(R.id.wordText);
			wordText.setEnabled(false);
			jobInput = (EditText) findViewById(R.id.jobInput);
			jobInput.setEnabled(false);
			mobileInput = (EditText) findViewById(R.id.mobileInput);
			mobileInput.setEnabled(false);
			productionInput = (EditText) findViewById(R.id.productionInput);
			productionInput.setEnabled(false);
			// The layout is shared with IssueTinyResume; here its publish button is hidden, and
			// the vip and logout buttons serve as edit and delete.
			Button publishButton=(Button) findViewById(R.id.publishButton);
			publishButton.setVisibility(View.GONE);
			editButton = (Button) findViewById(R.id.vipButton);
			// onClick checks this exact text to pick the edit branch, so the two strings must stay
			// identical.
			editButton.setText("修改");
			editButton.setOnClickListener(instance);
			deleteButton = (Button) findViewById(R.id.logoutButton);
			deleteButton.setOnClickListener(instance);
			((TextView)findViewById(R.id.backgroundLayout)).requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

	/**
	 * Undoes the disabling done in initViews field by field, so any input that initViews disables
	 * should also be enabled here.
	 */
	final void setFieldsEnabled() {
		try {
			nameInput.setEnabled(true);
			sexGroup.setEnabled(true);
			maleButton.setEnabled(true);
			femaleButton.setEnabled(true);
			wordLayout.setEnabled(true);
			wordText.setEnabled(true);
			jobInput.setEnabled(true);
			mobileInput.setEnabled(true);
			productionInput.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.backButton:
				finish();
				break;
			case R.id.vipButton:
				// The mode comes from the button text alone; a label matching neither string makes
				// the tap do nothing.
				if (editButton.getText().toString().equals("修改")) {
					
					// A new dialog and view are built on every tap, and the listeners receive this
					// dialog and its password field so they act on this instance only.
					View view = View.inflate(instance, R.layout.dialog, null);
					final Dialog dialog = new Dialog(instance, R.style.loadingDialog);
					final EditText passwordInput = (EditText) view
							.findViewById(R.id.passwordInput);
					final Button confirmButton = (Button) view
							.findViewById(R.id.confirmButton);
					Button cancelButton = (Button) view
							.findViewById(R.id.cancelButton);
					confirmButton
							.setOnClickListener(new PasswordSubmitListener(this, dialog, passwordInput));
					cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
					dialog.setContentView(view);
					dialog.show();
				} else if (editButton.getText().toString().equals("提交")) {
					// Each tap in this mode starts its own SaveTask thread.
					new Thread(new SaveTask(this)).start();
				}
				break;
			case R.id.logoutButton:
				View view = View.inflate(instance, R.layout.dialog, null);
				final Dialog dialog = new Dialog(instance, R.style.loadingDialog);
				final EditText passwordInput = (EditText) view
						.findViewById(R.id.passwordInput);
				final Button confirmButton = (Button) view
						.findViewById(R.id.confirmButton);
				Button cancelButton = (Button) view
						.findViewById(R.id.cancelButton);
				// The delete dialog cancels through CloseDialogListener, while the edit dialog
				// uses DialogCancelListener.
				cancelButton.setOnClickListener(new CloseDialogListener(this, dialog));
				confirmButton.setOnClickListener(new DeleteConfirmListener(this, dialog, passwordInput));
				dialog.setContentView(view);
				dialog.show();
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
			app=(MyApplication) getApplication();
			instance = this;
			dbHelper = new KeyValueStore(instance);
			// Shown before the load thread starts; nothing in this class dismisses it.
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			initViews();
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Closes the KeyValueStore opened in onCreate.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
