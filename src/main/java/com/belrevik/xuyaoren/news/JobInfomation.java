/*
 * Activity that shows job-news categories in a grid and opens NewsList for the tapped one.
 * onCreate shows a loading dialog, binds the views and runs JobLoadTask on a new thread.
 * JobInfomationHandler then binds the categories list to the grid or reports a network error,
 * closing the dialog either way. The static instance set in onCreate is what the handler uses as
 * context and as the grid's click listener.
 */
package com.belrevik.xuyaoren.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class JobInfomation extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	static JobInfomation instance;
	MyApplication app;
	List categories;
	Handler handler;
	Runnable loadTask;
	GridView categoryGrid;
	private Button backButton;
	LoadingDialog dialog;

	/**
	 * The handler and the load task are built before onCreate, and both hold this activity.
	 */
	public JobInfomation() {
		categories = new ArrayList();
		handler = new JobInfomationHandler(this);
		loadTask = new JobLoadTask(this);
	}

	private void initViews() {
		try {
			categoryGrid = (GridView) findViewById(R.id.categories_grid);
			backButton = (Button) findViewById(R.id.back_btn);
			backButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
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
		setContentView(R.layout.activity_job_infomation);
		try {
			app = (MyApplication) getApplication();
			// Set before LoadingDialog.create and before the load starts, because the dialog and
			// JobInfomationHandler both use this static reference.
			instance = this;
			dialog = LoadingDialog.create(instance);
			dialog.setMessage("数据加载中，请稍后");
			dialog.show();
			initViews();
			// Started after initViews, so categoryGrid is assigned before the handler binds an
			// adapter to it.
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// Sends the tapped category's id as "nid" and its name as "name"; NewsList uses "name"
			// for its title and to decide whether its category button stays visible.
			Intent intent = new Intent(instance, NewsList.class);
			intent.putExtra("nid", ((JobCategory) categories.get(position))
					.getId());
			intent.putExtra("name", ((JobCategory) categories.get(position))
					.getName());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
