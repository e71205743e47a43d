/*
 * Shows a list of cities and stores the one the user taps. onCreate shows a loading dialog, opens
 * a KeyValueStore, binds the header and back views, then starts loadRunnable on a new thread;
 * handler and loadRunnable are both built with this activity. A tapped row saves its code and name
 * to the "city" preferences and sets the "city" flag in "select" to false. It then either finishes
 * or opens TwoCity for that code's second level. The static instance is passed as context and
 * listener throughout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.Map;

public class City extends BaseActivity implements View.OnClickListener,  AdapterView.OnItemClickListener{
	private RelativeLayout headerLayout;
    private TextView titleText, headerText;
	private Button backButton;
	private KeyValueStore dbHelper;
	private String selectedName;
	ListView listView;
	LoadingDialog loadingDialog;
	MyApplication app;
	public static City instance;
	/**
	 * A list position indexes cityCodes, and the code found there keys cityNames and subCityMap,
	 * so onItemClick needs all three set before any row is tapped.
	 */
	String[] cityCodes;
	Map cityNames, subCityMap;
	Handler handler = new CityHandler(this);
	
	Runnable loadRunnable = new CityLoader(this);
	
	private void registerActivity() {
		try {
			headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
			headerText = (TextView)findViewById(R.id.header_text);
			headerText.setText("所有城市");
			// instance must already hold this activity, so onCreate assigns it before calling
			// registerActivity.
			headerLayout.setOnClickListener(instance);
			listView = (ListView) findViewById(R.id.listview);
			backButton = (Button) findViewById(R.id.back_btn);
			
			titleText = (TextView) findViewById(R.id.title_text);
			titleText.setText(getIntent().getStringExtra("title"));
			backButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		try {
			switch(v.getId()) {
				// The header tap and the back button both just close the screen and write no
				// preferences.
				case R.id.header_layout:
					finish();
					break;
				case R.id.back_btn:
					finish();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_job_city);
		// Assigned first because every later step passes instance as context or listener.
		instance = this;
		try {
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			dbHelper = new KeyValueStore(instance);
			registerActivity();
			app = (MyApplication)getApplication();
			new Thread(loadRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// If onCreate failed before the store was created, dbHelper is null and the resulting
			// exception is caught here.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position selects the code and the code selects the display name; a code missing from
		// cityNames yields null, which is then saved as "province".
		selectedName = (String) cityNames.get(cityCodes[position]);
		try
		{
			// commit writes synchronously, so the saved choice is stored
			// before finish or startActivity runs.
			SharedPreferences.Editor cityEditor = getSharedPreferences("city", MODE_PRIVATE).edit();
			cityEditor.putString("provinceid",cityCodes[position]);
			cityEditor.putString("province", selectedName);
			cityEditor.commit();
				
			SharedPreferences.Editor select = getSharedPreferences("select", MODE_PRIVATE).edit();
			select.putBoolean("city", false);
			select.commit();		
				
			// No entry in subCityMap means the city has no second level, so the choice is final
			// and the list closes. Otherwise TwoCity opens with the name as title and the code as
			// citykey, and this screen stays on the stack.
			if (subCityMap.get(cityCodes[position]) == null){
				System.out.println(cityCodes[position] + ":" + selectedName);
				finish();
			}else{			
				
				Intent intent = new Intent(instance, TwoCity.class);
				System.out.println("selectIndustry" + selectedName);
				intent.putExtra("title", selectedName);
				intent.putExtra("citykey", cityCodes[position]);
				startActivity(intent);
						
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
