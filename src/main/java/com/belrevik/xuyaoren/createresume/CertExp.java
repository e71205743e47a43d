/*
 * Edits one certificate entry of a resume on the shared resume_sub_layout screen, relabelling its
 * generic rows and hiding the degree and description rows. onCreate finds the views, binds clicks,
 * then fillFields copies the launching intent's extras into them, turning date extras given in
 * seconds into dates. Tapping a date row opens a picker seeded from the shared calendar field
 * through one of two listener objects, and setCurrentDate formats that calendar into a view.
 * Saving needs every checked field non-blank, then shows a loading dialog and runs saveRunnable on
 * a new thread; the KeyValueStore opened in onCreate is closed in onDestroy.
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

public class CertExp extends BaseActivity implements View.OnClickListener{
	/**
	 * Static reference to the most recently created activity, set in onCreate; dialogs, toasts and
	 * listener binding go through it, so they need onCreate to have run first.
	 */
	static CertExp instance;
	MyApplication app;
	Intent intent;
	LoadingDialog loadingDialog;
	/**
	 * Holds the time at which the activity object was built; both date pickers open on the date it
	 * holds, and setCurrentDate prints that same value.
	 */
	Calendar calendar = Calendar.getInstance();
	
	TextView startDateView, endDateView;
	EditText nameInput, titleInput, extraInput, contentInput;
	private Button backButton, saveButton;
	private LinearLayout startDateLayout, endDateLayout, nameLayout,
						 issuerLayout, descriptionLayout, extraLayout;
	private KeyValueStore dbHelper;
	protected Integer saveResult;
	protected String numResume;
	// 显示日期弹出框，日期选项监听对象
	private DatePickerDialog.OnDateSetListener startDateListener;
	private DatePickerDialog.OnDateSetListener endDateListener;	
	Handler handler = new CertExpHandler(this);
	
	Runnable  saveRunnable = new CertExpSaveTask(this);

	/**
	 * Each listener needs this activity, so both are built here; keeping two objects lets the
	 * start and end rows be told apart.
	 */
	public CertExp() {
		startDateListener = new CertExpStartDateListener(this);
		endDateListener = new CertExpEndDateListener(this);
	}
	
	// 显示日期弹出框的方法
	private void showDatePicker(TextView tview){
		try {
			// The view's id picks the listener, and a view that is neither date view opens no
			// dialog; Calendar.MONTH is zero-based, the same base DatePickerDialog takes, so it
			// passes through unchanged.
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
			nameLayout = (LinearLayout)findViewById(R.id.name_layout);
			issuerLayout = (LinearLayout)findViewById(R.id.issuer_layout);
			LinearLayout degreeLayout = (LinearLayout)findViewById(R.id.degree_layout);
			// The layout is shared with other resume sections; a certificate has no degree or
			// description row, so both are hidden.
			degreeLayout.setVisibility(View.GONE);
			descriptionLayout = (LinearLayout)findViewById(R.id.description_layout);
			descriptionLayout.setVisibility(View.GONE);
			extraLayout = (LinearLayout)findViewById(R.id.extra_layout);
			
			backButton = (Button)findViewById(R.id.back);
			saveButton = (Button)findViewById(R.id.save_edit);
			startDateView = (TextView)findViewById(R.id.start_date_view);
			endDateView = (TextView)findViewById(R.id.end_date_view);
			TextView nameLabel = (TextView)findViewById(R.id.name_label);
			nameInput = (EditText)findViewById(R.id.name_input);
			// The generic name, title and content rows are relabelled as certificate name, issuing
			// unit and certificate description.
			nameLabel.setText("证书名称");
			TextView titleLabel = (TextView)findViewById(R.id.title_label);
			titleLabel.setText("颁发单位");
			TextView contentLabel = (TextView)findViewById(R.id.content_label);
			contentLabel.setText("证书描述");

			titleInput = (EditText)findViewById(R.id.title_input);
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
		// Uses instance rather than this, which holds only because onCreate assigns instance
		// before calling this method.
		startDateLayout.setOnClickListener(instance);
		endDateLayout.setOnClickListener(instance);
		backButton.setOnClickListener(instance);
		saveButton.setOnClickListener(instance);
	}
	
	private void fillFields(){
		try{
			String startDateStr = intent.getStringExtra("sdate");
			// An empty string marks an entry with no date; the extra has to be present, since
			// equals on a null extra throws NullPointerException, which this catch does not handle
			// and onCreate's catch absorbs, leaving the later fields unfilled.
			if(!startDateStr.equals("")) {
				long sdate = Long.valueOf(intent.getStringExtra("sdate"));
				// The extra holds seconds since the epoch, so it is scaled to milliseconds:
				// "86400" becomes 86400000 ms, one day after the epoch, which toString shows as a
				// yyyy-mm-dd date in the default time zone.
				sdate = sdate*1000;
				Date startDate = new Date(sdate);
				startDateView.setText(startDate.toString());	
			} else {
				startDateView.setText("");				
			}
			String endDateStr = intent.getStringExtra("edate");
			if(!endDateStr.equals("")) {
				long edate = Long.valueOf(intent.getStringExtra("edate"));
				edate = edate*1000;
				Date endDate = new Date(edate);
				endDateView.setText(endDate.toString());
			} else {
				endDateView.setText("");				
			}
			nameInput.setText(intent.getStringExtra("name"));
			titleInput.setText(intent.getStringExtra("title"));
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
				// The extra input is not checked because this screen neither labels nor fills it;
				// any other field that is blank after trimming blocks the save with a toast.
				if(startDateView.getText().toString().trim().equals("") || 
					endDateView.getText().toString().trim().equals("") || 
					nameInput.getText().toString().trim().equals("")||
					titleInput.getText().toString().trim().equals("")||
					contentInput.getText().toString().trim().equals("")){
					Toast.makeText(instance, "请将信息填写完全",Toast.LENGTH_SHORT).show();
				}else{
					// A new dialog is built for each save tap that passes the check; this class
					// shows it but never dismisses it.
					loadingDialog = LoadingDialog.create(instance);
					loadingDialog.setMessage("加载中，请稍后!");
					loadingDialog.show();
					// Running the save on a new thread leaves the main thread free to draw the
					// dialog; each passing tap starts another thread with the same runnable.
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
		// Assigned before the try block so every helper below that uses instance sees this
		// activity.
		instance = this;
		try{
			app = (MyApplication)getApplication();
			dbHelper = new KeyValueStore(instance);
			intent = getIntent();
			initViews();
			bindListeners();
			// initViews has to run first, because bindListeners and fillFields write into the
			// views it finds; an exception in any step skips the steps after it.
			fillFields();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// Closes the store opened in onCreate; if onCreate failed before creating it, the
			// resulting exception is caught and printed.
			dbHelper.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();}
}
