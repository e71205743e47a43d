/*
 * Second level of the job-function picker. It shows the children of the function key passed in the
 * intent, loaded on a background thread by TwoFunctionJobLoader while a loading dialog shows;
 * TwoFunctionHandler is built around this activity. A tapped entry is saved to the "function"
 * preferences. A leaf entry closes this screen and Function; an entry with children opens
 * ThreeFuction for that key. instance is public so that ThreeFuction can finish this screen.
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

public class TwoFunction extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	public static TwoFunction instance;
	private Button backButton;
	MyApplication app;
	ListView listView;
	private TextView titleView;
	String functionKey;
	LoadingDialog loadingDialog;
	private String selectedName;

	String[] keys,childKeys = null;
	/**
	 * names maps a key to its display name, and children maps a key to a String[] of child keys;
	 * as raw Maps, both need casts on every lookup.
	 */
	Map names,children;
	Handler handler = new TwoFunctionHandler(this);
	Runnable loader = new TwoFunctionJobLoader(this);
	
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
	 * Hides the category header, binds the views, reads functionkey and title from the intent and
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
		functionKey = intent.getStringExtra("functionkey");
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
		try {
		this.setContentView(R.layout.city_category_list);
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
			// position indexes the key array stored under functionKey, and that key gives the
			// display name.
			selectedName = (String)names.get(((String[])children.get(functionKey))[position]);

			/*职能*/
			SharedPreferences preferences = this.getSharedPreferences("function", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("job1_sonid", ((String[])children.get(functionKey))[position]);
			//二级职能
			editor.putString("job1_son", selectedName);
			// commit writes synchronously, so job1_sonid and job1_son are saved before any screen
			// is finished or opened.
			editor.commit();


			// A key with no entry in children is a leaf: this screen and Function are finished. If
			// Function.instance is null, the exception is caught after this screen has finished.
			if(children.get( ((String[])this.children.get(functionKey) )[ position ] ) == null ) {
				System.out.println(((String[])children.get(functionKey))[position]+":"+selectedName);
				this.finish();
				Function.instance.finish();

			}
			else {
				// Passes the chosen key as functionkey and its display name as title, the same
				// extras this screen read, so ThreeFuction can repeat the lookup one level down.
				Intent intent = new Intent(instance,ThreeFuction.class);
				intent.putExtra("functionkey", ((String[])children.get(functionKey))[position]);
				intent.putExtra("title", selectedName);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
