/*
 * Shows one recruit posting read-only and lets the user edit, delete or close it after a password
 * dialog. onCreate stores the activity in the static activityInstance, opens a KeyValueStore and
 * shows a loading dialog. It then binds the views and starts LoadRunnable on a new thread, which
 * reports back through TinyRecruitContentHandler. onClick builds a fresh password dialog on every
 * click and wires its OK and cancel buttons to listener classes chosen by the clicked id. The
 * shared calendar both seeds the date picker and is what setDateText formats.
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
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TinyRecruitContent extends BaseActivity implements View.OnClickListener
{
	EditText titleInput;
	EditText companyNameInput;
	EditText linkmanInput;
	EditText phoneInput;
	EditText mansInput;
	TextView deadlineView;
	EditText addressInput;
	EditText requireInput;
	private Button backButton;
	Button editButton;
	private Button deleteButton;
	private Button closeButton;
	private Button hiddenButton;
	private KeyValueStore database;
	
	private View dialogView;
	EditText dialogInput;
	private Button dialogOkButton;
	private Button dialogCancelButton;
	LoadingDialog loadingDialog;
	MyApplication app;
	
	Dialog dialog;
	/**
	 * Set in onCreate and used as the context and click listener throughout, so it must be
	 * assigned before initViews or showDatePicker run.
	 */
	static TinyRecruitContent activityInstance;
	
	String statusText;
	int refreshResult;
	int editResult;
	int deleteResult;
	/**
	 * Starts at the current date and time. The date picker opens on it and setDateText formats it.
	 */
	Calendar calendar = Calendar.getInstance();
	RecruitInfo recruitInfo;
	
	@Override
	public void onClick(View v)
	{
		try
		{
			// A new dialog, dialogInput and button pair are built before the id is checked. The
			// listeners set below attach to this new dialog's buttons.
			dialogView = View.inflate(TinyRecruitContent.activityInstance, R.layout.update_dialog, null);
			dialog = new Dialog(TinyRecruitContent.activityInstance, R.style.dialog);
			dialogInput = (EditText)dialogView.findViewById(R.id.updatePassword);
			dialogOkButton = (Button)dialogView.findViewById(R.id.btn_alter_ok);
			dialogCancelButton = (Button)dialogView.findViewById(R.id.btn_alter_cancel);
			dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			switch(v.getId())
			{
				case R.id.tinyRecruitButton4:
					finish();
					break;
				case R.id.tinyRecruitButton1:
					// The button label doubles as state. 修改 means the inputs are locked, and 提交
					// means they were unlocked and the next press asks for the password. Any other
					// label does nothing.
					if(editButton.getText().toString().equals("修改"))
					{
						enableInputs();
						editButton.setText("提交");
					}
					else if(editButton.getText().toString().equals("提交"))
					{
						dialog.show();
						dialogOkButton.setOnClickListener(new SubmitClickListener(this));
						dialogCancelButton.setOnClickListener(new CancelDialogListener(this));
					}
					break;
				// Delete and refresh reuse the same password dialog and differ only in the
				// listeners attached to its buttons.
				case R.id.tinyRecruitButton2:
					dialog.show();
					dialogOkButton.setOnClickListener(new DeleteClickListener(this));
					dialogCancelButton.setOnClickListener(new DismissDialogListener(this));
					break;
				case R.id.tinyRecruitButton3:
					dialog.show();
					dialogOkButton.setOnClickListener(new RefreshClickListener(this));
					dialogCancelButton.setOnClickListener(new CloseDialogListener(this));
					break;
				// The deadline view is disabled until enableInputs runs, and a disabled view does
				// not deliver clicks, so the picker opens only in edit mode.
				case R.id.recruitCount:
					showDatePicker(deadlineView);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			setContentView(R.layout.activity_tiny_recruit_content);
			app = (MyApplication)getApplication();
			// Must come first, because the store, loading dialog and initViews below all use
			// activityInstance as their context or listener.
			activityInstance = this;
			database = new KeyValueStore(activityInstance);
			loadingDialog = LoadingDialog.create(activityInstance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			initViews();
			// loader runs off the main thread and answers through handler, which holds the loading
			// dialog's fate.
			new Thread(loader).start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	private void showDatePicker(TextView view)
	{
		try
		{
			// Opens on the date in the shared calendar. The chosen date goes to a
			// ContentDateSetListener bound to view.
			new DatePickerDialog(activityInstance, createDateSetListener(view), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private DatePickerDialog.OnDateSetListener createDateSetListener(TextView view)
	{
		return new ContentDateSetListener(this, view);
	}
	
	/**
	 * Binds each widget and disables every input so the posting starts read-only. The layout ids
	 * do not follow the field names, so only the pairing below ties each field to its widget.
	 */
	private void initViews()
	{
		try
		{
			backButton = (Button)findViewById(R.id.tinyRecruitButton4);
			backButton.setOnClickListener(activityInstance);
			((TextView)findViewById(R.id.tinyRecruitTitle)).setText("查看一句话招聘");
			
			titleInput = (EditText)findViewById(R.id.linkMan);
			titleInput.setEnabled(false);
			
			companyNameInput = (EditText)findViewById(R.id.require);
			companyNameInput.setEnabled(false);
			
			linkmanInput = (EditText)findViewById(R.id.recruitTitle);
			linkmanInput.setEnabled(false);
			
			phoneInput = (EditText)findViewById(R.id.tinyPassword);
			phoneInput.setEnabled(false);
			
			mansInput = (EditText)findViewById(R.id.phoneNumber);
			mansInput.setEnabled(false);
			
			deadlineView = (TextView)findViewById(R.id.recruitCount);
			// The click listener is attached now, but the disabled state keeps it idle until
			// enableInputs.
			deadlineView.setOnClickListener(activityInstance);
			deadlineView.setEnabled(false);
			
			addressInput = (EditText)findViewById(R.id.recruitDeadline);
			addressInput.setEnabled(false);
			
			requireInput = (EditText)findViewById(R.id.tinyAddress);
			requireInput.setEnabled(false);
			
			hiddenButton = (Button)findViewById(R.id.tinyRecruitButton1_1);
			// This layout is shared with another screen, and its extra button is removed here.
			hiddenButton.setVisibility(View.GONE);
			
			editButton = (Button)findViewById(R.id.tinyRecruitButton1);
			// This label is the locked state that onClick tests for.
			editButton.setText("修改");
			editButton.setOnClickListener(activityInstance);
			
			deleteButton = (Button)findViewById(R.id.tinyRecruitButton2);
			deleteButton.setOnClickListener(activityInstance);
			
			closeButton = (Button)findViewById(R.id.tinyRecruitButton3);
			closeButton.setOnClickListener(activityInstance);
			
			((TextView)findViewById(R.id.tinyTitle)).requestFocus();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlocks all eight inputs, deadlineView included, so the date picker can open. onClick calls
	 * it on the first edit press.
	 */
	final void enableInputs()
	{
		try
		{
			titleInput.setEnabled(true);
			companyNameInput.setEnabled(true);
			linkmanInput.setEnabled(true);
			phoneInput.setEnabled(true);
			mansInput.setEnabled(true);
			deadlineView.setEnabled(true);
			addressInput.setEnabled(true);
			requireInput.setEnabled(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@SuppressLint("SimpleDateFormat") 
	final void setDateText(TextView view)
	{
		try
		{
			// Zero-padded year, month and day, so month 3 and day 5 give -03-05. MM is
			// month-of-year, while mm would mean minutes.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			view.setText(format.format(calendar.getTime()));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Both fields are built with the instance, before onCreate runs, so loader exists when
	 * onCreate starts it and handler is tied to the constructing thread's looper.
	 */
	Handler handler = new TinyRecruitContentHandler(this);
	Runnable loader = new LoadRunnable(this);
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		try
		{
			// Closes the store opened in onCreate. If onCreate failed before opening it, the
			// resulting exception is printed here.
			database.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
