/*
 * Lists the entries of one resume section and lets the user add, open or delete one. onCreate
 * reads the user id from the "loginstate" preferences, shows a loading dialog and runs loadTask on
 * a new thread. Rows are held in the raw items list, which onItemClick reads as ResumeLinkEntry
 * objects. Tapping a row stores its id in selectedId and opens a two-option dialog handled by
 * OtherExpListClickListener. The add row opens OtherExp with empty fields, and onRestart reruns
 * loadTask.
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
import com.belrevik.xuyaoren.resume.ResumeLinkEntry;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OtherExpList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * Static reference to the latest instance, used as the listener and as the dialog context.
	 */
	static OtherExpList instance;
	ListView listView;
	MyApplication app;
	LoadingDialog loadingDialog;
	protected String entryId;
	int deleteResult;
	/**
	 * Id of the last tapped row. It is set before the option dialog opens so that the dialog's
	 * handlers can read it.
	 */
	String selectedId;
	String userId;
	private LinearLayout addLayout;
	Button actionButton;
	private Button backButton;
	private TextView titleView;
	private TextView addLabel;
	/**
	 * Raw list. onItemClick casts each element to ResumeLinkEntry, and a failed cast is caught
	 * there.
	 */
	List items = new ArrayList();
	
	//处理消息
	Handler handler = new OtherExpListHandler(this);
	
	//加载
	Runnable loadTask = new OtherExpListLoadTask(this);
		
	Runnable deleteTask = new OtherExpDeleteTask(this);
	
	//初始化View
	private void initViews()
	{
		try
		{
			SharedPreferences sp = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// Falls back to "0" when no user id is stored.
			userId = sp.getString("uid", "0");
			actionButton = (Button) findViewById(R.id.actionButton);
			listView = (ListView) findViewById(R.id.listView);
			addLayout = (LinearLayout) findViewById(R.id.addLayout);
			addLabel = (TextView) findViewById(R.id.addLabel);
			titleView = (TextView) findViewById(R.id.title);
			titleView.setText(getIntent().getStringExtra("title"));
			backButton = (Button) findViewById(R.id.backButton);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//绑定事件侦听器
	private void bindListeners()
	{
		try
		{
			addLabel.setText("添加其他");	
			this.addLayout.setOnClickListener(instance);
			backButton.setOnClickListener(instance);
			listView.setOnItemClickListener(instance);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//处理点击事件
	@Override
	public void onClick(View view)
	{
		try
		{
			switch(view.getId())
			{
				case R.id.backButton:
					finish();
				break;
				
				case R.id.addLayout:
					Intent intent = new Intent(instance, OtherExp.class);
					// Empty id, title and content open the editor for a new entry. The resume id
					// is forwarded under "eid" exactly as this screen received it.
					intent.putExtra("id", "");
					intent.putExtra("eid", getIntent().getStringExtra("eid"));
					intent.putExtra("title", "");
					intent.putExtra("content", "");
					startActivity(intent);
				break;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-创建
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_exp_list);
		instance = this;
		try
		{
			app = (MyApplication) getApplication();
			initViews();
			// The dialog is shown before the load thread starts. bindListeners runs after the
			// thread is started, so the list may fill before its listeners exist.
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			new Thread(loadTask).start();
			bindListeners();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//Item点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// The row lookup has to come before the next line, because the local array declared
			// there shadows the items field for the rest of the method.
			selectedId = ((ResumeLinkEntry) items.get(position)).getId();
			final String[] items = {"删除此项", "进入查看"};
			// The click listener receives the two option labels and the row position; the positive
			// button gets a separate cancel listener.
			new AlertDialog.Builder(instance).setItems(items, new OtherExpListClickListener(this, items, position)).setPositiveButton("取消", new OtherExpListCancelListener(this)).show();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-重启
	@Override
	protected void onRestart()
	{
		super.onRestart();
		try
		{
			// The loader replaces the rows. This reload shows no loading dialog, unlike the first
			// load in onCreate.
			new Thread(loadTask).start();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
