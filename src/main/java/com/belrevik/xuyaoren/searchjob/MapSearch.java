/*
 * Map-based job search screen. A Baidu map follows the device location, and two selector rows pick
 * an industry and a job function. onCreate starts a LocationClient that reports every second, then
 * binds views and listeners, and onResume builds and starts a fresh client each time. The search
 * button copies the stored industry and function ids into extras for JobMapShow and clears those
 * two preference files first. The locate button asks for an immediate fix.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.SupportMapFragment;
import com.belrevik.xuyaoren.R;

public class MapSearch extends android.support.v4.app.FragmentActivity implements OnClickListener {
	/**
	 * Tag for the Log.d calls that trace each lifecycle step.
	 */
	private static final String TAG = MapSearch.class.getSimpleName();

	MapView mapView;

	BaiduMap baiduMap;

	SupportMapFragment mapFragment;

	LocationClient locationClient;

	BitmapDescriptor locationIcon;

	private MyLocationConfiguration.LocationMode locationMode;

	private static MapSearch instance = null;

	private Button backButton;

	private Button locateButton;

	private Button searchButton;

	private LinearLayout industryLayout;

	private TextView industryText;

	private LinearLayout functionLayout;

	private TextView functionText;

	/**
	 * Built when the activity object is constructed and registered with every LocationClient this
	 * activity creates.
	 */
	public MapSearchLocationListener locationListener = new MapSearchLocationListener(
			this);

	boolean firstFix = true;

	boolean isLocating = false;

	double defaultLongitude = 118.723589;

	double defaultLatitude = 34.014104;

	/**
	 * Only finds views and hides the filter row. bindListeners attaches the click handlers
	 * afterwards. A failed lookup leaves the remaining fields null.
	 */
	private void bindViews() {
		try {
			backButton = (Button) findViewById(R.id.back_button_above);

			locateButton = (Button) findViewById(R.id.current_location_button);

			backButton = (Button) findViewById(R.id.back_button_above);

			searchButton = (Button) findViewById(R.id.ad_search_button);

			industryLayout = (LinearLayout) findViewById(R.id.industry_layout);
			industryText = (TextView) findViewById(R.id.industry_text);

			functionLayout = (LinearLayout) findViewById(R.id.function_layout);
			functionText = (TextView) findViewById(R.id.function_text);

			LinearLayout filterLayout = ((LinearLayout) findViewById(R.id.job_map_search_filter_layout));

			FrameLayout mapViewLayout = (FrameLayout) findViewById(R.id.map_fragment_container);

			FrameLayout rootFrame = (FrameLayout) findViewById(R.id.root_layout);

			mapViewLayout.getLayoutParams();
			mapViewLayout.getLayoutParams();
			rootFrame.getLayoutParams();

			// Hides the job_map_search_filter_layout row on this screen.
			filterLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Depends on instance having been set and on bindViews having filled the fields. A null field
	 * throws here, the catch prints it, and the listeners after it stay unset.
	 */
	private void bindListeners() {
		try {
			locateButton.setOnClickListener(instance);
			backButton.setOnClickListener(instance);
			searchButton.setOnClickListener(instance);
			industryLayout.setOnClickListener(instance);
			functionLayout.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same label format as the advanced search screen, but only for industry and function: the
	 * stored names joined together and followed by two spaces, or just the spaces when nothing is
	 * stored.
	 */
	private void showSelections() {
		try {
			SharedPreferences industry = getSharedPreferences("industry",
					Context.MODE_PRIVATE);
			SharedPreferences function = getSharedPreferences("function",
					Context.MODE_PRIVATE);

			String industryName = industry.getString("industry", "");
			industryText.setText(new StringBuilder(String.valueOf(industryName)).append(
					"  ").toString());
			String firstFunction = function.getString("job1", "");
			String secondFunction = function.getString("job1_son", "");
			String thirdFunction = function.getString("job_post", "");
			functionText
					.setText(new StringBuilder(String.valueOf(firstFunction)).append(
							secondFunction).append(thirdFunction).append("  ").toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets isLocating, registers locationListener with the current client, asks for a fix, starts
	 * the client and shows a short toast. Exceptions are printed and swallowed.
	 */
	public void startLocating() {
		try {
			isLocating = true;
			locationClient.registerLocationListener(locationListener);
			locationClient.requestLocation();
			locationClient.start();
			Toast.makeText(this, "正在定位……", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared click handler for every bound view. The preference editors are opened for every tap
	 * but only used in the search case.
	 */
	@Override
	public void onClick(View v) {
		try {
			SharedPreferences industry = getSharedPreferences("industry",
					Context.MODE_PRIVATE);
			SharedPreferences function = getSharedPreferences("function",
					Context.MODE_PRIVATE);

			Editor industryEdit = industry.edit();
			Editor functionEdit = function.edit();

			switch (v.getId()) {
			case R.id.back_button_above:
				finish();
				break;

			case R.id.industry_layout:
				Intent intent_industry = new Intent(instance, Industry.class);
				intent_industry.putExtra("title", "选择行业");
				startActivity(intent_industry);
				break;
			case R.id.function_layout:
				Intent intent_function = new Intent(instance, Function.class);
				intent_function.putExtra("title", "选择职能");
				startActivity(intent_function);
				break;
			case R.id.ad_search_button:
				// Only the industry id and the three function-level ids are passed. Region, salary
				// and scale are not part of this screen.
				Intent intent_JobMapShow = new Intent(instance,
						JobMapShow.class);
				intent_JobMapShow
						.putExtra("hy", industry.getString("industryid", ""));
				intent_JobMapShow.putExtra("job1", function.getString("job1id",
						""));
				intent_JobMapShow.putExtra("job1_son", function.getString(
						"job1_sonid", ""));
				intent_JobMapShow.putExtra("job_post", function.getString(
						"job_postid", ""));

				// Both files are cleared synchronously before JobMapShow starts, so the labels are
				// empty when this screen resumes.
				industryEdit.clear();
				industryEdit.commit();
				functionEdit.clear();
				functionEdit.commit();

				startActivity(intent_JobMapShow);
				break;
			case R.id.current_location_button:
				startLocating();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged");
	}

	/**
	 * The whole setup is inside one try, so a failure part way through leaves the later steps
	 * undone without crashing. setContentView comes before any findViewById, and instance is set
	 * before bindListeners uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			instance = this;
			setContentView(R.layout.job_map_search);
			locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;

			mapView = (MapView) findViewById(R.id.map_view);
			baiduMap = mapView.getMap();
			baiduMap.setMyLocationEnabled(true);
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(locationListener);
			// GPS on, bd09ll coordinates, and a 1000 ms scan span, so the client reports about
			// once a second.
			LocationClientOption locationClientOption = new LocationClientOption();
			locationClientOption.setOpenGps(true);
			locationClientOption.setCoorType("bd09ll");
			locationClientOption.setScanSpan(1000);
			locationClient.setLocOption(locationClientOption);
			locationClient.start();
			locationIcon = null;
			// Following mode keeps the map centred on each reported location, and the true flag
			// turns on the direction indicator.
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					locationMode, true, locationIcon));
			bindViews();
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Stops only the client currently held in locationClient. onResume replaces that field on
		// every resume, so this is the one created last.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
		Log.d(TAG, "onDestory");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "onRestart");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d(TAG, "onRestoreInstanceState");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// Labels are refreshed before the location setup. showSelections has its own try, so a
		// failure there does not stop the client from being built.
		showSelections();
		try {
			mapView = (MapView) findViewById(R.id.map_view);
			// Each resume builds a new client with the same options as onCreate, registers the
			// listener and starts it, then stores it in the locationClient field.
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption locationClientOption = new LocationClientOption();
			locationClientOption.setOpenGps(true);
			locationClientOption.setCoorType("bd09ll");
			locationClientOption.setScanSpan(1000);
			locationClient.setLocOption(locationClientOption);
			locationClient.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(TAG, "onSaveInstanceState");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d(TAG, "onStop");
	}
}
