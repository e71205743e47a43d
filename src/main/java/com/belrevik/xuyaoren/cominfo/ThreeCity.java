/*
 * Shows the third level of cities under the "citykey" extra and stores the one the user picks.
 * onCreate shows a loading dialog, hides the all-cities row, reads the title and key, and starts
 * ThreeCityFetchTask on a separate thread; ThreeCityHandler receives this activity. A tap writes
 * the town's id and name into "city_huji". When that town has no lower level, the tap also closes
 * this screen together with City and TwoCity.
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

public class ThreeCity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	static ThreeCity instance = null;
	private Button backButton;
	ListView listView;
	Map names;
	String[] cityIds;
	/**
	 * subCities maps a parent id to an array of its child ids, and names maps an id to its display
	 * name.
	 */
	Map subCities;

	MyApplication app;
	private String selectedName;
	String[] pendingIds = null;

	private TextView titleText;
	String cityKey;

	// ---------------------创建一个Handler用于处理获得的数据----------------
	Handler handler = new ThreeCityHandler(this);

	// --------------采用Runnable获得数据-----------------
	Runnable loader = new ThreeCityFetchTask(this);
	LoadingDialog loadingDialog;

	// --------------为Activity中的各组件初始化------------------
	private void initViews() {
		try {
			((RelativeLayout) this.findViewById(R.id.allCityLayout))
					.setVisibility(View.GONE);
			listView = (ListView) this.findViewById(R.id.cityListView);

			backButton = (Button) findViewById(R.id.leftButton);
			titleText = ((TextView) this.findViewById(R.id.headerText));
			Intent intent = getIntent();

			cityKey = intent.getStringExtra("citykey");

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
			initViews();
			app = (MyApplication) this.getApplication();
			new Thread(loader).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 三级城市列表的点击事件
	public void onItemClick(AdapterView adapterView, View view,
			int townIndex, long id) {
		try {
			// The row index selects among the children of cityKey. If subCities maps cityKey to
			// {a, b, c}, row 1 picks b, and its name is names.get(b).
			selectedName = (String) names
					.get(((String[]) this.subCities.get(cityKey))[townIndex]);
			SharedPreferences preferences = getSharedPreferences(
					"city_huji", MODE_PRIVATE);
			// 获取编辑器
			SharedPreferences.Editor cityEditor = preferences.edit();
			// The same id is saved under both "three_cityid" and "hujithree_cityid".
			cityEditor.putString("three_cityid",
					((String[]) this.subCities.get(cityKey))[townIndex]);
			cityEditor.putString("three_city", selectedName);
			cityEditor.putString("hujithree_cityid",
					((String[]) this.subCities.get(cityKey))[townIndex]);
			cityEditor.commit();
			// 判断该城市(区域)是否还有下级城市(区域)
			if (subCities.get(((String[]) this.subCities.get(cityKey))[townIndex]) == null) {
				// 没有下级城市的情况
				System.out.println(((String[]) this.subCities.get(cityKey))[townIndex]
						+ ":" + selectedName);
				// This screen finishes first, then City and TwoCity through their static
				// instances. If either instance is null, the exception is caught here after this
				// screen has already called finish.
				finish();
				City.instance.finish();
				TwoCity.instance.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
