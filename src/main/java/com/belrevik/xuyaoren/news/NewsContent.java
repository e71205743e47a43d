/*
 * Activity that shows one news article and lets the user share it through ShareSDK. onCreate shows
 * a loading dialog, initializes ShareSDK, writes the share picture on a SharePicThread, binds the
 * views, then runs NewsContentLoadTask on a new thread. NewsContentHandler fills the views from
 * newsItem and closes the dialog. ShareSDK's share callbacks are routed through UIHandler back to
 * handleMessage, which toasts the outcome.
 */
package com.belrevik.xuyaoren.news;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.share.ShareContent;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.HtmlUtil;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class NewsContent extends BaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {
	static NewsContent instance;
	MyApplication app;
	Handler handler = new NewsContentHandler(this);
	Runnable loadTask = new NewsContentLoadTask(this);
	private Button backButton;
	private Button shareButton;
	TextView titleView;
	TextView dateView;
	TextView authorView;
	TextView hitsView;
	WebView webView;
	LoadingDialog dialog;

	/**
	 * Static path of the written share JPEG, set by saveSharePic on a background thread and null
	 * after a failure; share reads whatever value it holds when the button is pressed.
	 */
	public static String sharePicPath;
	/**
	 * Read by NewsContentHandler's message 1 to fill every view, and by share to build the shared
	 * content.
	 */
	NewsItem newsItem;

	/**
	 * Maps a ShareSDK action code to a label for the outcome toast; codes without a case, such as
	 * 3 or 4, give "UNKNOWN". For example, a completed action 9 is shown as "<platform> completed
	 * at ACTION_SHARE".
	 */
	public static String shareActionName(int action) {
		String actionName = "UNKNOWN";
		switch (action) {
		case 1:
			actionName = "ACTION_AUTHORIZING";
			break;
		case 2:
			actionName = "ACTION_GETTING_FRIEND_LIST";
			break;
		case 6:
			actionName = "ACTION_FOLLOWING_USER";
			break;
		case 5:
			actionName = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case 7:
			actionName = "ACTION_TIMELINE";
			break;
		case 8:
			actionName = "ACTION_USER_INFOR";
			break;
		case 9:
			actionName = "ACTION_SHARE";
			break;
		}

		return actionName;
	}

	/**
	 * If newsItem has not loaded yet, the exception is caught in onClick.
	 */
	private void share(View v) {
		ShareContent sc = new ShareContent();
		sc.setNotification(R.drawable.icon, "ShareSDK demo");
		sc.setAddress("12345678901");
		sc.setTitle(newsItem.getTitle());
		// getTime is parsed as seconds and multiplied by 1000 for formatDate. A non-numeric or
		// empty value throws, and onClick's catch then skips the share.
		System.err.println("http://www.jobsite.example/" + "news/" + formatDate(Long.parseLong(newsItem.getTime())*1000) + "/" + newsItem.getNewsId() + ".html");
		// The title URL is the site base, then "news/", then the yyyyMMdd day of the news time in
		// the device's time zone, then "/", the news id and ".html".
		sc.setTitleUrl("http://www.jobsite.example/" + "news/" + formatDate(Long.parseLong(newsItem.getTime())*1000) + "/" + newsItem.getNewsId() + ".html");
		// Takes the first 20 characters of the content with tags stripped, then trims them;
		// stripped content shorter than 20 characters makes substring throw, and onClick's catch
		// then skips the share.
		sc.setText(HtmlUtil.stripTags(newsItem.getContent()).substring(0,20).trim());
		// May be null, or a path left by an earlier NewsContent, if SharePicThread has not
		// finished or has failed.
		sc.setImagePath(sharePicPath);
		sc.setImageUrl("http://img.appgo.cn/imgs/sharesdk/content/2013/07/25/1374723172663.jpg");
		sc.setUrl("http://sharesdk.cn");
		sc.setComment("comment");
		sc.setSite("site");
		sc.setSiteUrl("http://www.phpyun.com");
		sc.setLatitude(23.122620f);
		sc.setLongitude(113.372340f);
		sc.setSilent(false);
		sc.setViewToShare(v);
		sc.show(instance);
	}

	private void initViews() {
		try {
			// 返回按钮
			backButton = (Button) findViewById(R.id.back_btn);
			// The static instance is the click listener; onCreate sets it before calling
			// initViews.
			backButton.setOnClickListener(instance);
			// 分享按钮
			shareButton = (Button) findViewById(R.id.share_btn);
			shareButton.setOnClickListener(instance);
			// 新闻标题
			titleView = (TextView) findViewById(R.id.detail_title);
			// 新闻内容
			webView = (WebView) findViewById(R.id.news_content);
			// 发表日期
			dateView = (TextView) findViewById(R.id.detail_date);
			// 点击数
			hitsView = (TextView) findViewById(R.id.detail_hits);
			// 作者
			authorView = (TextView) findViewById(R.id.detail_author);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_content);
		app = (MyApplication) getApplication();
		// Set first because the dialog, the listeners in initViews and the toasts in
		// NewsContentHandler all use this static reference.
		instance = this;

		/* 对话框 */
		try {
			dialog = LoadingDialog.create(instance);
			dialog.setMessage("内容加载中，请稍后");
			dialog.show();
			// ShareSDK is initialized here and stopped in onDestroy, one start and one stop per
			// activity.
			ShareSDK.initSDK(instance);
			// Writes the share picture off the main thread, so a share made before it finishes
			// sees an earlier sharePicPath.
			new SharePicThread(this).start();
			// Views are bound before the load thread starts, so they exist when NewsContentHandler
			// fills them.
			initViews();
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(instance);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap res) {
		// The outcome is packed into a Message, with arg1 1, 2 or 3 for complete, error or cancel
		// and arg2 the action code, and passed to handleMessage through UIHandler with this
		// activity as callback.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Builds the toast from arg1 and arg2; for example arg1 2 with arg2 1 gives "<platform>
		// caught error at ACTION_AUTHORIZING", and an unknown arg1 shows only the action label.
		String message = null;
		Platform platform = (Platform) msg.obj;
		String text = shareActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			message = platform.getName() + " completed at " + text;
			break;
		}
		case 2: {
			message = platform.getName() + " caught error at " + text;
			break;
		}
		case 3: {
			message = platform.getName() + " canceled at " + text;
			break;
		}
		default: {
			message = text;
			break;
		}
		}

		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		return false;
	}

	/** 保存分享图标 */
	final void saveSharePic() {
		// Uses external storage when it is mounted and its directory exists, otherwise the app's
		// private files directory, and keeps a single share_pic.jpg there.
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().exists()) {
				sharePicPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/share_pic.jpg";
			} else {
				sharePicPath = getApplication().getFilesDir().getAbsolutePath()
						+ "/share_pic.jpg";
			}
			File picFile = new File(sharePicPath);
			// The picture is written only when no file exists at the path; an existing file is
			// reused without checking its content.
			if (!picFile.exists()) {
				picFile.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_pic);
				FileOutputStream fos = new FileOutputStream(picFile);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// On any failure the path is cleared, so share then passes null as the image path.
			sharePicPath = null;
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.back_btn:
				// 返回上一级页面
				finish();
				break;
			case R.id.share_btn:
				share(v);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats milliseconds since the epoch as yyyyMMdd in the default time zone; share passes the
	 * news time in seconds multiplied by 1000.
	 */
	public String formatDate(long time) {
		java.sql.Date date = new java.sql.Date(time);// 毫秒--转换date类型一个意思
		SimpleDateFormat formate = new SimpleDateFormat("yyyyMMdd");
		return formate.format(date);
	}
}
