/*
 * Screen listing the user's saved jobs. onCreate sets up the views and the back listener, shows
 * the title passed in the intent, then starts loadRunnable on a background thread. SaveJobHandler
 * later attaches a JobAdapter over jobs and routes row clicks here, and a click opens JobContent
 * with that job's id.
 */
package com.belrevik.xuyaoren.job;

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
import com.belrevik.xuyaoren.searchjob.JobContent;
import com.belrevik.xuyaoren.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SaveJob extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Static reference that this class and its handler use as context, toast owner and listener;
	 * it must be set before bindListeners runs.
	 */
	static SaveJob instance;
	MyApplication app;
	private Button backButton;
	private TextView titleView;

	List jobs = new ArrayList();
	/**
	 * Built while the activity is constructed, so it is bound to the looper of the thread that
	 * creates the activity.
	 */
	Handler handler = new SaveJobHandler(this);

	Runnable loadRunnable = new LoadRunnable(this);
	String userId;
	ListView listView;

	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.back_button);
			titleView = (TextView) findViewById(R.id.save_job_title);

			SharedPreferences sp = getSharedPreferences("loginstate",
					MODE_PRIVATE);
			// Falls back to "0" when no uid is stored.
			userId = sp.getString("uid", "0");
			listView = (ListView) this.findViewById(R.id.job_list);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showTitleFromIntent() {
		try {
			Intent i = getIntent();
			String title = i.getStringExtra("title");
			titleView.setText(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			backButton.setOnClickListener(instance);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		try {
			switch (v.getId()) {
			case R.id.back_button:
				finish();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_job);
		// Must come before bindListeners, which registers instance as the back button's listener.
		instance = this;
		try {
			app = (MyApplication) getApplication();
			initViews();

			bindListeners();
			showTitleFromIntent();

			new Thread(loadRunnable).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		try {
			Intent intent = new Intent(instance, JobContent.class);
			// The position indexes jobs directly, which matches the rows because the adapter is
			// built over this same list.
			JobItem item = (JobItem) jobs.get(position);
			String id = item.getId();
			intent.putExtra("id", id);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
