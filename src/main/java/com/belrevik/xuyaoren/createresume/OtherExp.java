/*
 * Edits one free-form resume entry made of a title and a content text, reusing the education-entry
 * layout. initViews hides the school, start-date, end-date and degree rows and relabels the rest.
 * onCreate keeps the launching intent, opens a KeyValueStore that onDestroy closes, and fills the
 * title and content boxes from the intent's extras. Saving requires both values to be non-blank;
 * it then shows a loading dialog and runs saveTask on a new thread. The handler, the two date
 * listeners and the save task are separate classes, and each receives this activity when it is
 * constructed.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OtherExp extends BaseActivity implements View.OnClickListener
{
	private Button backButton;
	private Button saveButton;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout schoolLayout;
	private LinearLayout majorLayout;
	private LinearLayout degreeLayout;
	private LinearLayout descLayout;
	/**
	 * Static reference to the latest instance. It is used as the click listener and as the Context
	 * for pickers, dialogs and toasts.
	 */
	static OtherExp instance;
	MyApplication app;
	private KeyValueStore dbHelper;
	Intent intent;
	LoadingDialog loadingDialog;
	/**
	 * Shared by both date pickers. Each picker opens at the date this Calendar holds, and
	 * setDateText formats that same date.
	 */
	Calendar calendar = Calendar.getInstance();
	TextView startDateView;
	TextView endDateView;
	EditText schoolInput;
	EditText titleInput;
	EditText remarkInput;
	EditText contentInput;
	protected Integer saveResult;
	protected String numResume;
	
	//处理消息
	Handler handler = new OtherExpHandler(this);
	
	//开始日期改变的侦听器
	private DatePickerDialog.OnDateSetListener startDateListener = new OtherExpStartDateListener(this);
	
	//结束日期改变的侦听器
	private DatePickerDialog.OnDateSetListener endDateListener = new OtherExpEndDateListener(this);
	
	//显示日期设置对话框
	private void showDatePicker(TextView target)
	{
		try
		{
			// The target's view id picks which fixed listener gets the result; a view that is
			// neither date view opens no dialog. Calendar.MONTH is zero-based, which is the form
			// DatePickerDialog expects.
			if(target.getId() == R.id.startDateView)
			{
			new DatePickerDialog(OtherExp.instance, this.startDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}else if(target.getId() == R.id.endDateView)
			{
				new DatePickerDialog(OtherExp.instance, this.endDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//初始化Views
	private void initViews()
	{
		try
		{
			startDateLayout = (LinearLayout) findViewById(R.id.startDateLayout);
			endDateLayout = (LinearLayout) findViewById(R.id.endDateLayout);
			schoolLayout = (LinearLayout) findViewById(R.id.schoolLayout);
			majorLayout = (LinearLayout) findViewById(R.id.majorLayout);
			degreeLayout = (LinearLayout) findViewById(R.id.degreeLayout);
			descLayout = (LinearLayout) findViewById(R.id.descLayout);
			backButton = (Button) findViewById(R.id.backButton);
			saveButton = (Button) findViewById(R.id.saveButton);
			startDateView = (TextView) findViewById(R.id.startDateView);
			endDateView = (TextView) findViewById(R.id.endDateView);
			schoolInput = (EditText) findViewById(R.id.schoolInput);
			
			// These rows stay hidden, so only the title and content boxes are used and validated.
			// A view marked GONE receives no clicks, so the date pickers cannot be opened from
			// here.
			this.schoolLayout.setVisibility(View.GONE);
			this.endDateLayout.setVisibility(View.GONE);
			this.startDateLayout.setVisibility(View.GONE);
			this.degreeLayout.setVisibility(View.GONE);
			
			TextView nameView = (TextView) findViewById(R.id.name);
			nameView.setText("学校名称");
			TextView sysView = (TextView) findViewById(R.id.seniorityLabel);
			sysView.setText("其它标题");
			TextView contentView = (TextView) findViewById(R.id.contentLabel);
			contentView.setText("其它描述");
			
			// The title, remark and content boxes are the layout's system-name, skill-remark and
			// skill-content fields under the labels set above.
			titleInput = (EditText) findViewById(R.id.sysName);
			remarkInput = (EditText) findViewById(R.id.skillRemark);
			contentInput = (EditText) findViewById(R.id.skillContent);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//设置日期文本
	@SuppressLint("SimpleDateFormat")
	final void setDateText(TextView textView)
	{
		try
		{
			// The pattern gives a four-digit year and then a two-digit month and day, joined by
			// hyphens. A new formatter is built on every call and uses the default time zone.
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
			textView.setText(dateFmt.format(calendar.getTime()));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//绑定事件侦听器
	private void bindListeners()
	{
		// Must follow initViews. Nothing is caught here, so a null view throws into onCreate's
		// handler.
		startDateLayout.setOnClickListener(instance);
		endDateLayout.setOnClickListener(instance);
		backButton.setOnClickListener(instance);
		saveButton.setOnClickListener(instance);
	}
	
	//填充内容
	private void fillFields()
	{
		try
		{
			// A missing extra yields null, which a TextView shows as empty text.
			titleInput.setText(intent.getStringExtra("title"));
			contentInput.setText(intent.getStringExtra("content"));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//保存的线程
		Runnable saveTask = new OtherExpSaveTask(this);
	
	//处理事件
	@Override
	public void onClick(View view)
	{
		try
		{
			switch(view.getId())
			{
				case R.id.startDateLayout:
					showDatePicker(startDateView);
				break;
				
				case R.id.endDateLayout:
					showDatePicker(endDateView);
				break;
				
				case R.id.backButton:
					finish();
				break;
				
				case R.id.saveButton:
					// Both values are trimmed first, so input made only of spaces counts as empty
					// and shows the toast instead of saving.
					if(!(titleInput.getText().toString().trim().equals("")) && !(contentInput.getText().toString().trim().equals("")))
					{
						// The dialog is shown before the thread starts, so it is visible while the
						// save runs off the UI thread.
						loadingDialog = LoadingDialog.create(instance);
						loadingDialog.setMessage("加载中，请稍后!");
						loadingDialog.show();
						new Thread(saveTask).start();
					}else
					{
						Toast.makeText(instance, "请将信息填写完全", Toast.LENGTH_SHORT).show();
					}
				break;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-创建
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_exp);
		// Set before the try, so the listener and context exist even if a later step throws.
		instance = this;
		try
		{
			app = (MyApplication) this.getApplication();
			dbHelper = new KeyValueStore(instance);
			// Kept in a field so that fillFields can read the extras.
			intent = getIntent();
			initViews();
			bindListeners();
			fillFields();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-重启
	@Override
	protected void onRestart() 
	{
		super.onRestart();
	}
	
	//生命周期-销毁
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			// Closes the store opened in onCreate. If that creation failed, the field is null and
			// the resulting exception is caught here.
			dbHelper.close();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
