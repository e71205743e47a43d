/*
 * Shows one job posting and handles the actions on it. onCreate shows a loading dialog, opens a
 * KeyValueStore, initialises ShareSDK, starts a JobContentThread, binds views and listeners, and
 * runs loadDetailRunnable on a background thread. fillViews then renders jobDetail, turning stored
 * codes into text through the store. The two tabs need a logged-in uid from the "loginstate"
 * preferences, otherwise Login opens; tab two runs resumeListRunnable, and picking a resume in
 * showResumeDialog sets resumeId and starts applyRunnable. ShareSDK callbacks are packed into
 * Messages and posted through UIHandler to handleMessage, which toasts the outcome.
 */
package com.belrevik.xuyaoren.searchjob;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.resume.ResumeEntry;
import com.belrevik.xuyaoren.tinyrecruit.ResumeAdapter;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.HtmlUtil;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.util.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobContent extends BaseActivity implements Handler.Callback,
		View.OnClickListener, AdapterView.OnItemClickListener, PlatformActionListener {
	
	private Button backButton, shareButton, listCancelButton, confirmButton,
			commentButton, commentCancelButton,phoneCallButton;
	private RelativeLayout companyLayout;
	private LinearLayout tabOneLayout, tabTwoLayout;
	private TextView companyNameText, jobNameText, industryText,
			userTypeText, comscaleText, degreeText, experienceText, dateText,
			ageText, locationText, workAddressText,phoneText;
	private EditText commentEditText;
	private WebView contentWebView;
	
	private Dialog listDialog;
	private KeyValueStore dbHelper;
	String resumeId;
	int favoriteResult, status;
	Dialog commentDialog;
	String commentText;
	/**
	 * Rows for the resume dialog; onItemClick casts each element to ResumeEntry, so the list must
	 * hold only that type.
	 */
	List resumeList = new ArrayList();
	MyApplication app;
	LoadingDialog loadingDialog;
	int commentResult, applyResult;
	/**
	 * Filled in initViews; onClick reads the uid again into a local, so a login made after the
	 * screen opened is seen there.
	 */
	private String userId;
	static JobContent instance;
	JobListing jobDetail;
	public static String sharePicPath;
	Handler messageHandler = new JobContentHandler(this);
	
	/**
	 * Each task is built with this activity and run on a fresh Thread per tap, so tapping twice
	 * starts two runs.
	 */
	Runnable loadDetailRunnable = new JobDetailTask(this);
	Runnable resumeListRunnable = new ResumeListTask(this);
	Runnable applyRunnable = new ApplyJobTask(this);
	Runnable favoriteRunnable = new FavoriteJobTask(this);
	Runnable submitCommentRunnable = new SubmitCommentTask(this);
	
	
	/**
	 * Maps a ShareSDK action code to a label for the toast; for example 9 gives "ACTION_SHARE",
	 * and a code without a case, such as 3 or 4, keeps "UNKNOWN".
	 */
	public static String getActionName(int action) {
		String name = "UNKNOWN";
		switch (action) {
		default:
			break;
		case 8:
			name = "ACTION_USER_INFOR";
			break;
		case 7:
			name = "ACTION_TIMELINE";
			break;
		case 2:
			name = "ACTION_GETTING_FRIEND_LIST";
			break;
		case 6:
			name = "ACTION_FOLLOWING_USER";
			break;
		case 1:
			name = "ACTION_AUTHORIZING";
			break;
		case 5:
			name = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case 9:
			name = "ACTION_SHARE";
			break;
		}
		return name;
	}
	
	public static boolean isMobileNumber(String s)
	{
			// Accepts exactly 11 digits: 13 or 18 followed by any digit, or 15 followed by any
			// character outside the set 4 , / D, then 8 more digits. matches() needs the whole
			// string, so spaces or a leading + fail. Example: 13812345678 splits as 138 plus
			// 12345678 and passes, while 15412345678 fails.
			Pattern pattern = Pattern
					.compile("^((13[0-9])|(15[^4,//D])|(18[0-9]))[0-9]{8}$");
			Matcher matcher = pattern.matcher(s);
			boolean flag = matcher.matches();
			System.out.println(flag + "---");

		return flag;
	}

	private void initViews() {
		try {

			// A missing uid falls back to "0", which the login checks in onClick treat as logged
			// out.
			SharedPreferences lh = getSharedPreferences("loginstate", MODE_PRIVATE);
			userId = lh.getString("uid", "0");
			backButton = (Button) findViewById(R.id.back_btn);
			shareButton = (Button) findViewById(R.id.share_btn);
			tabOneLayout = (LinearLayout) findViewById(R.id.tab_one_layout);
			tabTwoLayout = (LinearLayout) findViewById(R.id.tab_two_layout);
			jobNameText = (TextView) findViewById(R.id.job_name_text);
			companyLayout = (RelativeLayout) findViewById(R.id.company_layout);
			companyNameText = (TextView) findViewById(R.id.company_name_text);
			industryText = (TextView) findViewById(R.id.industry_text);
			userTypeText = (TextView) findViewById(R.id.jobtype_text);
			comscaleText = (TextView) findViewById(R.id.comscale_text);
			dateText = (TextView) findViewById(R.id.date_text);
			degreeText = (TextView) findViewById(R.id.degree_text);
			experienceText = (TextView) findViewById(R.id.experience_text);
			ageText = (TextView) findViewById(R.id.age_text);
			locationText = (TextView) findViewById(R.id.location_text);
			workAddressText = (TextView) findViewById(R.id.work_address_text);
			phoneText = (TextView) findViewById(R.id.job_phone_text);
			phoneCallButton =(Button) findViewById(R.id.jobphone_call);
			contentWebView = (WebView) findViewById(R.id.jobcontent_webview);
			commentButton = (Button) findViewById(R.id.comment_btn);
			commentButton.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final void showResumeDialog() {
		try {
			View view = View.inflate(instance, R.layout.dialog_select_resume,
					null);
			// A new Dialog is built on every call and replaces listDialog, which resume_cancel_btn
			// and onItemClick cancel.
			listDialog = new Dialog(instance, R.style.MyDialog);
			ListView listView = (ListView) view
					.findViewById(R.id.dialog_resume_listview);

			listCancelButton = (Button) view
					.findViewById(R.id.resume_cancel_btn);

			listCancelButton.setOnClickListener(instance);

			// The list shows resumeList as it stands now, and its row taps go to this activity's
			// onItemClick.
			listView.setAdapter(new ResumeAdapter(resumeList, instance));
			listView.setOnItemClickListener(instance);
			listDialog.setContentView(view, new LinearLayout.LayoutParams(-21,
					-2));
			listDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showCommentDialog() {
		try {
			View view = View.inflate(instance,
					R.layout.dialog_add_comment, null);
			commentDialog = new Dialog(instance, R.style.MyDialog);
			confirmButton = (Button) view.findViewById(R.id.btn_ok);
			commentCancelButton = (Button) view.findViewById(R.id.btn_cancel);
			commentEditText = (EditText) view
					.findViewById(R.id.edit_comment);
			// Read right after inflation, so this holds the empty field; onClick reads the text
			// again when the confirm button is pressed.
			commentText = commentEditText.getText().toString().trim();
			confirmButton.setOnClickListener(instance);
			commentCancelButton.setOnClickListener(instance);
			commentDialog.setContentView(view, new LinearLayout.LayoutParams(-21, -2));
			commentDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run after initViews because every view used here is a field set there; a null view
	 * throws, and the catch skips the listeners after it.
	 */
	private void setListeners() {
		try {
			shareButton.setOnClickListener(instance);
			commentButton.setOnClickListener(instance);
			tabTwoLayout.setOnClickListener(instance);
			companyLayout.setOnClickListener(instance);
			backButton.setOnClickListener(instance);
			tabOneLayout.setOnClickListener(instance);
			phoneCallButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs jobDetail and dbHelper set; each coded field is turned into text with
	 * dbHelper.getValue(code, category).
	 */
	final void fillViews() {
		try {
			jobNameText.setText(jobDetail.getJobName());
			companyNameText.setText(jobDetail.getCompanyName());
			industryText.setText(dbHelper.getValue(jobDetail.getIndustry(), "industry"));
			// A null or empty user type, degree or experience shows "无限制" instead of a lookup.
			userTypeText.setText((jobDetail.getUserType()==null||jobDetail.getUserType().equals(""))?
					"无限制"
					: dbHelper.getValue(jobDetail.getUserType(), "user"));
			comscaleText.setText(dbHelper.getValue(jobDetail.getComscale(), "comscale"));
			// The publish time is stored in seconds
			Date date = new Date(Long.valueOf(jobDetail.getTime()).longValue() * 1000L);
			dateText.setText(date.toString());
			degreeText.setText((jobDetail.getDegree()==null||jobDetail.getDegree().equals(""))?
					"无限制"
					: dbHelper.getValue(jobDetail.getDegree(), "comscale"));
			experienceText.setText((jobDetail.getExperience()==null||jobDetail.getExperience().equals(""))?
					"无限制"
					: dbHelper.getValue(jobDetail.getExperience(), "comscale"));
			ageText.setText(dbHelper.getValue(jobDetail.getAge(), "comscale"));
			// Province, city and area names all come from the "city" category and are joined with
			// no separator.
			locationText.setText(dbHelper.getValue(jobDetail.getProvince(), "city")
					+ dbHelper.getValue(jobDetail.getCity(), "city")
					+ dbHelper.getValue(jobDetail.getArea(), "city"));
			workAddressText.setText(jobDetail.getAddress());
			phoneText.setText(jobDetail.getPhone());
			// With no phone number the call button is hidden, so jobphone_call cannot be tapped
			// with an empty field.
			if (jobDetail.getPhone()==null || jobDetail.getPhone().equals("")){
				phoneCallButton.setVisibility(View.GONE);
			}
			contentWebView.loadData(jobDetail.getContent(), "text/html;charset=UTF-8",	null);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses external storage when it is mounted and its directory exists, otherwise the app's files
	 * directory.
	 */
	final void prepareSharePic(){
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && 
					Environment.getExternalStorageDirectory().exists()) {
				sharePicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/share_pic.jpg";
			} else {
				sharePicPath = getApplication().getFilesDir().getAbsolutePath() + "/share_pic.jpg";
			}
			File temp = new File(sharePicPath);
			// The JPEG is written from the share_pic drawable only when the file is missing, so
			// later calls reuse it; any Throwable leaves sharePicPath null.
			if (!temp.exists()) {
				temp.createNewFile();
				Bitmap backGroundImg = BitmapFactory.decodeResource(getResources(), R.drawable.share_pic);
				FileOutputStream fos = new FileOutputStream(temp);
				backGroundImg.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			sharePicPath = null;
		}
	}

	/**
	 * msg comes from onComplete, onError or onCancel: arg1 is 1, 2 or 3 for completed, error or
	 * canceled, arg2 is the action and obj is the platform. Example: onComplete with action 9
	 * toasts the platform name plus " completed at ACTION_SHARE", and any other arg1 toasts only
	 * the action label.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Platform platform = (Platform) msg.obj;
		String text = getActionName(msg.arg2);
		
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = platform.getName() + " completed at " + text;
		}
			break;
		case 2: {
			// 失败
			text = platform.getName() + " caught error at " + text;
		}
			break;
		case 3: {
			// 取消
			text = platform.getName() + " canceled at " + text;
		}
			break;
		}
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		// Returns false, so the message is reported as not handled by this callback.
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		// Hands the message to ShareSDK's UIHandler with this activity as the callback, so
		// handleMessage shows the toast.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		try {
			// The uid is re-read on every tap; "0", empty or null counts as logged out.
			SharedPreferences lh = getSharedPreferences("loginstate", MODE_PRIVATE);
			String userId = lh.getString("uid", "0");
			switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.share_btn:
				String shareTitle = jobDetail.getJobName();
				// The share link is the site root plus the job id as a query parameter, and the
				// share text is the job HTML with its tags stripped.
				String siteUrl = "http://www.recruit.example/";
				String shareUrl = siteUrl + "index.php?m=com&c=comapply&id="+jobDetail.getId();
				String shareText = HtmlUtil.stripTags(jobDetail.getContent());
				// The picture path comes from the application object, not from this class's static
				// sharePicPath.
				String sharePicPath = app.sharePicPath;
				ShareUtil.showShare(v, shareTitle, shareText, sharePicPath, shareUrl, instance);
				break;
			case R.id.btn_ok:
				
				// Takes the latest text from the dialog field just before the submit thread
				// starts.
				commentText = commentEditText.getText().toString().trim();
				
				new Thread(submitCommentRunnable).start();
				System.err.println("XXXX:" + commentText);
				break;
			case R.id.btn_cancel:
				commentDialog.cancel();
				break;
			case R.id.tab_one_layout:
				if (userId == null || userId.equals("0") || userId.equals("")) {
					startActivity(new Intent(instance, Login.class));
				} else {
					new Thread(favoriteRunnable).start();
				}
				// The tab selection switches even when Login opened instead of the task.
				tabTwoLayout.setSelected(false);
				tabOneLayout.setSelected(true);
				break;
			case R.id.tab_two_layout:
				if (userId == null || userId.equals("0") || userId.equals("")) {

					startActivity(new Intent(instance, Login.class));
				} else {
					new Thread(resumeListRunnable).start();
				}
				tabTwoLayout.setSelected(true);
				tabOneLayout.setSelected(false);
				break;
			case R.id.company_layout:
				Intent companyIntent = new Intent(instance,
						CompanyActivity.class);
				// CompanyActivity receives the company uid under "uid".
				companyIntent.putExtra("uid", jobDetail.getCompanyUid());
				startActivity(companyIntent);
				break;
			case R.id.resume_cancel_btn:
				listDialog.cancel();
				break;
			case R.id.comment_btn:
				if (userId == null || userId.equals("0") || userId.equals("")) {
					startActivity(new Intent(instance, Login.class));
				} else {
					showCommentDialog();
				}
				break;
			case R.id.jobphone_call:
				String jobPhoneNumber = phoneText.getText().toString().trim();
				// Only numbers that pass isMobileNumber are dialled. ACTION_CALL places the call
				// directly rather than opening the dialer, which needs the CALL_PHONE permission.
				if (isMobileNumber(jobPhoneNumber)){
				startActivity(new Intent("android.intent.action.CALL", Uri
						.parse("tel:" + jobPhoneNumber)));
				} else {
					Toast.makeText(instance, "该职位提供的电话号码有误", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_job_content);
		instance = this;
		try {
			app = (MyApplication)getApplication();
			// dbHelper is created here and closed in onDestroy; fillViews depends on it.
			dbHelper = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			
			// ShareSDK is initialised here and stopped in onDestroy.
			ShareSDK.initSDK(instance);
			JobContentThread contentThread = new JobContentThread(this);
			contentThread.start();
			// initViews must run before setListeners, which uses the views it finds.
			initViews();
			setListeners();
			// The detail load runs on a background thread. Until jobDetail is set, share and
			// company taps throw NullPointerException, which onClick catches.
			new Thread(loadDetailRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			ShareSDK.stopSDK(instance);
			// If stopSDK throws, dbHelper.close is skipped, since both calls share one try.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		// 失败的通知
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		try {
			// The position indexes resumeList in the order the ResumeAdapter received it. resumeId
			// is set before applyRunnable starts, and the dialog closes at once without waiting
			// for the result.
			ResumeEntry resumeItem = (ResumeEntry) resumeList.get(position);
			resumeId = resumeItem.getId();
			new Thread(applyRunnable).start();
			listDialog.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
