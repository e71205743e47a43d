/*
 * Shows the signed-in user's account summary and links to the user's applications, favorites,
 * resumes, password, consultations, messages and letters. onCreate binds views and listeners and
 * shows a loading dialog. It then reads "uid" from the "loginstate" preferences: a uid other than
 * "0" or empty starts the user and photo load tasks on new threads, and any other value opens
 * Login. refreshUserInfo copies the AccountInfo fields into the views, so userInfo must be set
 * before it runs. Picked or captured images go to the system crop intent under request code 4, and
 * the returned bitmap becomes the avatar background.
 */
package com.belrevik.xuyaoren.center;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.consult.ConsultList;
import com.belrevik.xuyaoren.job.SaveJob;
import com.belrevik.xuyaoren.liuyan.LiuYanList;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.privateletter.PrivateLetterList;
import com.belrevik.xuyaoren.record.AskRecord;
import com.belrevik.xuyaoren.resume.ResumeCenter;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.io.File;

/** 个人中心 */
public class PersonCenter extends BaseActivity implements View.OnClickListener {

	private LinearLayout applyLayout, favLayout, resumeLayout, passwordLayout,
			consultLayout, liuyanLayout, letterLayout;
	private RelativeLayout infoLayout;

	private TextView applyCountView, favCountView, resumeCountView;
	private TextView usernameView, lastLoginView, sexView;
	private TextView nameView, emailView, phoneView, birthView, cityView,
			stateView;

	private Button backButton;
	private Button logButton;
	ImageView avatarView;
	Bitmap avatar = null;
	MyApplication app;

	/**
	 * Set to this in onCreate; onClick and onCreate use it as the context for preferences, intents
	 * and the loading dialog.
	 */
	static PersonCenter instance; 

	// 获取人账号信息
	AccountInfo userInfo;

	UserProfile resumeInfo;

	LoadingDialog loadingDialog;

	/** 显示头像图片加载选项 */
	DisplayImageOptions imageOptions;

	/**
	 * The "data" extra holds the bitmap returned because cropImage sets return-data; with no
	 * extras the avatar stays unchanged.
	 */
	private void handleCropResult(Intent picdata) {

		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = (Bitmap) extras.getParcelable("data");
			BitmapDrawable drawable = new BitmapDrawable(photo);
			avatarView.setBackgroundDrawable(drawable);

		}
	}

	private void bindViews() {

		avatarView = (ImageView) findViewById(R.id.LM_imageView);

		logButton = (Button) findViewById(R.id.title_right_btn);
	
		usernameView = (TextView) findViewById(R.id.MyLogin_textView);
		lastLoginView = (TextView) findViewById(R.id.MyLast_textView);
		sexView = (TextView) findViewById(R.id.gender_textView);

		backButton = (Button) findViewById(R.id.title_back_btn);
		infoLayout = (RelativeLayout) findViewById(R.id.my_reg_layout);
		applyLayout = (LinearLayout) findViewById(R.id.my_apply_layout);
		favLayout = (LinearLayout) findViewById(R.id.my_favorite_layout);
		resumeLayout = (LinearLayout) findViewById(R.id.my_resume_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
		consultLayout = (LinearLayout) findViewById(R.id.my_consult_layout);
		liuyanLayout = (LinearLayout) findViewById(R.id.my_liuyan_layout);
		letterLayout = (LinearLayout) findViewById(R.id.my_letter_layout);
		applyCountView = (TextView) findViewById(R.id.my_apply_textView);
		favCountView = (TextView) findViewById(R.id.my_favorite_textView);
		resumeCountView = (TextView) findViewById(R.id.my_resume_textView);
		nameView = (TextView) findViewById(R.id.Name_textView);
		emailView = (TextView) findViewById(R.id.Email_textView);
		phoneView = (TextView) findViewById(R.id.Phone_textView);
		birthView = (TextView) findViewById(R.id.Birth_textView);
		cityView = (TextView) findViewById(R.id.City_textView);
		stateView = (TextView) findViewById(R.id.State_textView);
		
	}

	/**
	 * userInfo and its status must not be null. Only NumberFormatException from the date parsing
	 * is caught, and it skips the rest of the view updates that follow the failing line.
	 */
	final void refreshUserInfo() {

		try {

			usernameView.setText(" 用户名：" + userInfo.getUsername());

			System.out.println("最后登录时间时间：" + userInfo.getLoginDate());

			// Both dates must be present and not the literal text "null". Both are parsed, but
			// only the login date is shown.
			if (userInfo.getRegDate() != null && !userInfo.getRegDate().equals("null")
					&& userInfo.getLoginDate() != null && !userInfo.getLoginDate().equals("null")) {
				// Values are seconds since the epoch, scaled by 1000 to milliseconds; for example
				// 86400 becomes 86400000 ms, shown as one day after the epoch in yyyy-mm-dd form.
				long startTimeLong = Long.valueOf(userInfo.getRegDate()).longValue();
				long endTimeLong = Long.valueOf(userInfo.getLoginDate()).longValue();
				java.sql.Date start = new java.sql.Date(startTimeLong * 1000);
				java.sql.Date end = new java.sql.Date(endTimeLong * 1000);
				lastLoginView.setText(" " + end.toString());

			}

			sexView.setText(" " + userInfo.getSex());
			nameView.setText(userInfo.getName());
			emailView.setText(userInfo.getEmail());
			phoneView.setText(userInfo.getTelephone());
			birthView.setText(userInfo.getBirthday());
			cityView.setText(userInfo.getLiving());
			
			
			System.err.println("1::"+userInfo.getApplyNum());
			System.err.println("2::"+userInfo.getFavNum());
			System.err.println("3::"+userInfo.getResumeNum());
			
			applyCountView.setText(userInfo.getApplyNum() + " 申请职位");
			favCountView.setText(userInfo.getFavNum() + " 收藏职位");

			resumeCountView.setText(userInfo.getResumeNum() + " 简历数");
			

			// 通过用户状态 的值设置文本状态

			if (userInfo.getStatus().equals("1")) {
				stateView.setText("正常状态");
				stateView.setTextColor(Color.rgb(0x55, 0x55, 0x55));
			} else {

				stateView.setText("锁定状态");
				stateView.setTextColor(Color.rgb(0xff, 0x00, 0x00));
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	

	private void bindListeners() {
		avatarView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		resumeLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		consultLayout.setOnClickListener(this);
		liuyanLayout.setOnClickListener(this);
		letterLayout.setOnClickListener(this);
		// The label here follows the boolean "state" key, while the click handler decides by the
		// "uid" key, and onCreate sets the label again from uid.
		SharedPreferences loginstate = getSharedPreferences("loginstate",
				MODE_PRIVATE);
		boolean loggedIn = loginstate.getBoolean("state", false);
		if (loggedIn) {
			logButton.setText("注销");
		} else {
			logButton.setText("登录");
		}
		logButton.setOnClickListener(this);

	}

	
	/**
	 * Asks the system crop activity for a 1:1 crop at 150 by 150 pixels, returned inline as data;
	 * the result comes back to onActivityResult under request code 4.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType( uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 4);
	}

	/**
	 * Takes a View so its signature matches the form a layout onClick attribute needs; it opens
	 * BeBrowseActivity.
	 */
	public void belook(View v) {
		Intent intent = new Intent(this, BeBrowseActivity.class);
		
		startActivity(intent);

		
		
	}

	/**
	 * Same signature as belook; it opens BrowseActivity.
	 */
	public void look(View v) {
		Intent intent = new Intent(this, BrowseActivity.class);
		
		startActivity(intent);

		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK results are handled; cancelled or failed results go straight to super.
		switch (resultCode) {
		case RESULT_OK:

			switch (requestCode) {
			case 4: {
				if (data != null) {

					handleCropResult(data);

				}
			}
				break;

			// Code 2 crops the fixed file xiaoma.jpg at the root of external storage.
			case 2: {
				cropImage(Uri.fromFile(new File(Environment
									.getExternalStorageDirectory()
									+ "/xiaoma.jpg")));
			
			
			}
				break;

			// Code 1 crops the Uri carried in data; a null data or any exception is dropped with
			// no message.
			case 1: {
				try {
					Uri originalUri = data.getData();
					cropImage(originalUri);

				} catch (Exception e) {

				}
			}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	

	@Override
	public void onClick(View view) {
		final String[] items = new String[] { "本地上传", "拍照上传" };
		switch (view.getId()) {
		case R.id.title_back_btn: {
			finish();
			break;
		}

		case R.id.title_right_btn: {
			try {
				SharedPreferences spf = instance.getSharedPreferences(
						"loginstate", MODE_PRIVATE);
				boolean loggedIn = spf.getBoolean("state", false);
				String uid = spf.getString("uid", "");

				SharedPreferences.Editor loginstate = spf.edit();

				// onClick reads uid with an empty default, so an empty uid opens Login with a
				// slide-left animation. Any other uid logs out and closes this screen.
				if (uid.equals("") || uid == null) {
					Intent intent = new Intent(instance, Login.class);
					startActivity(intent);

					PersonCenter.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);
				}
				else {
					// clear and commit remove every key in "loginstate", including uid and state,
					// before finish.
					loginstate.clear();
					loginstate.commit();
					finish();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	

		case R.id.my_reg_layout: {
			Intent intent = new Intent(this, PersonInfo.class);
			startActivity(intent);
			break;
		}
		case R.id.my_apply_layout: {
			Intent intent = new Intent(this, AskRecord.class);
			// The title extra sets the heading of the reused record screen; the favorites case
			// passes its own title the same way.
			intent.putExtra("title", "我的申请");
			startActivity(intent);
			break;
		}

		case R.id.my_favorite_layout: {
			Intent intent = new Intent(this, SaveJob.class);
			intent.putExtra("title", "我的收藏");
			startActivity(intent);
			break;
		}
		
		case R.id.my_resume_layout: {
			Intent intent = new Intent(this, ResumeCenter.class);
			
			startActivity(intent);
			break;
		}
		
		case R.id.password_layout: {
			Intent intent = new Intent(this, RePassword.class);
			startActivity(intent);
			break;
		}

		case R.id.my_consult_layout: {
			Intent intent = new Intent(this, ConsultList.class);
			startActivity(intent);
			break;
		}

		case R.id.my_liuyan_layout: {
			Intent intent = new Intent(this, LiuYanList.class);
			startActivity(intent);
			break;
		}

		case R.id.my_letter_layout: {
			Intent intent = new Intent(this, PrivateLetterList.class);
			startActivity(intent);
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Built during object construction with this activity as their reference, before onCreate
	 * runs.
	 */
	Handler handler = new PersonCenterHandler(this);
	Runnable loadUserTask = new PersonCenterUserTask(this);

	Runnable loadPhotoTask = new PersonCenterPhotoTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center);

		instance = this;
		
		try {
			bindViews();
			bindListeners();

			app = (MyApplication) this.getApplication();

			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");

			loadingDialog.show();

			SharedPreferences data = getSharedPreferences("loginstate",
					MODE_PRIVATE);

			// uid defaults to "0" here, while onClick defaults it to "", and this check treats
			// both as logged out.
			String uid = data.getString("uid", "0");
			
			if (uid != null && !uid.equals("0") && !uid.equals("")) {// 已经登录成功
				logButton.setText("注销");
				// The user and photo loads run on separate threads at the same time, so either may
				// finish first.
				new Thread(loadUserTask).start();
				new Thread(loadPhotoTask).start();
			} else {
				
				// This screen is not finished when Login opens, so coming back triggers onRestart,
				// which reloads the user or finishes if there is still no uid.
				Intent intent = new Intent(instance, Login.class);
				startActivity(intent);
				logButton.setText("登录");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// Reloads the account every time the user returns to this screen, before the login check
		// below.
		new Thread(loadUserTask).start();

		// 设置一些属性方便显示图片
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().showStubImage(R.drawable.ltianxian)
				.displayer(new RoundedBitmapDisplayer(5)).build();

		try {
			

			SharedPreferences data = getSharedPreferences("loginstate",
					MODE_PRIVATE);

			String uid = data.getString("uid", "0");
			// 已经登录成功
			if (uid != null && !uid.equals("0") && !uid.equals("")) {

				logButton.setText("注销");
			}

			else {
				finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * onResume runs after both onCreate and onRestart, so the label it sets from the "state" key
	 * is the one that is finally shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {

			SharedPreferences loginstate = getSharedPreferences("loginstate",
					MODE_PRIVATE);
			boolean loggedIn = loginstate.getBoolean("state", false);
			if (loggedIn) {
				logButton.setText("注销");
			} else {
				logButton.setText("登录");
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	

}
