/*
 * Third level of the city picker. It shows the children of the city key passed in the intent,
 * loaded on a background thread by CityDataLoadTask while a loading dialog shows; ThreeCityHandler
 * is built around this activity. A tapped entry is saved to the "city" preferences. If that entry
 * has no children of its own, this screen, City and TwoCity are all finished.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.Map;

public class ThreeCity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	static ThreeCity instance;
	private Button backButton;
	MyApplication app;
	ListView listView;
	private TextView titleView;
	String cityKey;
	LoadingDialog loadingDialog;
	private String selectedName;

	String[] keys,childKeys = null;
	/**
	 * names maps a key to its display name, and children maps a key to the array of keys beneath
	 * it; onItemClick reads them this way.
	 */
	Map names; Map<String, String[]> children;
	Handler handler = new ThreeCityHandler(this);
	Runnable loader = new CityDataLoadTask(this);
	
	@Override
	public void onClick(View v) {
		try {
			switch(v.getId()) {
			case R.id.finish:this.finish();break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initViews() {
		try {
		((android.widget.RelativeLayout)findViewById(R.id.category_layout)).setVisibility(View.GONE);
		this.listView = (ListView)findViewById(R.id.category_list);
		backButton = (Button)findViewById(R.id.finish);
		titleView = (TextView)findViewById( R.id.title );
		Intent intent = getIntent();
		// cityKey chooses which child array onItemClick indexes; if the extra is missing, cityKey
		// is null.
		cityKey = intent.getStringExtra("citykey");
		titleView.setText(intent.getStringExtra("title"));
		backButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city_category_list);
		try {
		instance = this;
		
		loadingDialog = LoadingDialog.create(instance);
        loadingDialog.setMessage("数据加载中，请稍后");
        loadingDialog.show();
		
		initViews();
		app = (MyApplication)getApplication();
		new Thread(loader).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		try {
			// position indexes the key array stored under cityKey, and that key gives the display
			// name.
			selectedName = (String)names.get(children.get(cityKey)[position]);

			/*城市*/
			SharedPreferences preferences = this.getSharedPreferences("city", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The same key is stored as both three_cityid and hujithree_cityid; commit writes
			// synchronously, so the values are saved before any screen below is finished.
			editor.putString("three_cityid", children.get(cityKey)[position]);
			editor.putString("three_city", selectedName);
			//三级地址
			editor.putString("hujithree_cityid", children.get(cityKey)[position]);
			editor.commit();


			// A key with no entry in children is a leaf, and only then are the three picker
			// screens closed; otherwise the tap just saves and the screen stays open. If
			// City.instance or TwoCity.instance is null, the exception is caught after this screen
			// has already been finished.
			if(children.get( this.children.get(cityKey) [ position ] ) == null ) {
				System.out.println(children.get(cityKey)[position]+":"+selectedName);
				this.finish();
				City.instance.finish();
				TwoCity.instance.finish();	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
