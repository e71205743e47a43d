/*
 * Shows the project-experience entries of a resume and lets the user add, open or delete them.
 * onCreate reads the uid and the views, shows a loading dialog and runs loadTask on a new thread.
 * loadTask, deleteTask and handler are each built from this activity and work through its fields,
 * such as items, selectedId, deleteResult and loadingDialog. A tap on a row records that entry's
 * id and opens a two-choice dialog, and onRestart runs the load again after ProjectExp or another
 * screen returns.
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
import com.belrevik.xuyaoren.resume.ResumeProjectEntry;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ProjectExpList extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Raw list that the rows are read from; onItemClick casts each element to ResumeProjectEntry,
	 * so any other type stored here throws at tap time and is only printed by the catch.
	 */
	@SuppressWarnings("rawtypes")
	List items = new ArrayList();
	Handler handler = new ProjectExpListHandler(this);
	Runnable loadTask = new ProjectExpLoadTask(this);
	Runnable deleteTask = new DeleteProjectExpTask(this);
	/**
	 * Set in onCreate and used as the Context and listener for dialogs and views; it holds the
	 * most recently created instance.
	 */
	static ProjectExpList activity;
	Button actionButton;
	String uid;
	/**
	 * Set from the tapped row before the action dialog opens, so code reached from that dialog
	 * sees the chosen entry.
	 */
	String selectedId;
	int deleteResult;	
	LoadingDialog loadingDialog;
	private TextView titleView;
	private TextView addHint;
    private LinearLayout addLayout;
    private Button backButton;
	MyApplication app;
	protected String pendingId;
	ListView expList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.project_list);
		activity = ProjectExpList.this;
		try {
			app = (MyApplication) getApplication();
			initViews();
			// The dialog is shown before the loader thread starts, so it covers the whole load.
			loadingDialog = LoadingDialog.create(activity);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			new Thread(this.loadTask).start();
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		try {
			SharedPreferences uidStore = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// Falls back to "0" when no login state is stored.
			uid = uidStore.getString("uid", "0");
			actionButton = (Button) findViewById(R.id.btn_action);
			expList = (ListView) findViewById(R.id.list_items);
			addLayout = (LinearLayout) findViewById(R.id.btn_add_experience);
			addHint = (TextView) findViewById(R.id.tv_add_experience);
			titleView = (TextView) findViewById(R.id.tv_title);
			titleView.setText(getIntent().getStringExtra("title"));
			backButton = (Button) findViewById(R.id.btn_back);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			addHint.setText("添加项目经历");
			addLayout.setOnClickListener(activity);
			backButton.setOnClickListener(activity);
			expList.setOnItemClickListener(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_add_experience:
				// A new entry opens with every field blank and an empty id; only eid is carried
				// over from this screen's own intent.
				Intent addIntent = new Intent(activity, ProjectExp.class);
				addIntent.putExtra("id", "");
				addIntent.putExtra("eid", getIntent().getStringExtra("eid"));//获取经历id
				addIntent.putExtra("sdate", "");
				addIntent.putExtra("edate", "");
				addIntent.putExtra("name", "");
				addIntent.putExtra("sys", "");
				addIntent.putExtra("title", "");
				addIntent.putExtra("content", "");
				startActivity(addIntent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// The loader replaces the earlier entries on the main thread when the reload lands.
			new Thread(this.loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// position indexes items directly, so items must keep the same order as the rows the
			// list shows.
			this.selectedId = ((ResumeProjectEntry)items.get(position)).getId();
			final String[] operates = new String[] { "删除此项", "进入查看"};
			// The item listener receives the option labels and the row position, and the cancel
			// button has its own listener.
			new AlertDialog.Builder(activity).setItems(operates,
					new ProjectExpItemClickListener(this, operates, position))
					.setPositiveButton("取消", new ProjectExpListCancelListener(this))
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
