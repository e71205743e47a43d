/*
 * Shows a list of job functions and stores the one the user taps. onCreate opens a KeyValueStore,
 * shows a loading dialog, binds the header and back views, then starts loadRunnable on a new
 * thread; handler and loadRunnable are both built with this activity. A tapped row saves its code
 * and name to the "function" preferences as job1id and job1 and sets "funcation" in "select" to
 * false. It then finishes or opens TwoFunction for the code's second level. The static instance
 * serves as context and listener.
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

public class Function extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private RelativeLayout headerLayout;
    private TextView titleText, headerText;
	private Button backButton;
	private KeyValueStore dbHelper;
	private String selectedName;
	ListView listView;
	LoadingDialog loadingDialog;
	MyApplication app;
	public static Function instance;
	/**
	 * Parallel lookup: a list position indexes functionCodes, and that code keys functionNames and
	 * subFunctionMap, so all three must be set before a row can be tapped.
	 */
	String[] functionCodes;
	Map functionNames, subFunctionMap;
	Handler handler = new FunctionHandler(this);
	
	Runnable loadRunnable = new JobFunctionLoader(this);
	
	private void registerActivity() {
		try {
			headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
			headerText = (TextView)findViewById(R.id.header_text);
			headerText.setText("所有职能");
			// Relies on instance already being this activity, which onCreate sets before calling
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
				// The header tap writes "funcation" as true to "select" before closing, while the
				// back button closes without writing; an item tap later sets the same key to
				// false.
				case R.id.header_layout:
					SharedPreferences.Editor select = getSharedPreferences("select", MODE_PRIVATE).edit();
					select.putBoolean("funcation", true);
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
		setContentView(R.layout.function);
		// Must come before the try block, because the dialog, the store and the listeners all
		// receive instance.
		instance = this;
		try {
			dbHelper = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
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
			// If onCreate threw before the store was created, dbHelper is null here and the
			// exception is caught.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		try {
			// The row position picks the code and the code picks the display name; a code absent
			// from functionNames stores null as "job1".
			selectedName = (String) functionNames.get(functionCodes[position]);
		
		
		SharedPreferences.Editor functionEditor = getSharedPreferences("function", MODE_PRIVATE).edit();
		functionEditor.putString("job1id", functionCodes[position]);
		functionEditor.putString("job1", selectedName);
		functionEditor.commit();
		
		SharedPreferences.Editor selectEditor = getSharedPreferences("select",MODE_PRIVATE).edit();
		selectEditor.putBoolean("funcation", false);
		selectEditor.commit();		
		
		// A code with no entry in subFunctionMap has no second level, so the choice is final and
		// the list closes. Otherwise TwoFunction opens with the name as title and the code under
		// "functionkey", leaving this screen on the stack.
		if (subFunctionMap.get(functionCodes[position]) == null){
			System.out.println(functionCodes[position] + ":" + selectedName);
			finish();
		}else{			
			
			Intent intent = new Intent(instance, TwoFunction.class);
			System.out.println("selectIndustry" + selectedName);
			intent.putExtra("title", selectedName);
			intent.putExtra("functionkey", functionCodes[position]);
			startActivity(intent);
					
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	
}
