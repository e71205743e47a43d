/*
 * Shows a list of top-level cities and stores the one the user picks. onCreate shows a loading
 * dialog and starts CityDataLoader on a separate thread. CityHandler later installs the list
 * adapter and makes this activity the item listener. A tap saves the city's id and name to the
 * "city_huji" preferences, then either finishes or opens TwoCity for a city that has a lower
 * level. TwoCity and ThreeCity read the static instance to finish this screen once the last level
 * is chosen.
 */
package com.belrevik.xuyaoren.cominfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.Map;

public class City extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Set in onCreate and still held after the activity ends. TwoCity and ThreeCity call finish on
	 * it.
	 */
	public static City instance = null;
	private RelativeLayout allCitiesLayout;

	private TextView allCitiesText;

	private Button backButton;

	ListView listView;
	/**
	 * names maps a city id to its display name, and cityIds gives the id for each list row. A
	 * non-null entry in subCities marks an id that has a lower level.
	 */
	Map names;
	Map subCities;

	private KeyValueStore dataManager;
	MyApplication app;
	private String selectedName;
	private TextView titleText;
	String[] cityIds;

	// ---------------------创建一个Handler用于处理获得的数据----------------
	Handler handler = new CityHandler(this);

	// --------------采用Runnable获得数据-----------------
	Runnable loader = new CityDataLoader(this);
	LoadingDialog loadingDialog;

	// --------------为Activity中的各组件初始化------------------
	private void registerActivity() {
		allCitiesLayout = (RelativeLayout) findViewById(R.id.allCityLayout);
		allCitiesText = (TextView) findViewById(R.id.allCityText);
		allCitiesText.setText("所有城市");
		allCitiesLayout.setOnClickListener(instance);

		listView = (ListView) this.findViewById(R.id.cityListView);
		backButton = (Button) findViewById(R.id.leftButton);
		titleText = (TextView) this.findViewById(R.id.headerText);
		Intent intent = getIntent();
		titleText.setText(intent.getStringExtra("title"));
		backButton.setOnClickListener(instance);

	}

	// ------点击响应事件----------------------------------------------
	public void onClick(View view) {
		// The all-cities row and the back button only finish; neither writes any preferences.
		switch (view.getId()) {
		case R.id.allCityLayout:
			finish();
			break;
		case R.id.leftButton:
			finish();
			break;

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		// This must be set before LoadingDialog.create and registerActivity, because both pass
		// instance on; set later, the click listeners would be null.
		instance = this;
		try {
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			dataManager = new KeyValueStore(this);
			registerActivity();
			app = (MyApplication) this.getApplication();

			// Loading runs off this thread. The tap listener is set in CityHandler's case 1,
			// together with the adapter, once the data is ready.
			new Thread(loader).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		this.dataManager.close();
	}

	// 城市列表的点击事件
	public void onItemClick(AdapterView adapterView, View view,
			int cityIndex, long id) {
		// A row index maps to an id through cityIds: for row 2, cityIds[2] is the key into both
		// names and subCities.
		selectedName = (String) names.get(cityIds[cityIndex]);
		SharedPreferences preferences = getSharedPreferences(
				"city_huji", MODE_PRIVATE);
		// 获取编辑器
		SharedPreferences.Editor cityEditor = preferences.edit();
		cityEditor.putString("provinceid", cityIds[cityIndex]);
		cityEditor.putString("province", selectedName);
		cityEditor.commit();
		// 改变select中city的值
		SharedPreferences selectPreferences = this.getSharedPreferences("select", MODE_PRIVATE);
		SharedPreferences.Editor selectEditor = selectPreferences.edit();
		// Every tap clears the "city" flag in the "select" preferences, whichever branch follows.
		selectEditor.putBoolean("city", false);
		selectEditor.commit();
		// 判断该城市(区域)是否有二级城市(区域)
		if (subCities.get(this.cityIds[cityIndex]) == null) {
			// 没有二级城市的情况
			System.out.println(cityIds[cityIndex] + ":" + selectedName);
			finish();
		} else {
			// 有二级城市的情况
			Intent intent = new Intent(instance, TwoCity.class);
			System.out.println("selectIndustry" + selectedName);
			intent.putExtra("title", selectedName);
			intent.putExtra("citykey", cityIds[cityIndex]);
			startActivity(intent);

		}
	}

}
