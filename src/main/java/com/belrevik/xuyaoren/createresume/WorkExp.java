/*
 * Edits a resume work entry on the shared section edit layout, relabelled for a company, a
 * department, a job title and work content. onCreate opens the key-value store, binds views and
 * listeners, then fills every field from the launching intent's extras. Date rows open pickers
 * seeded from calendar, and their results go to the start and end listener objects. Save requires
 * all six fields to be non-blank, then shows a loading dialog and runs saveTask on a new thread.
 * onRestart reads the job preferences, and onDestroy closes the store.
 */
package com.belrevik.xuyaoren.createresume;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WorkExp extends BaseActivity implements View.OnClickListener {

	/**
	 * Set at the start of onCreate; it is the click listener for every bound view and the context
	 * for pickers, dialogs and toasts.
	 */
	static WorkExp activity;

	private Button backButton;
	private Button saveButton;

	private TextView skillTypeView;
	private TextView ongoingView;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout nameLayout;
	private LinearLayout departmentLayout;
	private LinearLayout extraLayout;
	private LinearLayout contentLayout;

	TextView startDateView;
	TextView endDateView;
	EditText nameEdit;
	EditText departmentEdit;
	EditText titleEdit;
	EditText contentEdit;

	protected String numResume;
	protected Integer saveResult;

	LoadingDialog loadingDialog;

	private KeyValueStore dbHelper;

	MyApplication app;

	Intent intent;

	/**
	 * Shared by both pickers and setDateText, so each picker opens on whatever date calendar holds
	 * at that moment.
	 */
	Calendar calendar = Calendar.getInstance();
	Handler handler = new WorkExpHandler(this);

	private DatePickerDialog.OnDateSetListener startDateListener = new WorkExpStartDateListener(this);
	private DatePickerDialog.OnDateSetListener endDateListener = new WorkExpEndDateListener(this);

	/**
	 * Started on a new thread for each save tap that passes the blank-field check.
	 */
	Runnable saveTask = new SaveWorkTask(this);

	private void showDatePicker(TextView view) {
		try {
			// Only the two date text views are matched; any other view opens nothing.
			if (view.getId() == R.id.startDateText) {
				new DatePickerDialog(activity, startDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
			else if (view.getId() == R.id.endDateText) {
				new DatePickerDialog(activity, endDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		try {
			startDateLayout = (LinearLayout) findViewById(R.id.startDate);
			endDateLayout = (LinearLayout) findViewById(R.id.endDate);
			nameLayout = (LinearLayout) findViewById(R.id.schoolLayout);
			departmentLayout = (LinearLayout) findViewById(R.id.majorLayout);
			// Unlike the training screen, the education row stays visible here and holds the job
			// title.
			extraLayout = (LinearLayout) findViewById(R.id.eduLayout);
			contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

			backButton = (Button) findViewById(R.id.backButton);
			saveButton = (Button) findViewById(R.id.editButton);

			startDateView = (TextView) findViewById(R.id.startDateText);
			endDateView = (TextView) findViewById(R.id.endDateText);
			nameEdit = (EditText) findViewById(R.id.schoolEdit);
			departmentEdit = (EditText) findViewById(R.id.majorEdit);
			// Department uses the major field and title uses the education field; the education
			// label is left as the layout sets it.
			titleEdit = (EditText) findViewById(R.id.eduEdit);
			contentEdit = (EditText) findViewById(R.id.contentEdit);

			TextView fieldNameText = (TextView) findViewById(R.id.schoolText);
			fieldNameText.setText("公司名称");
			TextView majorText = (TextView) findViewById(R.id.majorText);
			majorText.setText("所在部门");
			TextView contentText = (TextView) findViewById(R.id.personText);
			contentText.setText("工作内容");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	final void setDateText(TextView view) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			view.setText(format.format(calendar.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			startDateLayout.setOnClickListener(activity);
			endDateLayout.setOnClickListener(activity);
			backButton.setOnClickListener(activity);
			saveButton.setOnClickListener(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void fillFields() {
		try {
			// Date extras are epoch seconds or empty: 86400 becomes 86400000 milliseconds before
			// java.sql.Date prints it as yyyy-mm-dd. A missing extra gives null, and equals throws
			// NullPointerException; that passes this catch, is printed by onCreate, and leaves
			// later fields empty.
			if (!intent.getStringExtra("sdate").equals("")) {
				Date startDate = new Date(Long.valueOf(intent.getStringExtra("sdate")) * 1000);
				startDateView.setText(startDate.toString());
			}
			else {
				startDateView.setText("");
			}
			if (!intent.getStringExtra("edate").equals("")) {
				Date endDate = new Date(Long.valueOf(intent.getStringExtra("edate")) * 1000);
				endDateView.setText(endDate.toString());
			}
			else {
				endDateView.setText("");
			}
			nameEdit.setText(intent.getStringExtra("name"));
			// department must be present like the other extras; WorkExpList sets it to empty for a
			// new entry.
			departmentEdit.setText(intent.getStringExtra("department"));
			titleEdit.setText(intent.getStringExtra("title"));
			contentEdit.setText(intent.getStringExtra("content"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void loadJobInfo() {
		try {
			SharedPreferences infoStat = getSharedPreferences("job", Context.MODE_PRIVATE);

			// Both values come from the private job preferences and default to empty strings when
			// absent.
			skillTypeView.setText(infoStat.getString("skilltype", ""));
			ongoingView.setText(infoStat.getString("ing", ""));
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
			case R.id.startDate:
				showDatePicker(startDateView);
				break;
			case R.id.endDate:
				showDatePicker(endDateView);
				break;
			case R.id.editButton:
				// Each of the six fields is trimmed first, so spaces alone count as empty.
				if (startDateView.getText().toString().trim().equals("") || endDateView.getText().toString().trim().equals("")
						|| nameEdit.getText().toString().trim().equals("") || departmentEdit.getText().toString().trim().equals("")
						|| titleEdit.getText().toString().trim().equals("") || contentEdit.getText().toString().trim().equals("")) {
					Toast.makeText(activity, "请将信息填写完全", Toast.LENGTH_SHORT).show();
				}
				else {
					// A new loading dialog is created for each accepted save and is not dismissed
					// in this method.
					loadingDialog = LoadingDialog.create(activity);
					loadingDialog.setMessage("加载中，请稍后!");
					loadingDialog.show();

					Thread thread = new Thread(saveTask);
					thread.start();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumesectionedit);
		activity = this;

		try {
			app = (MyApplication) this.getApplication();
			dbHelper = new KeyValueStore(activity);

			intent = getIntent();

			initViews();
			bindListeners();

			fillFields();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// If onCreate threw before dbHelper was created, this call throws and the exception is
			// printed.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			loadJobInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
