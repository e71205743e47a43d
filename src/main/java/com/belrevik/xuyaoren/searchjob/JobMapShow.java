/*
 * Shows job positions as numbered markers on a Baidu map around the user's live location. onCreate
 * sets up the layout, the map, and the marker-click and button listeners. It then configures and
 * starts a LocationClient that reports to locationListener every second, and runs a
 * LocationTaskRunnable on a background thread. addMarkers turns JobInfo entries with usable
 * coordinates into marker overlays and remembers each one by title in markerMap, so onCreate must
 * run first. The activity passes its pause, resume and destroy events on to the map view, and it
 * stops the location client on destroy.
 */
package com.belrevik.xuyaoren.searchjob;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobMapShow extends Activity {

	MapView mapView;

	BaiduMap baiduMap;

	LocationClient locationClient;

	BitmapDescriptor myLocationIcon;

	private MyLocationConfiguration.LocationMode locationMode;

	private Marker lastMarker;

	Map markerMap;

	/**
	 * Ten marker drawables, used in order by addMarkers. The icon index never wraps, so an
	 * eleventh usable entry indexes past the end, and the catch in addMarkers ends the loop there.
	 */
	int[] markerIcons = { R.drawable.icon_marka, R.drawable.icon_markb,
			R.drawable.icon_markc, R.drawable.icon_markd, R.drawable.icon_marke,
			R.drawable.icon_markf, R.drawable.icon_markg, R.drawable.icon_markh,
			R.drawable.icon_marki, R.drawable.icon_markj };

	InfoWindow infoWindow;

	MyApplication app;

	static JobMapShow instance = null;

	String searchText = "";

	MyLocationData locationData = null;

	public MapLocationListener locationListener = new MapLocationListener(this);

	private TextView tipView = null;

	View contentView = null;

	private View headerView = null;

	private View footerView = null;

	private View emptyView = null;

	private Button actionButton = null;

	RadioGroup.OnCheckedChangeListener checkedChangeListener = null;

	Button locateButton = null;

	boolean isLocating = false;

	boolean autoCenter = true;

	TextView titleView;

	TextView addressView;

	List<JobInfo> markerList = new ArrayList<JobInfo>();

	List overlayList = new ArrayList();

	/**
	 * These four bitmaps are decoded when the activity object is constructed, before onCreate
	 * runs.
	 */
	BitmapDescriptor firstIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
	BitmapDescriptor secondIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_markb);
	BitmapDescriptor thirdIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_markc);
	BitmapDescriptor fourthIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_markd);

	/**
	 * The handler is built with a reference to this activity, so it can reach its fields.
	 */
	Handler handler = new JobMapHandler(this);

	/**
	 * Each entry's getCity value is parsed as x and its getEducation value as y, and the point is
	 * LatLng(y, x), so y acts as latitude and x as longitude. Entries with a null or empty value
	 * are skipped without using up an icon. So are entries with either coordinate at zero or
	 * below. For example, with entries A (valid), B (empty), C (valid), A gets icon a with zIndex
	 * 0 and C gets icon b with zIndex 2.
	 */
	final void addMarkers(List jobList, List overlayList) {
		String location = "";
		
		try {
			// icons are handed out in order to the markers actually placed
			int iconIndex = 0;
			for (int i = 0; i < jobList.size(); i++) {
				location = ((JobInfo) jobList.get(i)).getCity();
				if ((((JobInfo) jobList.get(i)).getEducation() == null)
						|| (location == null) || location.equals("")
						|| ((JobInfo) jobList.get(i)).getEducation().equals("")) {
					continue;
				}
				// A non-numeric value makes parseFloat throw NumberFormatException. The catch
				// below prints it, and the remaining entries get no markers.
				double x = Float.parseFloat(((JobInfo) jobList.get(i))
						.getCity());
				double y = Float.parseFloat(((JobInfo) jobList.get(i))
						.getEducation());
				LatLng point = new LatLng(y, x);
				if (x <= 0 || y <= 0)
					continue;
				
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromResource(markerIcons[iconIndex]);
				MarkerOptions markerOptions = new MarkerOptions().position(point)
						.icon(bitmap).zIndex(i).draggable(true);
				lastMarker = (Marker) baiduMap.addOverlay(markerOptions);
				// Markers are keyed by title, so a duplicate title replaces the earlier entry in
				// markerMap, although both overlays stay on the map.
				markerMap.put(((JobInfo) jobList.get(i)).getTitle(), lastMarker);
				iconIndex++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Runnable createLocationRunnable() {
		return new LocationTaskRunnable(this);
	}

	/**
	 * Sets isLocating and registers locationListener with the client. It then asks for a fix,
	 * starts the client and shows a short toast. Any exception is printed and swallowed, so the
	 * caller gets no error.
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

	public void prepareView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
		instance = this;
		// markerMap must exist before any addMarkers call, because that method writes into it
		// without a null check.
		markerMap = new HashMap();
		setContentView(R.layout.activity_my_location);
		locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
		this.setTitle("定位功能");
		// These findViewById lookups depend on setContentView having run just above.
		locateButton = (Button) findViewById(R.id.ast_Button);
		
		locateButton.setOnClickListener(new JobMapClickListener(this));
		mapView = (MapView) this.findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new JobMarkerClickListener(this));
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// The options turn on GPS, request coordinates in Baidu's bd09ll latitude/longitude
		// system, and set a scan span of 1000 ms so the client reports about once a second.
		LocationClientOption locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true);
		locationClientOption.setCoorType("bd09ll");
		locationClientOption.setScanSpan(1000);
		locationClient.setLocOption(locationClientOption);
		locationClient.start();
		myLocationIcon = null;
		// Following mode keeps the map centred on each reported location, and the true flag turns
		// on the direction indicator.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				locationMode, true, myLocationIcon));
		prepareView();
		// The location task runs on its own thread, not the UI thread.
		new Thread(createLocationRunnable()).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		// The location client is stopped before the map view is destroyed, so the map has no
		// active location source while it is torn down.
		if (locationClient != null)
			locationClient.stop();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// A Baidu MapView has to receive the activity's pause, resume and destroy events, so each
		// override passes them on.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
