/*
 * Shows the second level of cities under the "citykey" extra and stores the one the user picks.
 * onCreate shows a loading dialog, hides the all-cities row, reads the title and key, and starts
 * TwoCityLoader on a separate thread; TwoCityHandler receives this activity. A tap saves the
 * city's id and name to "city_huji". It then either closes this screen and City, or opens
 * ThreeCity for the next level.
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
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.Map;

public class TwoCity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * 二级城市页面 instance:这是当前正在运行的Activity
	 */
	public static TwoCity instance = null;

	private Button backButton;
	ListView listView;
	Map names;
	String[] cityIds;
	/**
	 * Maps a parent id to its child ids; an id with no entry has no lower level.
	 */
	Map<String, String[]> subCities;

	MyApplication app;
	private String selectedName;
	String[] pendingIds = null;

	private TextView titleText;
	String cityKey;

	// ---------------------创建一个Handler用于处理获得的数据----------------
	Handler handler = new TwoCityHandler(this);

	// --------------采用Runnable获得数据-----------------
	Runnable loader = new TwoCityLoader(this);
	LoadingDialog loadingDialog;

	// --------------为Activity中的各组件初始化------------------
	private void registerActivity() {
		try {
			((RelativeLayout) this.findViewById(R.id.allCityLayout))
					.setVisibility(View.GONE);
			listView = (ListView) this.findViewById(R.id.cityListView);

			backButton = (Button) findViewById(R.id.leftButton);
			titleText = ((TextView) this.findViewById(R.id.headerText));
			Intent intent = getIntent();

			cityKey = intent.getStringExtra("citykey");

			System.out.println("俺是看减肥卡萨减肥开始的"+intent.getStringExtra("title"));
			titleText.setText(intent.getStringExtra("title"));
			backButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------点击响应事件----------------------------------------------
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftButton:
			finish();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_list);
		instance = this;
		try {
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			registerActivity();
			app = (MyApplication) this.getApplication();
			new Thread(loader).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 二级城市列表的点击事件
	public void onItemClick(AdapterView adapterView, View view,
			int townIndex, long id) {
		// This lookup runs before the try, so a missing cityKey entry or a bad index throws out of
		// onItemClick uncaught.
		selectedName = (String) names
				.get(this.subCities.get(cityKey)[townIndex]);
		try {
			SharedPreferences preferences = getSharedPreferences(
					"city_huji", MODE_PRIVATE);
			// 获取编辑器
			SharedPreferences.Editor cityEditor = preferences.edit();
			// The chosen id goes under both "cityid" and "hujicityid". For children {a, b} of
			// cityKey, row 0 stores a.
			cityEditor.putString("cityid",
					this.subCities.get(cityKey)[townIndex]);
			cityEditor.putString("city", selectedName);
			cityEditor.putString("hujicityid",
					this.subCities.get(cityKey)[townIndex]);
			cityEditor.commit();
			// 判断该城市(区域)是否有下级城市(区域)
			if (subCities.get(this.subCities.get(cityKey)[townIndex]) == null) {
				// 没有下级城市的情况
				System.out.println(this.subCities.get(cityKey)[townIndex]
						+ ":" + selectedName);
				finish();
				// Finishes the City screen held in its static instance. If that instance is null,
				// the exception is caught after this screen's finish.
				City.instance.finish();
			} else {
				// 有下级城市的情况
				Intent intent = new Intent(instance, ThreeCity.class);
				// The chosen id becomes ThreeCity's citykey, and ThreeCity uses it to look up its
				// children in its own subCities.
				intent.putExtra("citykey",
						this.subCities.get(cityKey)[townIndex]);
				intent.putExtra("title", selectedName);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
