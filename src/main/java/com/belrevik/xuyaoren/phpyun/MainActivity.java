/*
 * Shows the home screen: a grid of six menu entries that open their activities, a login/logout
 * button, an area button and a banner of four rotating images. onCreate builds the views and then
 * starts AutoScrollTask. Its messages make PageSwitchHandler advance the pager, and
 * PageChangeListener moves the blue indicator dot through the shared currentPage. Login state
 * lives in the "loginstate" preferences (uid and state), which the button, the menu and onResume
 * all read. Picking an area chains City, TwoCity and ThreeCity through onActivityResult with
 * request codes 4, 401 and 402. loadUserField and saveStringArray store the lists fetched by
 * UserDataTask in the "shuzu" preferences.
 */
package com.belrevik.xuyaoren.phpyun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.center.PersonCenter;
import com.belrevik.xuyaoren.famouscom.FamousCom;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.news.NewsList;
import com.belrevik.xuyaoren.searchjob.City;
import com.belrevik.xuyaoren.searchjob.JobSearch;
import com.belrevik.xuyaoren.searchjob.ThreeCity;
import com.belrevik.xuyaoren.searchjob.TwoCity;
import com.belrevik.xuyaoren.tinyrecruit.TinyRecruit;
import com.belrevik.xuyaoren.tinyresume.TinyResume;
import com.belrevik.xuyaoren.util.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @function:首页
 */
public class MainActivity extends BaseActivity implements OnItemClickListener,
		OnClickListener {
	/**
	 * Static reference to the running activity. It is set in onCreate and is used both as a
	 * context and as the click listener for the two buttons.
	 */
	public static MainActivity instance;
	private GridView menuGrid;
	private Button loginButton;
	private Button cityButton;
	private ImageView dotOne;
	private ImageView dotTwo;
	private ImageView dotThree;
	private ImageView dotFour;

	RelativeLayout topBar;
	LinearLayout bottomBar;
	String[] wordIds;
	String[] wordContents;
	String[] typeIds;
	String[] typeContents;
	String[] reportIds;
	String[] reportContents;
	String[] ingIds;
	String[] ingContents;
	String[] salaryIds;
	String[] salaryContents;
	String[] skillIds;
	String[] skillContents;
	String[] eduIds;
	String[] eduContents;
	String[] marriageIds;
	String[] marriageContents;
	String[] sexIds;
	String[] sexContents;
	/**
	 * Filled by UserDataTask with the key/value pairs from the userclass_name object.
	 */
	HashMap userClassNames;
	// 主菜单字符
	private String[] menuTitles = new String[] { "职位搜索", "个人中心", "微简历", "微招聘",
			"名企招聘", "职场资讯" };
	// 主菜单大图标
	int[] menuIcons = { R.drawable.searchicon, R.drawable.personicon, R.drawable.resumeicon, R.drawable.askicon,
			R.drawable.famousicon, R.drawable.jobicon };
	// 主菜单活动名称
	public static Object[] menuActivities = new Object[] { JobSearch.class,
			PersonCenter.class, TinyResume.class, TinyRecruit.class,
			FamousCom.class, NewsList.class };

	// 自动切换引导页的work
	static ViewPager guidePager;
	/**
	 * Index of the banner page being shown, 0 to 3. It is static and is written by both
	 * PageChangeListener and PageSwitchHandler.
	 */
	static int currentPage = 0;

	// 引导页图片
	int[] guideImages = { R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4 };
	/**
	 * Banner page views built in initViews, one for each entry of guideImages, in the same order.
	 */
	private List guideViews = new ArrayList();
	/**
	 * Mirrors currentPage each time a page is selected.
	 */
	int currentGuidePosition = 0;
	/**
	 * Controls the AutoScrollTask loop. onCreate sets it true just before starting the thread, and
	 * onDestroy sets it false.
	 */
	boolean running = false;
	/**
	 * The four indicator dots in page order, so the page index is also the dot index.
	 */
	List indicatorViews = new ArrayList();
	/**
	 * A Handler made with no looper argument binds to the thread that builds the activity, so its
	 * messages run on the UI thread even when they are posted from worker threads.
	 */
	Handler handler = new PageSwitchHandler(this);
	Runnable autoScrollTask = new AutoScrollTask(this);
	Runnable userDataTask = new UserDataTask(this);

	// 当前位置的城市名
	private String cityName;
	// 用户选择的地址
	private String provinceId = "";
	/**
	 * Area id returned by the second-level picker, set under request code 401.
	 */
	private String cityId = "";
	/**
	 * Area id returned by the third-level picker, set under request code 402.
	 */
	private String districtId = "";
	MyApplication app;

	/**
	 * Joins the array into one string with "#" after each element and stores it under key in the
	 * "shuzu" preferences. For example, {"3","7"} is stored as "3#7#".
	 */
	public void saveStringArray(String key, String[] value) {
		String content = "";
		SharedPreferences preferences = getSharedPreferences("shuzu",
				Context.MODE_PRIVATE);
		// A null or empty array returns before anything is written, so any earlier value under key
		// stays as it was.
		if (value == null || value.length <= 0) {
			return;
		}
		for (String str : value) {
			content = content + str + "#";
		}
		Editor editor = preferences.edit();
		editor.putString(key, content);
		// commit writes synchronously, so the value is on disk once this returns.
		editor.commit();
	}

	/**
	 * Reads the JSON array under key, turns each element into a string with getInt and saves the
	 * ids under key + "id" and the second array under key + "content". For example, "user_sex"
	 * holding [1,2] stores "1#2#" under "user_sexid". A missing key or a non-integer element
	 * throws JSONException to the caller.
	 */
	final void loadUserField(JSONObject data, String[] idsToHold,
			String[] contentsToHold, String key) throws JSONException {
		JSONArray idArray = data.getJSONArray(key);
		String[] ids = new String[idArray.length()];
		String[] contents = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = String.valueOf(idArray.getInt(i));
		}
		saveStringArray(key + "id", ids);
		saveStringArray(key + "content", contents);
	}

	// 初始化布局
	private void initViews() {
		// Any exception here is printed and skips every step after it, so a failure early on
		// leaves the banner without an adapter.
		try {
			menuGrid = (GridView) findViewById(R.id.menuGrid);
			loginButton = (Button) findViewById(R.id.loginButton);
			cityButton = (Button) findViewById(R.id.cityButton);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Screen size in pixels, used below to scale the banner height and the bottom bar
			// offset.
			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;

			topBar = (RelativeLayout) findViewById(R.id.topBar);
			bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
			guidePager = (ViewPager) findViewById(R.id.viewPager);

			dotOne = (ImageView) findViewById(R.id.dotOne);
			dotTwo = (ImageView) findViewById(R.id.dotTwo);
			dotThree = (ImageView) findViewById(R.id.dotThree);
			dotFour = (ImageView) findViewById(R.id.dotFour);

			indicatorViews.add(dotOne);
			indicatorViews.add(dotTwo);
			indicatorViews.add(dotThree);
			indicatorViews.add(dotFour);

			// 根据屏幕大小调整顶部轮播图的高度
			ViewGroup.LayoutParams topLayoutParams = topBar.getLayoutParams();
			// 底部偏移适配
			MarginLayoutParams bottomlayoutParams = (MarginLayoutParams) bottomBar
					.getLayoutParams();
			// 设置顶部高度
			topLayoutParams.height = screenHeight * 196 / 800;
			// Shifts the bottom bar right by half the screen width, for example 360 on a
			// 720-pixel-wide screen.
			bottomlayoutParams.leftMargin = screenWidth / 2;

			// 判断是否已登录
			SharedPreferences preferences = getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);

			SharedPreferences rPreferences = getSharedPreferences("city",
					Context.MODE_PRIVATE);// 创建SharedPreferences对象

			String tagname = rPreferences.getString("three_cityid", "");

			Log.i("哈哈哈哈哈哈哈", tagname);

			// 显示当前地点
			cityButton.setText(cityName);

			// instance was set in onCreate before initViews ran, so this registers this activity
			// as the listener.
			cityButton.setOnClickListener(instance);

			// A non-empty uid counts as logged in and shows the logout label. Otherwise the button
			// shows the login label.
			if (!preferences.getString("uid", "").equals("")
					&& preferences.getString("uid", "") != null) {
				loginButton.setText("注销");
			} else {
				loginButton.setText("登录");
			}

			loginButton.setOnClickListener(instance);

			// 加载引导页
			for (int i = 0; i < guideImages.length; i++) {
				View view = getLayoutInflater().inflate(R.layout.main1, null);
				ImageView guidePicture = (ImageView) view
						.findViewById(R.id.guidePicture);
				guidePicture.setBackgroundResource(guideImages[i]);
				guideViews.add(view);
			}
			GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(
					guideViews, this);
			guidePager.setAdapter(guidePagerAdapter);
			// The listener keeps the indicator dots in step with both swipes and automatic
			// scrolls.
			guidePager.setOnPageChangeListener(new PageChangeListener(this));
			guidePagerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns all four dots white. PageChangeListener calls this and then turns the selected dot
	 * blue.
	 */
	final void resetIndicators() {
		try {
			dotOne.setImageDrawable(getResources().getDrawable(R.drawable.whitepoint));
			dotTwo.setImageDrawable(getResources().getDrawable(R.drawable.whitepoint));
			dotThree.setImageDrawable(getResources().getDrawable(R.drawable.whitepoint));
			dotFour.setImageDrawable(getResources().getDrawable(R.drawable.whitepoint));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order matters: the content view must exist before initViews looks up views, and instance
	 * must be set before initViews uses it as a listener.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		System.out.println("Main:3");
		instance = this;

		// 初始化视图元件和数据
		try {
			initViews();

			// 数据
			app = (MyApplication) getApplication();

			// 加载主菜单
			menuGrid.setAdapter(new MenuAdapter(this, menuTitles, this));
			menuGrid.setOnItemClickListener(this);
			// 去掉选中某一行时的黄点效果
			menuGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

			// Set before the thread starts, because the loop in AutoScrollTask exits at once if it
			// reads false.
			running = true;
			new Thread(autoScrollTask).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 接收从获取列表页返回的数据
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// resultCode is not checked. Only requestCode and whether intent is null decide what
		// happens.
		switch (requestCode) {
		// 点击地址按钮返回
		case 4:
			// A null intent, for example after backing out of the picker, resets the label to the
			// prompt.
			if (intent == null) {
				cityButton.setText("选择地区  ");
			} else {
				// 设置新的地址
				cityButton.setText(intent.getStringExtra("title") + "  ");
				provinceId = intent.getStringExtra("citykey");
				System.out.println("provinceid::" + provinceId);
				// 二级页面需要一级id
				if (provinceId != null) {
					Intent nextIntent = new Intent(MainActivity.instance,
							TwoCity.class);
					nextIntent.putExtra("title", intent.getStringExtra("title"));
					// 选择地址
					nextIntent.putExtra("citykey", provinceId);
					startActivityForResult(nextIntent, 401);
				}
			}
			break;
		// 从二级页返回
		case 401:
			// Appends the second-level title to the label that the first step built.
			if (intent != null) {
				// 设置新的地址
				cityButton.setText(cityButton.getText().toString()
						+ intent.getStringExtra("title") + "  ");
				cityId = intent.getStringExtra("citykey");
				Intent nextIntent = new Intent(MainActivity.instance,
						ThreeCity.class);
				nextIntent.putExtra("title", intent.getStringExtra("title"));
				// 选择地址
				nextIntent.putExtra("citykey", cityId);
				// Opens the third-level picker. Its result is handled under 402.
				startActivityForResult(nextIntent, 402);
			}
			break;
		case 402:
			if (intent != null) {
				// 设置新的地址
				cityButton.setText(cityButton.getText().toString()
						+ intent.getStringExtra("title") + "  ");
				// Final step: it appends the district title and keeps its id. No further picker
				// opens.
				districtId = intent.getStringExtra("citykey");
			}
			break;
		}
	}

	/**
	 * Clearing running lets AutoScrollTask finish after its current sleep.
	 */
	protected void onDestroy() {
		super.onDestroy();
		running = false;
	}

	// 页面跳转
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes menuActivities. Only position 1 (PersonCenter) is gated by the "state"
		// flag in loginstate.
		try {
			SharedPreferences loginPreferences = instance
					.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			boolean state = loginPreferences.getBoolean("state", false);
			System.out.println("state:" + state);

			// Every other entry opens directly with nid set to "" and name set to the all-news
			// title, whichever activity it is.
			if (position != 1) {
				Intent intent = new Intent(this, (Class<?>) menuActivities[position]);
				intent.putExtra("nid", "");
				intent.putExtra("name", "全部新闻");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			} else if (position == 1) { // 登录之后才可以访问个人中心
				if (state) {

					startActivity(new Intent(instance,
							(Class<?>) menuActivities[position]));
					overridePendingTransition(R.anim.fade, R.anim.hold);
				} else {

					// When not logged in, the requested menu position is saved under "location" in
					// loginstate before Login opens.
					Intent intent = new Intent(this, Login.class);
					// 将要去的activity传递过去,第一个参数为key,第二个为value
					Editor loginEditor = loginPreferences.edit();
					// 记录路由
					loginEditor.putInt("location", position);
					loginEditor.commit();
					startActivity(intent);
					overridePendingTransition(R.anim.fade, R.anim.hold);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 登录，登录注销之后的显示变化
	@Override
	public void onClick(View v) {
		// Both buttons share this handler and are told apart by view id. Any exception is printed
		// and ignored.
		try {
			switch (v.getId()) {
			// 登录
			case R.id.loginButton:
				// 判断用户是否已登录
				SharedPreferences preferences = instance.getSharedPreferences(
						"loginstate", MODE_PRIVATE);
				Editor editor = preferences.edit();
				// The default "" makes a missing uid count as logged out.
				String uid = preferences.getString("uid", "");

				// An empty uid opens Login. Otherwise uid and the "state" flag read by onItemClick
				// are cleared.
				if (uid.equals("") || uid == null) {
					startActivity(new Intent(instance, Login.class));
					// 跳转后的动画
					overridePendingTransition(R.anim.fade, R.anim.hold);
				} else {
					// Logging out clears uid and state together, so the menu gate and the button
					// label both read as logged out.
					editor.putString("uid", "");
					editor.putBoolean("state", false);
					editor.commit();
					loginButton.setText("登录");
				}
				break;
			// 更改地点
			case R.id.cityButton:
				// 将要去的activity传递过去,第一个参数为key,第二个为value
				Intent i = new Intent(instance, City.class);
				i.putExtra("title", "选择地区");
				startActivityForResult(i, 4);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// 判断是否已登录
			SharedPreferences preferences = getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);
			SharedPreferences rPreferences = getSharedPreferences("city",
					Context.MODE_PRIVATE);// 创建SharedPreferences对象

			if (!preferences.getString("uid", "").equals("")
					&& preferences.getString("uid", "") != null) {
				loginButton.setText("注销");
			} else {
				loginButton.setText("登录");
			}
			// The area pickers write their choice into the "city" file instead of returning a result.
			cityName = rPreferences.getString("province", "选择地区") + "  " + rPreferences.getString("city", "") + "  " + rPreferences.getString("three_city", "");
			cityButton.setText(cityName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
