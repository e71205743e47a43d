/*
 * Lists selectable company-scale options and saves the chosen one for the activity that started
 * it. onCreate shows a loading dialog and starts ComScaleLoader on a separate thread;
 * ComScaleHandler, which also receives this activity, handles the result. A tap writes the
 * option's name and id into preferences whose file and key names come from the starting intent,
 * then finishes. The all-options row and the back button finish without writing anything.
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

public class ComScale extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Set in onCreate before initViews, because initViews registers it as the click listener.
	 */
	static ComScale instance = null;
	private RelativeLayout layout;
	private TextView headerText;
	private Button backButton;
	ListView listView;
	/**
	 * names maps an option id to its display name, and ids gives the id for each list row.
	 */
	Map names;
	Intent intent;

	private KeyValueStore dataManager;
	MyApplication app;
	private String selectedName;
	private TextView titleText;
	String[] ids;

	// ---------------------创建一个Handler用于处理获得的数据----------------
	Handler handler = new ComScaleHandler(this);

	// --------------采用Runnable获得数据-----------------
	Runnable loader = new ComScaleLoader(this);
	LoadingDialog loadingDialog;

	// --------------为Activity中的各组件初始化------------------
	private void initViews() {
		layout = (RelativeLayout) findViewById(R.id.allCityLayout);
		headerText = (TextView) findViewById(R.id.allCityText);
		headerText.setText("规模不限");
		layout.setOnClickListener(instance);

		listView = (ListView) this.findViewById(R.id.cityListView);
		backButton = (Button) findViewById(R.id.leftButton);
		titleText = (TextView) this.findViewById(R.id.headerText);
		Intent intent = getIntent();
		titleText.setText(intent.getStringExtra("title"));
		backButton.setOnClickListener(instance);
	}

	// ------点击响应事件----------------------------------------------
	@Override
	public void onClick(View view) {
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
		setContentView(R.layout.activity_select_list);
		instance = this;
		// Kept in a field because onItemClick reads the "key" and "keyid" extras from it later.
		intent = getIntent();
		dataManager = new KeyValueStore(this);
		loadingDialog = LoadingDialog.create(instance);
		loadingDialog.setMessage("加载中，请稍后");
		loadingDialog.show();
		// 初始化导航条和listView
		initViews();
		app = (MyApplication) this.getApplication();

		new Thread(loader).start();
	}

	protected void onDestroy() {
		super.onDestroy();
		this.dataManager.close();
	}

	// 列表的点击事件
	@Override
	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// selectedName holds the name looked up in names. The id from ids is saved under the
		// "keyid" extra.
		selectedName = (String) names.get(ids[position]);
		// The "key" extra names both the preferences file and the key for the name. For example,
		// with key "k" and keyid "kid", tapping row 1 stores names.get(ids[1]) under "k" and
		// ids[1] under "kid", both in file "k".
		SharedPreferences preferences = getSharedPreferences(
				intent.getStringExtra("key"), MODE_PRIVATE);
		// 获取编辑器
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(intent.getStringExtra("key"), selectedName);
		editor.putString(intent.getStringExtra("keyid"), ids[position]);
		editor.commit();
		finish();
	}
}
