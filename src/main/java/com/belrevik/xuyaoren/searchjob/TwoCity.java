/*
 * Second level of the city picker. It shows the children of the city key passed in the intent,
 * loaded on a background thread by TwoCityDataLoader while a loading dialog shows; TwoCityHandler
 * is built around this activity. A tapped entry is saved to the "city" preferences. A leaf entry
 * closes this screen and City; an entry with children opens ThreeCity for that key. instance is
 * public so that ThreeCity can finish this screen.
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

public class TwoCity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	public static TwoCity instance;
	private Button backButton;
	MyApplication app;
	ListView listView;
	private TextView titleView;
	String cityKey;
	LoadingDialog loadingDialog;
	private String selectedName;

	String[] keys,childKeys = null;
	/**
	 * names maps a key to its display name, and children maps a key to a String[] of child keys;
	 * as raw Maps, both need casts on every lookup.
	 */
	Map names,children;
	Handler handler = new TwoCityHandler(this);
	Runnable loader = new TwoCityDataLoader(this);
	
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
	/**
	 * Hides the category header, binds the views, reads citykey and title from the intent and
	 * wires the back button. It must run after setContentView and after instance is set, because
	 * instance is used as the click listener.
	 */
	private void registerActivity() {
		try {
		((android.widget.RelativeLayout)findViewById(R.id.category_layout)).setVisibility(View.GONE);
		this.listView = (ListView)findViewById(R.id.category_list);
		backButton = (Button)findViewById(R.id.finish);
		titleView = (TextView)findViewById( R.id.title );
		Intent intent = getIntent();
		cityKey = intent.getStringExtra("citykey");
		System.out.println("俺是看减肥卡萨减肥开始的"+intent.getStringExtra("title"));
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

		registerActivity();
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
			selectedName = (String)names.get(((String[])children.get(cityKey))[position]);

			/*城市*/
			SharedPreferences preferences = this.getSharedPreferences("city", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("cityid", ((String[])children.get(cityKey))[position]);
			editor.putString("city", selectedName);
			//二级地址
			editor.putString("hujicityid", ((String[])children.get(cityKey))[position]);
			editor.commit();


			// A key with no entry in children is a leaf: this screen and City are finished. If
			// City.instance is null, the exception is caught after this screen has finished.
			if(children.get( ((String[])this.children.get(cityKey) )[ position ] ) == null ) {
				System.out.println(((String[])children.get(cityKey))[position]+":"+selectedName);
				this.finish();
				City.instance.finish();

			}
			else {
				// Passes the chosen key as citykey and its display name as title, the same extras
				// this screen read, so ThreeCity can repeat the lookup one level down.
				Intent intent = new Intent(instance,ThreeCity.class);
				intent.putExtra("citykey", ((String[])children.get(cityKey))[position]);
				intent.putExtra("title", selectedName);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
