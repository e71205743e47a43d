/*
 * Lists a resume's training entries and lets the user add, delete or open one. onCreate shows a
 * loading dialog and runs loadTask on a worker thread, and onRestart runs it again so the list
 * reloads after returning from the edit screen. Tapping a row stores its section id and shows a
 * delete-or-view dialog handled by a listener given this activity and the row position. Views use
 * the static activity as their listener, so onCreate sets it first.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.resume.ResumeSection;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TrainExpList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Button backButton;
	private LinearLayout addLayout;
	private TextView titleView;
	String userId;

	MyApplication app;

	/**
	 * Untyped list: onItemClick casts each element to ResumeSection, and a wrong type or stale
	 * position throws an exception there that is caught and printed.
	 */
	List items = new ArrayList();
	ListView listView;

	Handler handler = new TrainExpListHandler(this);
	protected String tag;
	LoadingDialog loadingDialog;

	Runnable loadTask = new TrainExpListLoadTask(this);
	Runnable removeTask = new DeleteTrainingTask(this);

	Button actionButton;
	String selectedId;
	int deleteResult;
	private TextView headerText;

	private void initViews() {
		try {
			SharedPreferences sp = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// userId is "0" when no uid is stored under loginstate.
			userId = sp.getString("uid", "0");
			actionButton = (Button) findViewById(R.id.titleText);
			listView = (ListView) findViewById(R.id.recordlist);
			addLayout = (LinearLayout) findViewById(R.id.addLayout);
			headerText = (TextView) findViewById(R.id.headerText);
			titleView = (TextView) findViewById(R.id.titlename);
			titleView.setText(getIntent().getStringExtra("title"));
			backButton = (Button) findViewById(R.id.backButton);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			headerText.setText("添加培训经历");
			addLayout.setOnClickListener(activity);
			// The static activity is the listener, so it must already be assigned; onCreate sets
			// it before calling this.
			listView.setOnItemClickListener(activity);
			backButton.setOnClickListener(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static TrainExpList activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumesectionlist);
		activity = this;

		try {
			app = (MyApplication) this.getApplication();
			initViews();
			// The loading dialog is shown before the load thread starts; nothing in this method
			// dismisses it.
			loadingDialog = LoadingDialog.create(activity);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();

			Thread thread = new Thread(loadTask);
			thread.start();

			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// The loader replaces the old rows when the reload lands.
			Thread thread = new Thread(loadTask);
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		try {
			switch (v.getId()) {
			case R.id.backButton:
				finish();
				break;
			case R.id.addLayout:
				Intent trainAddIntent = new Intent(activity, TrainExp.class);
				// Every extra that TrainExp.fillFields reads is set, even when empty: an empty
				// sdate or edate gives a blank date there, while a missing extra would make its
				// equals call throw.
				trainAddIntent.putExtra("id", "");
				trainAddIntent.putExtra("eid", getIntent().getStringExtra("eid"));
				trainAddIntent.putExtra("sdate", "");
				trainAddIntent.putExtra("edate", "");

				trainAddIntent.putExtra("name", "");
				trainAddIntent.putExtra("title", "");

				trainAddIntent.putExtra("content", "");
				startActivity(trainAddIntent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			// position indexes items, which must match the row order of the list.
			ResumeSection info = (ResumeSection) items.get(position);
			// The tapped row's section id stays in selectedId until the next tap.
			selectedId = info.getSectionId();

			String[] actions = { "删除此项", "进入查看" };

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setItems(actions, new TrainExpItemClickListener(this, actions, position))
					.setPositiveButton("取消", new TrainExpListCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
