/*
 * Edits one project entry of a resume on the shared education-entry layout, relabeling three of
 * its fields. onCreate keeps the launching intent, opens a KeyValueStore that onDestroy closes,
 * and fills the dates, name, environment, remark and content from the extras. The dates arrive as
 * seconds since the epoch. Each date row opens a DatePickerDialog seeded from the shared calendar,
 * with a new listener bound to the view it updates. Saving needs all six values to be non-blank;
 * it then shows a loading dialog and runs saveTask on a new thread.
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

public class ProjectExp extends BaseActivity implements View.OnClickListener
{
	private Button backButton;
	private Button saveButton;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout schoolLayout;
	private LinearLayout majorLayout;
	private LinearLayout degreeLayout;
	private LinearLayout descLayout;
	private TextView statusView;
	private TextView skillTypeView;
	/**
	 * Static reference to the latest instance, used as the click listener and as the Context for
	 * pickers and toasts.
	 */
	static ProjectExp instance;
	MyApplication app;
	private KeyValueStore dbHelper;
	Intent intent;
	LoadingDialog loadingDialog;
	/**
	 * Seeds every date picker, and setDateText formats whatever date it holds.
	 */
	Calendar calendar = Calendar.getInstance();
	TextView startDateView;
	TextView endDateView;
	EditText nameInput;
	EditText remarkInput;
	EditText contentInput;
	EditText environmentInput;
	protected Integer saveResult;
	protected String numResume;
	
	//处理消息
	Handler handler = new ProjectExpHandler(this);
	
	//显示日期设置框
	private void showDatePicker(TextView target)
	{
		try
		{
			// The picker opens at the calendar's current date. Calendar.MONTH is zero-based, which
			// is the form DatePickerDialog expects.
			new DatePickerDialog(ProjectExp.instance, createDateListener(target), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//创建日期改变的侦听器
	private DatePickerDialog.OnDateSetListener createDateListener(final TextView target)
	{
		// A new listener is created for each dialog and bound to the view it should update, so one
		// picker method serves both date rows.
		return new ProjectExpDateListener(this, target);
	}
	
	//初始化View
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
			// The name, environment, remark and content boxes reuse the education layout's ids;
			// only the three labels below change.
			nameInput = (EditText) findViewById(R.id.schoolInput);
			environmentInput = (EditText) findViewById(R.id.sysName);
			remarkInput = (EditText) findViewById(R.id.skillRemark);
			contentInput = (EditText) findViewById(R.id.skillContent);
			
			TextView nameView = (TextView) findViewById(R.id.name);
			nameView.setText("项目名称");
			TextView sysView = (TextView) findViewById(R.id.seniorityLabel);
			sysView.setText("项目环境");
			TextView contentView = (TextView) findViewById(R.id.contentLabel);
			contentView.setText("项目内容");
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//绑定事件侦听器
	private void bindListeners()
	{
		try
		{
			startDateLayout.setOnClickListener(instance);
			endDateLayout.setOnClickListener(instance);
			backButton.setOnClickListener(instance);
			saveButton.setOnClickListener(instance);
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
			// Produces the same year-month-day form that java.sql.Date.toString gives in
			// fillFields, so picked dates and loaded dates look alike.
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
			textView.setText(dateFmt.format(calendar.getTime()));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//填充内容
	private void fillFields()
	{
		try
		{
			// A missing extra makes equals throw a NullPointerException. This method's catch does
			// not handle it, so it reaches onCreate's catch, and the fields below stay unfilled.
			if(!intent.getStringExtra("sdate").equals(""))
			{
				// The extra holds seconds and is scaled to milliseconds; for example, "60" becomes
				// 60000 ms, which is then shown as year-month-day in the default time zone.
				Date date = new Date(Long.valueOf(intent.getStringExtra("sdate")) * 1000);
				startDateView.setText(date.toString());
			}else{
				// An empty date leaves the view blank, which fails the save check until a date is
				// picked.
				startDateView.setText("");
			}
			if(!intent.getStringExtra("edate").equals(""))
			{
				Date date = new Date(Long.valueOf(intent.getStringExtra("edate")) * 1000);
				endDateView.setText(date.toString());
			}else{
				endDateView.setText("");
			}
			nameInput.setText(intent.getStringExtra("name"));
			environmentInput.setText(intent.getStringExtra("sys"));
			remarkInput.setText(intent.getStringExtra("title"));
			contentInput.setText(intent.getStringExtra("content"));
		}catch(NumberFormatException e)
		{
			// A non-numeric date ends the method here, so the text boxes after it keep their
			// layout contents.
			e.printStackTrace();
		}
	}
	
	//加载工作意向
	private void loadJobInfo()
	{
		try
		{
			// Missing keys fall back to empty strings.
			SharedPreferences sp = this.getSharedPreferences("job", Context.MODE_PRIVATE);
			skillTypeView.setText(sp.getString("skilltype", ""));
			statusView.setText(sp.getString("ing", ""));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//保存的线程
	Runnable saveTask = new ProjectExpSaveTask(this);
	
	//点击事件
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
					//点击“保存”按钮，遍历验证各个控件，看看是否有空控件
					if(!(startDateView.getText().toString().trim().equals(""))
						&& !(endDateView.getText().toString().trim().equals(""))
						&& !(nameInput.getText().toString().trim().equals(""))
						&& !(environmentInput.getText().toString().trim().equals(""))
						&& !(remarkInput.getText().toString().trim().equals(""))
						&& !(contentInput.getText().toString().trim().equals("")))
					{
						// The dialog is shown before the save thread starts, so it covers the time
						// the save runs off the UI thread.
						loadingDialog = LoadingDialog.create(instance);
						loadingDialog.setMessage("加载中，请稍后!");
						loadingDialog.show();
						new Thread(saveTask).start();
					}else{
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
			// Opened here and closed in onDestroy.
			dbHelper = new KeyValueStore(instance);
			intent = getIntent();
			initViews();
			bindListeners();
			fillFields();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-销毁
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			dbHelper.close();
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
		try
		{
			// Re-reads the job values from the "job" preferences each time the screen is returned
			// to.
			loadJobInfo();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
