/*
 * Edits one education entry of a resume on the same resume_sub_layout screen, relabelling the
 * generic rows as school name, position held and major content while leaving every row visible.
 * onCreate finds the views, binds clicks, then fillFields loads the intent extras, turning date
 * extras given in seconds into dates. The date rows open pickers seeded from the calendar field,
 * each through its own listener, and setCurrentDate writes that calendar into a view in yyyy-MM-dd
 * form. Saving requires all six inputs to be non-blank, then shows a loading dialog and runs
 * saveRunnable on a separate thread; the KeyValueStore opened in onCreate is closed in onDestroy.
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

public class EduExp extends BaseActivity implements View.OnClickListener{
	/**
	 * Static handle to the latest created activity, assigned in onCreate; pickers, toasts and
	 * listener binding go through it.
	 */
	static EduExp instance;
	MyApplication app;
	Intent intent;
	LoadingDialog loadingDialog;
	/**
	 * Captured when the activity object is created; both pickers start from its year, month and
	 * day.
	 */
	Calendar calendar = Calendar.getInstance();
	
	TextView startDateView, endDateView;
	EditText schoolInput, specialtyInput, extraInput, contentInput;
	private Button backButton, saveButton;
	private LinearLayout startDateLayout, endDateLayout, schoolLayout,
						 positionLayout, majorLayout, extraLayout;
	private KeyValueStore dbHelper;
	protected Integer saveResult;
	protected String numResume;
	// 显示日期弹出框，日期选项监听对象
	private DatePickerDialog.OnDateSetListener startDateListener;
	private DatePickerDialog.OnDateSetListener endDateListener;	
	Handler handler = new EduExpHandler(this);
	
	Runnable  saveRunnable = new SaveEduRunnable(this);

	/**
	 * Both listeners take this activity, so they are built in the constructor, after the field
	 * initializers have already created handler and saveRunnable.
	 */
	public EduExp() {
		startDateListener = new EduExpStartDateListener(this);
		endDateListener = new EduExpEndDateListener(this);
	}
	
	// 显示日期弹出框的方法
	private void showDatePicker(TextView tview){
		try {
			// Only the two known date views open a picker; the calendar's zero-based month is what
			// DatePickerDialog expects.
			if(tview.getId() == R.id.start_date_view){
				new DatePickerDialog(instance, startDateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}else if(tview.getId() == R.id.end_date_view){
				new DatePickerDialog(instance, endDateListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initViews(){
		try {
			startDateLayout = (LinearLayout)findViewById(R.id.start_date_layout);
			endDateLayout = (LinearLayout)findViewById(R.id.end_date_layout);
			// Field names differ from the layout ids: the school row reuses name_layout, the
			// position row issuer_layout and the major row description_layout.
			schoolLayout = (LinearLayout)findViewById(R.id.name_layout);
			positionLayout = (LinearLayout)findViewById(R.id.issuer_layout);
			majorLayout = (LinearLayout)findViewById(R.id.description_layout);
			extraLayout = (LinearLayout)findViewById(R.id.extra_layout);
			
			backButton = (Button)findViewById(R.id.back);
			saveButton = (Button)findViewById(R.id.save_edit);
			startDateView = (TextView)findViewById(R.id.start_date_view);
			endDateView = (TextView)findViewById(R.id.end_date_view);
			TextView schoolLabel = (TextView)findViewById(R.id.name_label);
			schoolInput = (EditText)findViewById(R.id.name_input);
			schoolLabel.setText("学校名称");
			TextView positionLabel = (TextView)findViewById(R.id.title_label);
			positionLabel.setText("担任职位");
			TextView majorLabel = (TextView)findViewById(R.id.content_label);
			majorLabel.setText("专业内容");
			// specialtyInput sits on the view labelled as position held, while extraInput is
			// filled from the "title" extra in fillFields.
			specialtyInput = (EditText)findViewById(R.id.title_input);
			extraInput = (EditText)findViewById(R.id.extra_input);
			contentInput = (EditText)findViewById(R.id.content_input);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// 格式化显示当前日期
	@SuppressLint("SimpleDateFormat") 
	final void setCurrentDate(TextView tview) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			tview.setText(dateFormat.format(calendar.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners(){
		// Uses instance, so it must run after onCreate has assigned it.
		startDateLayout.setOnClickListener(instance);
		endDateLayout.setOnClickListener(instance);
		backButton.setOnClickListener(instance);
		saveButton.setOnClickListener(instance);
	}
	
	private void fillFields(){
		try{
			String startDateStr = intent.getStringExtra("sdate");
			// "" marks an entry with no date; a null extra would throw NullPointerException, which
			// the NumberFormatException catch below does not handle.
			if(!startDateStr.equals("")){
				long sdate = Long.valueOf(intent.getStringExtra("sdate"));
				// Seconds become milliseconds: 3600 turns into 3600000 ms, one hour after the
				// epoch, which toString shows as that calendar day in the default time zone.
				sdate = sdate*1000;
				Date startDate = new Date(sdate);				
				startDateView.setText(startDate.toString());
			} else {
				startDateView.setText("");				
			}
			String endDateStr = intent.getStringExtra("edate");
			if(!endDateStr.equals("")){
				long edate = Long.valueOf(intent.getStringExtra("edate"));
				edate = edate*1000;
				Date endDate = new Date(edate);
				endDateView.setText(endDate.toString());
			} else {
				endDateView.setText("");				
			}
			schoolInput.setText(intent.getStringExtra("name"));
			// Keys map crosswise: "specialty" fills the title_input view and "title" fills the
			// extra input, so callers must send both keys.
			specialtyInput.setText(intent.getStringExtra("specialty"));
			extraInput.setText(intent.getStringExtra("title"));
			contentInput.setText(intent.getStringExtra("content"));

		}catch(NumberFormatException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		try {
			switch(v.getId()){
			case R.id.start_date_layout:
				showDatePicker(startDateView);
				break;
			case R.id.end_date_layout:
				showDatePicker(endDateView);
				break;		
			case R.id.back:
				finish();
				break;
			case R.id.save_edit:
				// All six inputs are checked, including the extra one that fillFields loads from
				// the "title" extra; any blank one after trimming shows a toast instead of saving.
				if(startDateView.getText().toString().trim().equals("") || 
					endDateView.getText().toString().trim().equals("") ||
					schoolInput.getText().toString().trim().equals("") ||
					specialtyInput.getText().toString().trim().equals("")||
					extraInput.getText().toString().trim().equals("")||
					contentInput.getText().toString().trim().equals("")){
					Toast.makeText(instance, "请将信息填写完全",Toast.LENGTH_SHORT).show();
				}else{
					// A fresh dialog is made for each valid save tap; this class never dismisses
					// it.
					loadingDialog = LoadingDialog.create(instance);
					loadingDialog.setMessage("加载中，请稍后!");
					loadingDialog.show();
					// Each valid tap starts its own thread running the same saveRunnable.
					Thread thread = new Thread(saveRunnable);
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
		setContentView(R.layout.resume_sub_layout);
		// Assigned before the try block so helpers that use instance see this activity.
		instance = this;
		try{
			app = (MyApplication)getApplication();
			dbHelper = new KeyValueStore(instance);
			intent = getIntent();
			initViews();
			bindListeners();
			// initViews must precede bindListeners and fillFields, which use the views it finds;
			// an exception in any step stops the remaining ones.
			fillFields();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// Releases the store created in onCreate; a failure, such as the store never having
			// been created, is printed and ignored.
			dbHelper.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();}
}
