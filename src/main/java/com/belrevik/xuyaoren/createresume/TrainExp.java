/*
 * Edits a resume training entry on the shared section edit layout, relabelling and hiding fields
 * so they fit training: a centre, a direction and a description. onCreate opens the key-value
 * store, binds views and listeners, then fills the fields from the launching intent's extras.
 * Tapping a date row opens a date picker seeded from calendar, and its result goes to the matching
 * listener object. Save checks that every shown field is filled, then shows a loading dialog and
 * runs saveTask on a new thread. The store is closed in onDestroy.
 */
package com.belrevik.xuyaoren.createresume;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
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

public class TrainExp extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private Button saveButton;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout nameLayout;
	private LinearLayout titleLayout;
	private LinearLayout extraLayout;
	private LinearLayout contentLayout;

	TextView startDateView;
	TextView endDateView;
	EditText nameEdit;// 培训机构
	EditText titleEdit;// 培训方向
	EditText extraEdit;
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
	Handler handler = new TrainExpHandler(this);

	// 开始日期和结束日期的选择回调
	private DatePickerDialog.OnDateSetListener startDateListener = new TrainExpStartDateListener(this);
	private DatePickerDialog.OnDateSetListener endDateListener = new TrainExpEndDateListener(this);

	/**
	 * Runs off the UI thread, started by a new Thread on each save tap that passes the blank-field
	 * check.
	 */
	Runnable saveTask = new SaveTrainingTask(this);

	// 这个是日期的选择表
	private void showDatePicker(TextView view) {
		try {
			// Only the two date text views are matched; any other view opens no dialog.
			if (view.getId() == R.id.startDateText)// 如果属于开始日期
			{
				new DatePickerDialog(activity, startDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();// 打开一个对话框
			}
			else if (view.getId() == R.id.endDateText)// 结束日期
			{
				new DatePickerDialog(activity, endDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 绑定界面上的控件

	private void initViews() {
		try {
			startDateLayout = (LinearLayout) findViewById(R.id.startDate);
			endDateLayout = (LinearLayout) findViewById(R.id.endDate);
			nameLayout = (LinearLayout) findViewById(R.id.schoolLayout);
			titleLayout = (LinearLayout) findViewById(R.id.majorLayout);
			extraLayout = (LinearLayout) findViewById(R.id.eduLayout);
			// The education row is hidden for training entries, so extraEdit below is bound but
			// never checked on save.
			extraLayout.setVisibility(View.GONE);
			contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
			backButton = (Button) findViewById(R.id.backButton);
			saveButton = (Button) findViewById(R.id.editButton);

			startDateView = (TextView) findViewById(R.id.startDateText);
			endDateView = (TextView) findViewById(R.id.endDateText);
			nameEdit = (EditText) findViewById(R.id.schoolEdit);
			TextView fieldNameText = (TextView) findViewById(R.id.schoolText);
			// The edit layout is shared with work entries, so its labels are rewritten here.
			fieldNameText.setText("培训中心");
			TextView majorText = (TextView) findViewById(R.id.majorText);
			majorText.setText("培训方向");
			TextView contentText = (TextView) findViewById(R.id.personText);
			contentText.setText("培训描述");
			LinearLayout personLayout = (LinearLayout) findViewById(R.id.personLayout);
			personLayout.setVisibility(View.GONE);
			titleEdit = (EditText) findViewById(R.id.majorEdit);

			extraEdit = (EditText) findViewById(R.id.eduEdit);
			contentEdit = (EditText) findViewById(R.id.contentEdit);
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

	// 绑定组件的响应函数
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

			// sdate and edate hold epoch seconds or an empty string: 86400 becomes 86400000
			// milliseconds, and java.sql.Date prints it in yyyy-mm-dd form. A missing extra gives
			// null, and equals then throws NullPointerException, which this catch does not take;
			// onCreate's catch prints it and the fields below stay unfilled.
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
			titleEdit.setText(intent.getStringExtra("title"));
			contentEdit.setText(intent.getStringExtra("content"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// 组件的响应函数: 日期选择和判空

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
				// A field holding only spaces counts as empty, because trim runs before each
				// comparison.
				if (startDateView.getText().toString().trim().equals("") || endDateView.getText().toString().trim().equals("")
						|| nameEdit.getText().toString().trim().equals("") || titleEdit.getText().toString().trim().equals("")
						|| contentEdit.getText().toString().trim().equals("")) {
					Toast.makeText(activity, "请将信息填写完全", Toast.LENGTH_SHORT).show();
				}
				else {
					// A new loading dialog is created for each accepted save; this method does not
					// dismiss it.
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

	static TrainExp activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumesectionedit);
		// Set before initViews and bindListeners, which use activity as the click listener and as
		// the picker and toast context.
		activity = this;

		try {
			app = (MyApplication) this.getApplication();// 通过上下文得到ApplicationContext 就是全局变量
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
			// dbHelper is null if onCreate threw before creating it; the resulting exception is
			// caught and printed.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

}
