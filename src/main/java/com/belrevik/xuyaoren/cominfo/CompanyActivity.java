/*
 * Shows one company's details and lets the user share it or open its job list. onCreate opens a
 * KeyValueStore, shows a loading dialog, initialises ShareSDK, starts CompanyActivityLoadThread,
 * binds the views and starts CompanyInfoLoader on another thread. fillViews fills the views from
 * companyInfo and uses the store to turn stored codes into labels. Share results arrive through
 * the PlatformActionListener callbacks, which forward a message so that handleMessage can show a
 * toast. onDestroy stops ShareSDK and closes the store.
 */
package com.belrevik.xuyaoren.cominfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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
import com.belrevik.xuyaoren.share.ShareContent;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.HtmlUtil;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class CompanyActivity extends BaseActivity implements PlatformActionListener,
		Handler.Callback, View.OnClickListener {
	static CompanyActivity instance = null;

	private Button backButton;
	private Button shareButton;
	private RelativeLayout jobLayout;

	private TextView nameText;
	private TextView industryText;
	private TextView scaleText;
	private TextView sizeText;
	private TextView addressText;
	private WebView descriptionView;

	MyApplication app;
	/**
	 * Read by share, onClick and fillViews. While it is null those calls throw inside their try
	 * blocks, and the exception is only logged.
	 */
	CompanyInfo companyInfo;
	LoadingDialog loadingDialog;

	private KeyValueStore dataManager;

	Handler handler = new CompanyActivityHandler(this);

	Runnable loader = new CompanyInfoLoader(this);

	/**
	 * Maps a ShareSDK action code to a label for the toast: 9 gives "ACTION_SHARE", and a code
	 * with no case, such as 3, gives "UNKNOWN".
	 */
	public static String actionName(int action) {
		String ret = "";
		switch (action) {
		case 1:
			ret = "ACTION_AUTHORIZING";
			break;
		case 2:
			ret = "ACTION_GETTING_FRIEND_LIST";
			break;
		case 6:
			ret = "ACTION_FOLLOWING_USER";
			break;
		case 5:
			ret = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case 7:
			ret = "ACTION_TIMELINE";
			break;
		case 8:
			ret = "ACTION_USER_INFOR";
			break;
		case 9:
			ret = "ACTION_SHARE";
			break;
		default:
			ret = "UNKNOWN";
			break;
		}

		return ret;
	}

	// 分享的逻辑代码
	private void share(View v) {
		ShareContent ct = new ShareContent();
		ct.setNotification(R.drawable.imoco_logo_96, "ShareSDK demo");
		ct.setAddress("12345678901");
		ct.setTitle(companyInfo.getCompanyName());
		String shareString = "http://www.jobsite.example/";
		ct.setTitleUrl(shareString + "company/index.php?id=" + companyInfo.getName());
		String description = HtmlUtil.stripTags(companyInfo.getDescription());
		// The share text is the description with HTML tags stripped, cut to at most 20 characters
		// and then trimmed. A 50-character text keeps its first 20 characters; an 8-character one
		// stays whole.
		ct.setText(description.substring(0, Math.min(20, description.length())).trim());
		// photoPath is static and set by preparePhotoFile. It is null until that method runs, and
		// again after it fails.
		ct.setImagePath(photoPath);
		ct.setImageUrl("http://img.appgo.cn/imgs/sharesdk/content/2013/07/25/1374723172663.jpg");
		ct.setUrl("http://sharesdk.cn");
		ct.setComment("comment");
		ct.setSite("site");
		ct.setSiteUrl("http://www.phpyun.com");
		ct.setLatitude(23.12262f);
		ct.setLongitude(113.37234f);
		ct.setSilent(false);
		ct.setViewToShare(v);
		ct.show(instance);
	}

	// 绑定控件
	private void initViews() {
		jobLayout = (RelativeLayout) findViewById(R.id.companyJobsLayout);
		backButton = (Button) findViewById(R.id.leftButton);
		shareButton = (Button) findViewById(R.id.rightButton);

		nameText = (TextView) findViewById(R.id.companyName);
		industryText = (TextView) findViewById(R.id.companyIndustry);
		scaleText = (TextView) findViewById(R.id.companyScale);
		sizeText = (TextView) findViewById(R.id.companySize);
		addressText = (TextView) findViewById(R.id.companyAddress);
		descriptionView = (WebView) findViewById(R.id.companyDescription);
	}

	/**
	 * Industry and scale labels are looked up in dataManager by the values of getIndustry,
	 * getNature and getScale. Any exception is only logged, and the remaining views stay unset.
	 */
	final void fillViews() {
		try {
			nameText.setText(companyInfo.getCompanyName());
			industryText.setText(dataManager.getValue(companyInfo.getIndustry(),
					"industry"));
			scaleText.setText(dataManager.getValue(companyInfo.getNature(),
					"comscale"));
			sizeText.setText(dataManager.getValue(companyInfo.getScale(),
					"comscale"));
			addressText.setText(companyInfo.getAddress());
			descriptionView.loadData(companyInfo.getDescription(),
					"text/html;charset=UTF-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		// instance must already be set, since it is registered as the listener for all three
		// views.
		jobLayout.setOnClickListener(instance);
		backButton.setOnClickListener(instance);
		shareButton.setOnClickListener(instance);
	}

	// 设置按钮点击事件
	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			case R.id.leftButton:
				finish();
				break;
			//分享功能
			case R.id.rightButton:
				share(view);
				break;
			case R.id.companyJobsLayout:
				Intent intent = new Intent(instance, CompanyJob.class);
				// The company's getName value goes to CompanyJob as the "uid" extra; share builds
				// its link from the same value.
				intent.putExtra("uid", companyInfo.getName());
				startActivity(intent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化onCreate()
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company);
		// Assigned first because LoadingDialog.create, ShareSDK.initSDK and bindListeners all take
		// instance.
		instance = this;
		try {
			app = (MyApplication) this.getApplication();
			dataManager = new KeyValueStore(this);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			ShareSDK.initSDK(instance);

			CompanyActivityLoadThread companyActivityLoadThread=new CompanyActivityLoadThread(this);
			companyActivityLoadThread.start();
			// The views are bound after CompanyActivityLoadThread starts and before
			// CompanyInfoLoader starts. fillViews needs them bound, or it throws and only logs.
			initViews();
			bindListeners();
			new Thread(loader).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			ShareSDK.stopSDK(instance);
			dataManager.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置分享图片的路径
	 */
	public static String photoPath;
	final void preparePhotoFile() {
		FileOutputStream fos = null;
		try {
			// External storage is used only when it is mounted and its root exists; otherwise the
			// picture goes in the app's private files directory.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().exists()) {
				photoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/share_pic.jpg";
			} else {
				photoPath = getApplication().getFilesDir().getAbsolutePath()
						+ "/share_pic.jpg";
			}

			File p = new File(photoPath);
			// An existing file is reused as it is. Only a missing file is created and filled with
			// the bundled drawable, compressed as JPEG at quality 100.
			if (!p.exists()) {
				p.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.im);
				fos = new FileOutputStream(p);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// Any failure clears photoPath, so share then passes a null image path.
			photoPath = null;
		}
	}

	/**
	 * onCancel, onComplete and onError differ only in arg1 (3, 1 and 2). arg2 carries the action
	 * code and obj the platform, and UIHandler delivers the message to this activity's
	 * handleMessage.
	 */
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public boolean handleMessage(Message msg) {
		Platform platform = (Platform) msg.obj;
		String text = actionName(msg.arg2);
		// For example, onComplete with action 9 yields "<platform name> completed at
		// ACTION_SHARE". An arg1 outside 1 to 3 leaves just the action label.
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

		// Returning false tells Handler.Callback that the message was not consumed, so the target
		// handler may process it too.
		return false;
	}
}
