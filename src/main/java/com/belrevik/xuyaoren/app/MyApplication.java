/*
 * Sets up process-wide services when the app starts and holds shared settings and objects for
 * other code to read. onCreate initialises the map SDK, stores the instance in a static field,
 * starts a background thread that writes the share image, and configures the global image loader.
 * getHttpClient builds one pooled HTTP client on first use and hands that same client to every
 * later caller. The share image path is filled in asynchronously, so a reader may find it unset,
 * or null after a failure.
 */
package com.belrevik.xuyaoren.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.belrevik.xuyaoren.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 应用程序入口
 */
public class MyApplication extends Application {
	private static HttpClient httpClient;

	static MyApplication instance = null;

	public final String baseUrl = "http://www.jobportal.example/";
	/**
	 * Computed from baseUrl when the object is constructed, so editing baseUrl also moves the API
	 * endpoint.
	 */
	public final String apiUrl = baseUrl + "api/app/index.php";
	/** The DES key that a request's safekey is made from. */
	public final String API_KEY = "CHANGEME";

	// 存储表常量
	public final String userWordTable = "user_word";
	public final String userTypeTable = "user_type";
	public final String userReportTable = "user_report";
	public final String userIngTable = "user_ing";
	public final String userMessageTable = "user_message";
	public final String userSalaryTable = "user_salary";
	public final String userSkillTable = "user_skill";
	public final String userEduTable = "user_edu";
	public final String userMarriageTable = "user_marriage";
	public final String userSexTable = "user_sex";

	// 存储表常量
	public final String jobWelfareTable = "job_welfare";
	public final String jobAgeTable = "job_age";
	public final String jobLangTable = "job_lang";
	public final String jobMarriageTable = "job_marriage";
	public final String jobEduTable = "job_edu";
	public final String jobSexTable = "job_sex";
	public final String jobReportTable = "job_report";
	public final String jobTypeTable = "job_type";
	public final String jobSalaryTable = "job_salary";
	public final String jobExpTable = "job_exp";
	public final String jobMessageTable = "job_message";
	public final String jobNumberTable = "job_number";
	public final String jobPrTable = "job_pr";
	public final String jobMunTable = "job_mun";

	/**
	 * Stays null until the background thread has run saveSharePic, and is reset to null if writing
	 * fails, so readers must handle null.
	 */
	public String sharePicPath;
	/**
	 * Uses external storage when it is mounted and its root exists, otherwise the app's private
	 * files directory. It writes the bundled icon there as a JPEG at quality 100 only when no file
	 * is present yet, so an existing file is reused as is. Any Throwable is logged and leaves
	 * sharePicPath null.
	 */
	void saveSharePic(Context context) {
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())
					&& Environment.getExternalStorageDirectory().exists()) {
				// 询问sd卡
				sharePicPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/share_pic.jpg";
			} else {
				sharePicPath = context.getFilesDir().getAbsolutePath()
						+ "/share_pic.jpg";
			}

			File file = new File(sharePicPath);
			if (!file.exists()) {
				file.createNewFile();

				Bitmap bp = BitmapFactory.decodeResource(context.getResources(), R.drawable.em_plugins_share_icon);// 从/res/drawable下面读取图片

				FileOutputStream fos = new FileOutputStream(file);
				bp.compress(CompressFormat.JPEG, 100, fos);// 将bp压缩成JPEG，质量为100%，输出到流fos
				fos.flush();// 输出缓冲区
				fos.close();// 关闭输出流
			}
		} catch (Throwable e) {
			e.printStackTrace();
			sharePicPath = null;
		}
	}
	private List items = new ArrayList();

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * Built once and cached in the static field. Timeouts are 5000 ms to obtain a pooled
	 * connection, 5000 ms to connect and 10000 ms of read inactivity. http defaults to port 80 and
	 * https to port 443.
	 */
	public synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			BasicHttpParams params = new BasicHttpParams();
			ConnManagerParams.setTimeout(params, 5000);
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 10000);

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			httpClient = new DefaultHttpClient(cm, params);
		}
		return httpClient;
	}

	public boolean enabled = true;

	public BaiduMap baiduMap = null;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		
		// Must be set before the thread starts, because SharePicThread reads this static field
		// rather than its own reference.
		instance = this;
		
		new SharePicThread(this).start();

		// 设置缓存图片
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		// Images are cached in memory and on disk, with one size per image kept in memory and disk
		// files named by MD5 hash. This setup must finish before any image is loaded.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(defaultOptions).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).build();

		ImageLoader.getInstance().init(config);
	}
}
