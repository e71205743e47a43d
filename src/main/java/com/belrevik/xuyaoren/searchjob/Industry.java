/*
 * Shows a single-level list of industries and stores the one the user taps. onCreate shows a
 * loading dialog, binds the header and back views, then starts loadRunnable on a new thread;
 * handler and loadRunnable are both built with this activity. A tapped row saves its code and name
 * to the "industry" preferences, sets "industry" in "select" to false, and closes the screen.
 * Unlike the city and function screens, it opens no KeyValueStore and has no second level.
 */
package com.belrevik.xuyaoren.searchjob;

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

public class Industry extends BaseActivity implements View.OnClickListener,  AdapterView.OnItemClickListener{
	private RelativeLayout headerLayout;
    private TextView titleText, headerText;
	private Button backButton;
	private String selectedName;
	ListView listView;
	LoadingDialog loadingDialog;
	MyApplication app;
	static Industry instance;
	/**
	 * A position indexes industryCodes and the code found there keys industryNames, so both must
	 * be filled before a row is tapped.
	 */
	String[] industryCodes;
	Map industryNames;
	Handler handler = new IndustryHandler(this);
	
	Runnable loadRunnable = new IndustryLoader(this);
	
	private void initViews() {
		try {
			headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
			headerText = (TextView)findViewById(R.id.header_text);
			headerText.setText("所有行业");
			// instance is assigned in onCreate before initViews runs, so the listeners get this
			// activity.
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
				// The header tap marks "industry" true in "select" and closes; the back button
				// closes without writing anything.
				case R.id.header_layout:
					SharedPreferences.Editor select = getSharedPreferences("select", MODE_PRIVATE).edit();
					select.putBoolean("industry", true);
					select.commit();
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
		// Reuses the function layout, so this screen finds the same header, list and back view ids
		// as the function list.
		setContentView(R.layout.function);
		instance = this;
		try {
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			initViews();
			app = (MyApplication)getApplication();
			new Thread(loadRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onDestroy() {
		// Nothing else is released here, since this screen opens no store.
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		try {
			// The position gives the code and the code gives the name; a code missing from
			// industryNames saves null as "industry".
			selectedName = (String) industryNames.get(industryCodes[position]);
			SharedPreferences.Editor industryEditor = getSharedPreferences("industry", MODE_PRIVATE).edit();
			industryEditor.putString("industryid", industryCodes[position]);
			industryEditor.putString("industry", selectedName);
			industryEditor.commit();
		
		
			SharedPreferences.Editor selectEditor = getSharedPreferences("select",MODE_PRIVATE).edit();
			selectEditor.putBoolean("industry", false);
			selectEditor.commit();		
		
			// There is no second level for industries, so every tap that saves without an
			// exception ends the screen.
			finish();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
