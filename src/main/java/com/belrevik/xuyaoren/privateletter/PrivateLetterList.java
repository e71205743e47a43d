/*
 * Lists private letters. onCreate sets up the title bar and a loading dialog, then starts loadTask
 * on a new thread. The list, handler, dialog and ListView are package fields, so
 * PrivateLetterListHandler can fill the ListView from letters and cancel the dialog. Tapping a row
 * opens PrivateLetterContent with that letter's fields as extras.
 */
package com.belrevik.xuyaoren.privateletter;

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
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职咨询列表
 */
public class PrivateLetterList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Static so the handler can use the newest screen as the Context for toasts and as the
	 * item-click listener.
	 */
	static PrivateLetterList instance;
	private Button backButton;
	private TextView titleView;
	ListView listView;
	MyApplication app;
	
	/**
	 * The adapter is built over this same list, so a row position indexes it directly in
	 * onItemClick.
	 */
	List letters = new ArrayList();
	Handler handler = new PrivateLetterListHandler(this);
	LoadingDialog loadingDialog;
	/**
	 * 载入求职咨询的线程
	 */
	Runnable loadTask = new PrivateLetterListRunnable(this);
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.com_title_back);
			titleView = (TextView) findViewById(R.id.com_title_title);
			listView = (ListView) findViewById(R.id.pri_letter_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		titleView.setText("求职咨询列表");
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
		setContentView(R.layout.pri_letter_list);
		try {
			app = (MyApplication) getApplication();
			// Set before bindListeners, which passes instance as the click listener. If it were
			// set later, the listener would be null or an older screen.
			instance = this;
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.isShowing();
			initViews();
			initTitle();
			bindListeners();
			// Loading runs on its own thread instead of the main one.
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		try {
			Intent intent = new Intent(instance, PrivateLetterContent.class);
			// The keys "content", "name" and "nickname" must match what
			// PrivateLetterContent reads.
			intent.putExtra("content", ((PrivateLetter) letters.get(position)).getContent());
			// id and uid are passed too, although PrivateLetterContent reads only content, name
			// and nickname.
			intent.putExtra("id", ((PrivateLetter) letters.get(position)).getId());
			intent.putExtra("uid", ((PrivateLetter) letters.get(position)).getUid());
			intent.putExtra("name", ((PrivateLetter) letters.get(position)).getName());
			intent.putExtra("nickname", ((PrivateLetter) letters.get(position)).getNickname());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
