/*
 * Shows and edits the logged-in user's personal details. onCreate binds the views, shows a loading
 * dialog and starts PersonInfoLoader on a worker thread. The loader fills resume and messages
 * PersonInfoHandler, which calls showUserInfo on the UI thread. Education and work-experience
 * choices are made on a UserInfo screen; onRestart reads them back from the "user_edu" and
 * "user_word" preferences. Saving gathers the form with collectInput and runs PersonInfoSaveTask
 * on a thread. Its outcome arrives through saveResult and handler message 2.
 */
package com.belrevik.xuyaoren.center;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.searchjob.City;
import com.belrevik.xuyaoren.userinfo.UserInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersonInfo extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	
	private Button backButton;
	private Button saveButton;
	
	/**
	 * Static reference set in onCreate. Handlers use it as the Context for toasts, and this class
	 * uses it for intents and listeners.
	 */
	static PersonInfo 			instance;
	private EditText 			nameEdit;
	RadioGroup 					sexGroup;
	private RadioButton 		maleRadio;
	private RadioButton 		femaleRadio;
	private TextView 			birthdayView;
	EditText 					cityEdit;
	EditText 					domicileEdit;
	private EditText 			emailEdit;
	private EditText 			telephoneEdit;
	private TextView 			eduView;
	private TextView 			wordView;
	private EditText 			livingEdit;
	
	/**
	 * Shared with BirthdaySetListener. It starts at the current date and seeds the date picker.
	 */
	Calendar 					calendar = Calendar.getInstance();
	
	private DisplayImageOptions	imageOptions;
	private KeyValueStore      	dictionary;
	MyApplication 				app;
	UserProfile 					resume;
	private String 				savedPhone = null;
	LoadingDialog 				loadingDialog;
	/**
	 * Created during field initialisation on the thread that builds the activity, so messages
	 * posted from worker threads are handled on that thread.
	 */
	Handler 					handler = new PersonInfoHandler(this);
	
	/**
	 * PersonInfoHandler reads this on message 2: 1 means saved (clears cached choices and
	 * finishes), 2 means the save failed, 3 means incomplete input.
	 */
	int 						saveResult;
	
	Runnable 					loadTask = new PersonInfoLoader(this);
	
	private DatePickerDialog.OnDateSetListener dateListener =  new BirthdaySetListener(this);
	
	/**
	 * collectInput fills name, birthday, email, telephone and living from the form just before the
	 * save thread starts.
	 */
	String city;
	String birthday;
	String edu = "";
	String word = "";
	String name;
	String email;
	String telephone;
	String living;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_person_info);
		try{
			app = (MyApplication) getApplication();
			// The dialog is shown before the load thread starts, so the handler's isShowing check
			// finds it open when the result arrives.
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			dictionary = new KeyValueStore(instance);
			// Views must be bound before listeners are attached and before loading, because
			// showUserInfo writes to them.
			bindViews();
			bindListeners();
			new Thread(loadTask).start();	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		dictionary.close();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();		
		// Returning from the UserInfo or City screens re-runs this, picking up any education or
		// experience choice stored in preferences.
		loadSavedTexts();
	}

	@Override
	protected void onStart() {
		super.onStart();
		try{
			app = (MyApplication) getApplication();
			imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
											 	   .cacheOnDisc()
											 	   .displayer(new RoundedBitmapDisplayer(5))
												   .build();
			adjustInputMode();
			// Runs on every start, so an activity brought back while logged out opens the Login
			// screen again.
			checkLogin();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	final void showUserInfo(){
		// Requires resume to be non-null, which holds only after the loader has sent message 1.
		System.out.println("fgfgfgfgfg"+resume.getAvatarUrl());
		nameEdit.setText(resume.getName());
		cityEdit.setText(resume.getLiving());
		domicileEdit.setText(resume.getDomicile());
		// "6" and "7" are the server's sex codes
		if(resume.getSex().equals("6")){
			maleRadio.setChecked(true);
		}else if (resume.getSex().equals("7")){
			femaleRadio.setChecked(true);
		}
		// The listener is attached only after the initial radio state is set, so the programmatic
		// check does not reach onCheckedChanged.
		sexGroup.setOnCheckedChangeListener(instance);
		birthdayView.setText(resume.getBirthday());
		emailEdit.setText(resume.getEmail());		
		telephoneEdit.setText(resume.getTelephone());
		
		// Edu and exp codes are shown as text looked up through KeyValueStore.getValue with the
		// "user" argument.
		eduView.setText(dictionary.getValue(resume.getEdu(), "user"));
		wordView.setText(dictionary.getValue(resume.getExp(), "user"));
		livingEdit.setText(resume.getAddress());	
	}
	
	private void loadSavedTexts(){
		SharedPreferences eduSP = getSharedPreferences("user_edu", Context.MODE_PRIVATE);
		SharedPreferences wordSP = getSharedPreferences("user_word", Context.MODE_PRIVATE);
		// An empty string means no choice has been stored, so the value shown from the server
		// stays.
		if(!eduSP.getString("user_edu", "").equals("")){
			eduView.setText(eduSP.getString("user_edu", ""));
		}
		if(!wordSP.getString("user_word", "").equals("")){
			wordView.setText(wordSP.getString("user_word", ""));
		}
	}
	
	private void checkLogin(){
		SharedPreferences sp = instance.getSharedPreferences(
				"loginstate", Context.MODE_PRIVATE);
		boolean state = sp.getBoolean("state", false);
		if(!state){
			setTheme(android.R.style.Theme_Black);
			Intent intent = new Intent(instance, Login.class);
			startActivity(intent);
		}
	}
	
	private void adjustInputMode() {
		// The layout resizes around the soft keyboard, and the keyboard starts hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | 
									 WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.back_button);		
		nameEdit = (EditText) findViewById(R.id.name_edit);
		sexGroup   = (RadioGroup) findViewById(R.id.sex_group);
		maleRadio = (RadioButton) findViewById(R.id.male_radio);
		femaleRadio = (RadioButton) findViewById(R.id.female_radio);
		birthdayView = (TextView) findViewById(R.id.birthday_button);
		cityEdit = (EditText) findViewById(R.id.city_edit);
		domicileEdit = (EditText) findViewById(R.id.domicile_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		telephoneEdit = (EditText) findViewById(R.id.phone_edit);
		eduView = (TextView) findViewById(R.id.edu_button);
		wordView = (TextView) findViewById(R.id.word_button);
		livingEdit = (EditText) findViewById(R.id.living_edit);
		saveButton = (Button)findViewById(R.id.button_save);	
		// Only the save button gets its listener here; the rest are wired in bindListeners.
		saveButton.setOnClickListener(instance);
	}
	
	private void bindListeners(){		
		backButton.setOnClickListener(instance);
		birthdayView.setOnClickListener(instance);
		eduView.setOnClickListener(instance);
		wordView.setOnClickListener(instance);
		cityEdit.setOnClickListener(instance);
		domicileEdit.setOnClickListener(instance);
	}

	@Override
	public void onClick(View v) {
		try{
			// Built for every click but used only by the education and experience cases, which
			// differ only in the extras they add.
			Intent intent = new Intent(instance, UserInfo.class);
			switch(v.getId()){
			case R.id.back_button:
				this.finish();
				break;
			case R.id.button_save:
				collectInput();
				new Thread(new PersonInfoSaveTask(this)).start();
				break;
			case R.id.birthday_button:
				showDatePicker();
				break;	
			case R.id.edu_button:
				intent.putExtra("key", "user_edu");
				// The key-id extra is the key with "id" appended, here "user_eduid".
				intent.putExtra("keyid", "user_edu" + "id");
				intent.putExtra("title", "教育程度");
				startActivity(intent);
				break;
			case R.id.word_button:
				intent.putExtra("key", "user_word");
				intent.putExtra("keyid", "user_word" + "id");
				intent.putExtra("title", "工作经验");
				startActivity(intent);
				break;
			case R.id.city_edit:
				Intent cityIntent = new Intent(instance, City.class);
				cityIntent.putExtra("title", "选择地区");
				startActivity(cityIntent);
				break;
			case R.id.domicile_edit:
				// The domicile field opens a City class from the cominfo package, not the
				// searchjob City used for the city field.
				Intent domicileIntent = new Intent(instance, com.belrevik.xuyaoren.cominfo.City.class);
				domicileIntent.putExtra("title", "选择地区");
				startActivity(domicileIntent);
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
	}	
	
	private void showDatePicker() {
		// The picker opens at the calendar's current date, which is today until a date is chosen.
		new DatePickerDialog(this,
				dateListener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
	@SuppressLint("SimpleDateFormat")
	final void updateBirthdayView() {
		// For example, a calendar set to 1990, month 4 (zero-based May), day 9 is shown as
		// "1990-05-09".
		Date d = calendar.getTime();
		birthdayView.setText(new SimpleDateFormat("yyyy-MM-dd").format(d));
	}
	
	private void collectInput(){		
		// Values are read on the UI thread and trimmed before the save thread starts, so the
		// worker never touches the views.
		name = nameEdit.getText().toString().trim();
		birthday = birthdayView.getText().toString().trim();
		email = emailEdit.getText().toString().trim();
		telephone = telephoneEdit.getText().toString().trim();
		living = livingEdit.getText().toString().trim();
	}
	

}
