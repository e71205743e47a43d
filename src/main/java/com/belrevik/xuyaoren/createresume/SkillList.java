/*
 * Lists a resume's skill entries and lets the user add, delete or open one. onCreate binds the
 * views, shows a loading dialog and runs loadTask on a worker thread. A fresh thread reruns
 * loadTask on every onRestart, so coming back from the add screen reloads the rows. Tapping a row
 * records its skill id and opens a two-item dialog whose listener gets this activity and the row
 * position. The static activity field is the listener and dialog context for every view, so it
 * must be set before the views are bound.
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
import com.belrevik.xuyaoren.resume.ResumeSkillInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SkillList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Button backButton;
	private LinearLayout addLayout;
	private TextView titleView;
	String userId;

	MyApplication app;

	/**
	 * Raw list read by position in onItemClick, where each element is cast to ResumeSkillInfo; a
	 * wrong type or an out-of-range position throws there and is caught and printed.
	 */
	List skills = new ArrayList();
	ListView listView;

	Handler handler = new SkillListHandler(this);
	protected String tag;
	LoadingDialog loadingDialog;

	Runnable loadTask = new SkillListLoadTask(this);
	Runnable removeTask = new DeleteSkillTask(this);

	Button actionButton;
	/**
	 * Id of the skill in the row last tapped, overwritten on each tap.
	 */
	String selectedSkill;
	int deleteResult;
	private TextView headerText;

	// 初始化组件

	private void initViews() {
		try {
			SharedPreferences sp = getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);
			// userId is "0" when loginstate holds no uid, so it is never null after this line
			// runs.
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
			headerText.setText("添加技能");
			// Every listener is the static activity rather than this; that works only because
			// onCreate assigns activity before calling bindListeners.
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
				Intent skillAddIntent = new Intent(activity, Skill.class);
				// The add screen gets an empty id and the same eid this list was opened with.
				skillAddIntent.putExtra("id", "");
				skillAddIntent.putExtra("eid", getIntent()
						.getStringExtra("eid"));

				startActivity(skillAddIntent);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static SkillList activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumesectionlist);
		activity = this;
		try {
			app = (MyApplication) this.getApplication();
			initViews();

			// The dialog is shown before the load thread starts and is not dismissed in this
			// method.
			loadingDialog = LoadingDialog.create(activity);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();

			Thread thread = new Thread(loadTask);
			thread.start();
			// Listeners are bound only after the load thread has started; if initViews threw
			// partway, the null views make bindListeners fail inside its own catch.
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// position is the clicked row, so skills must keep the same order as the list rows.
			ResumeSkillInfo info = (ResumeSkillInfo) skills.get(position);
			selectedSkill = info.getId();

			String[] items = { "删除此项", "进入查看" };

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setItems(items, new SkillItemClickListener(this, items, position))
					.setPositiveButton("取消", new SkillListCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// The loader replaces the rows when the reload lands. No loading dialog is shown for
			// this reload.
			Thread thread = new Thread(loadTask);
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
