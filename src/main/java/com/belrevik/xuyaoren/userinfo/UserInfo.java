/*
 * Shows a selectable list of options fetched from the server and saves the user's choice for the
 * screen that opened it. onCreate shows a loading dialog and starts UserInfoLoader on a worker
 * thread. The loader fills ids and userClassNames and then signals UserInfoHandler, which binds
 * UserInfoAdapter on the main thread. A tap stores the chosen name and id in SharedPreferences and
 * finishes the activity.
 */
package com.belrevik.xuyaoren.userinfo;

import android.content.Context;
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

public class UserInfo extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	ListView listView;
	private Button backButton;
	MyApplication app;
	/**
	 * Option ids in display order. A list position indexes this array, and each id is also the key
	 * into userClassNames.
	 */
	String ids[];
	Map userClassNames;
	private KeyValueStore store;
	private String selectedName;
	Intent intent;
	LoadingDialog loadingDialog;
	/**
	 * Set in onCreate before initViews runs, because initViews registers it as the back button's
	 * listener. The adapter and the handler also use it as a Context.
	 */
	static UserInfo instance;
	Handler handler = new UserInfoHandler(this);
	Runnable loadTask = new UserInfoLoader(this);

	/** 初始化控件 */
	private void initViews() {
		try {
			// 隐藏底部tab标签
			RelativeLayout bottomtab = (RelativeLayout) findViewById(R.id.bottomtab);
			bottomtab.setVisibility(View.GONE);
			listView = (ListView) findViewById(R.id.userinfo_list);

			backButton = (Button) findViewById(R.id.back_btn);
			// 初始化文本标题
			titleView = (TextView) findViewById(R.id.title);
			titleView.setText(getIntent().getStringExtra("title"));
			backButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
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
		try {
			setContentView(R.layout.userinfo);
			intent = getIntent();
			instance = this;
			store = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			initViews();
			app = (MyApplication) getApplication();
			// The network call runs off the main thread, and its results come back only through
			// handler.
			new Thread(loadTask).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			store.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The caller's "key" extra is used twice: as the preference file name and as the entry
			// name for the label. The id goes under the "keyid" extra. commit() writes
			// synchronously, so the values are stored before finish() returns control to the
			// caller.
			selectedName = (String) userClassNames.get(ids[position]);
			SharedPreferences preferences = getSharedPreferences(
					intent.getStringExtra("key"), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(intent.getStringExtra("key"), selectedName);
			editor.putString(intent.getStringExtra("keyid"), ids[position]);
			editor.commit();
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
