/*
 * Lists the user's job application records. onCreate reads the saved uid and the title, wires the
 * back button and starts loadTask on a new thread. records and listView are package fields that
 * AskRecordHandler uses to attach a RecordAdapter. Tapping a row opens JobContent for that
 * record's job ID.
 */
package com.belrevik.xuyaoren.record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.searchjob.JobContent;
import com.belrevik.xuyaoren.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AskRecord extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Static so the handler can use it as the toast Context and the item-click listener.
	 */
	static AskRecord instance;
	private Button backButton;
	private TextView titleView;
	ListView listView;
	MyApplication app;
	
	/**
	 * 记录列表
	 */
	List records = new ArrayList();
	/**
	 * 载入记录分块UI线程
	 */
	Handler handler = new AskRecordHandler(this);
	/**
	 * 载入记录线程
	 */
	Runnable loadTask = new AskRecordRunnable(this);
	/**
	 * 用户注册标识
	 */
	String uid;
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.com_title_back);
			titleView = (TextView) findViewById(R.id.ask_record_title);
			// Read from the "loginstate" preferences, falling back to "0" when no uid was saved.
			uid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("uid", "0");
			listView = (ListView) findViewById(R.id.ask_record_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		// The screen's title comes from the "title" extra of the launching intent.
		titleView.setText(getIntent().getStringExtra("title"));
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(instance);
	}
	
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.com_title_back:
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
		setContentView(R.layout.ask_record);
		// Set before initViews and bindListeners, because bindListeners registers instance as the
		// click listener.
		instance = this;
		try {
			app = (MyApplication) getApplication();
			initViews();
			bindListeners();
			initTitle();
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		try {
			Intent intent = new Intent(instance, JobContent.class);
			// position indexes records, and its id is the job ID passed to JobContent.
			intent.putExtra("id", ((RecordItem) records.get(position)).getId());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
