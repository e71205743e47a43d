/*
 * Lists a resume's work entries and lets the user add, delete or open one. onCreate shows a
 * loading dialog and starts loadTask on a worker thread; onRestart starts it again so the rows
 * reload when the user comes back from the edit screen. Tapping a row stores that record's id and
 * opens a delete-or-view dialog whose item listener gets this activity and the position. The
 * static activity field is assigned first in onCreate because every view listener is taken from
 * it.
 */
package com.belrevik.xuyaoren.createresume;

import android.annotation.SuppressLint;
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
import com.belrevik.xuyaoren.resume.ResumeRecord;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkExpList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	static WorkExpList activity;

	private Button backButton;
	private LinearLayout addLayout;
	private TextView titleView;

	/**
	 * Typed as ResumeRecord, so onItemClick needs no cast; a position past its end throws and is
	 * caught there.
	 */
	List<ResumeRecord> items = new ArrayList<ResumeRecord>();
	ListView listView;

	String userId;

	int deleteResult;

	MyApplication app;

	Button actionButton;

	protected String tag;
	LoadingDialog loadingDialog;

	String selectedId;

	@SuppressLint("HandlerLeak")
	Handler handler = new WorkExpListHandler(this);

	Runnable loadTask = new WorkExpListLoadTask(this);
	Runnable removeTask = new DeleteWorkTask(this);
	private TextView headerText;

	private void initViews() {
		try {
			SharedPreferences sp = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// userId is "0" when loginstate has no uid.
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
			headerText.setText("添加工作经历");
			addLayout.setOnClickListener(activity);
			backButton.setOnClickListener(activity);

			listView.setOnItemClickListener(activity);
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
				Intent workAddIntent = new Intent(activity, WorkExp.class);
				workAddIntent.putExtra("id", "");
				// eid is forwarded from this list's own intent. Every extra that
				// WorkExp.fillFields reads, department included, is set to empty, so that screen
				// finds no null and shows blank dates.
				workAddIntent.putExtra("eid", getIntent().getStringExtra("eid"));
				workAddIntent.putExtra("sdate", "");
				workAddIntent.putExtra("edate", "");

				workAddIntent.putExtra("name", "");
				workAddIntent.putExtra("department", "");
				workAddIntent.putExtra("title", "");

				workAddIntent.putExtra("content", "");
				startActivity(workAddIntent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumesectionlist);
		activity = this;

		try {
			app = (MyApplication) this.getApplication();
			initViews();

			loadingDialog = LoadingDialog.create(activity);
			loadingDialog.setMessage("加载中，请稍后");
			// The dialog is shown before the load thread starts and is not dismissed in this
			// method.
			loadingDialog.show();

			Thread thread = new Thread(loadTask);
			thread.start();

			// Listeners are bound after the thread starts, and each uses the static activity set
			// above.
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// position indexes items, which must match the row order of the list.
			ResumeRecord info = items.get(position);
			// selectedId keeps the tapped record's id until the next tap.
			selectedId = info.getRecordId();

			String[] actions = { "删除此项", "进入查看" };

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setItems(actions, new WorkExpItemClickListener(this, actions, position))
					.setPositiveButton("取消", new WorkExpListCancelListener(this)).show();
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
}
