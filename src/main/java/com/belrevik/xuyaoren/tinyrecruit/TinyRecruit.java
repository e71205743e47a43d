/*
 * Paged list of recruitment ads with pull-up load-more. onCreate starts loading page 1 on a thread
 * through LoadPageRunnable and shows a loading dialog. pageIndex counts the pages requested so
 * far, and recruitItems holds the rows. Refresh and load-more post RefreshRunnable or
 * LoadMoreRunnable two seconds later, and onLoadFinished ends the list's loading state. Pausing
 * clears recruitItems, and onRestart reloads from page 1.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class TinyRecruit extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	private TextView titleView;
	private Button backButton;
	private Button issueButton;
	private EditText searchInput;
	XListView listView;
	RecruitAdapter adapter;
	KeyValueStore keyValueStore;
	MyApplication app;
	static TinyRecruit instance;

	List recruitItems = new ArrayList();
	/**
	 * The number of the last page requested. loadPage increments it before use, so 0 means none
	 * yet and the first load asks for page 1.
	 */
	int pageIndex = 0;
	int pageSize = 10;
	boolean refreshing = true;
	private Handler postHandler;
	LoadingDialog loadingDialog;

	Handler handler = new TinyRecruitHandler(this);

	/**
	 * type and reload go unchanged to LoadPageRunnable. loadPage always passes type 0 and reload
	 * false.
	 */
	final Runnable createLoadRunnable(int type, int index, boolean reload) {
		return new LoadPageRunnable(this, type, index, reload);
	}

	/**
	 * Pull-down refresh is turned off and pull-up load-more on, and this activity receives the
	 * XListView callbacks. Because instance is the listener, it must be set before this runs.
	 */
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.left_button);
			backButton.setOnClickListener(instance);
			searchInput = (EditText) findViewById(R.id.keywordInput);
			searchInput.setOnClickListener(instance);
			issueButton = (Button) findViewById(R.id.rightButton);
			issueButton.setText("发布微招聘");
			titleView = (TextView) findViewById(R.id.title);
			titleView.setText("微招聘列表");
			listView = (XListView) findViewById(R.id.tiny_recruit_list);
			listView.setPullRefreshEnable(false);// false标识禁用下拉刷新功能,true标是开启
			listView.setPullLoadEnable(true);// false标识禁用上拉加载更多功能,true标识开启
			listView.setXListViewListener(instance);
			issueButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loop body runs once. It increments pageIndex and loads that page on a new thread, so
	 * with pageIndex 2 it requests page 3 and leaves pageIndex at 3. The increment happens before
	 * the thread starts, so a start that throws still counts the page.
	 */
	final void loadPage() {
		for (int i = 0; i != 1; i++) {
			try {
				new Thread(createLoadRunnable(0, ++pageIndex, false)).start();
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Ends both the refresh and the load-more indicators and sets the last-refresh label to "just
	 * now".
	 */
	final void onLoadFinished() {
		try {
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime("刚刚");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		try {
			// postHandler was created in onCreate on the main thread, so RefreshRunnable runs
			// there 2000 ms later.
			postHandler.postDelayed(new RefreshRunnable(this), 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// LoadMoreRunnable likewise runs on the main thread, 2000 ms after the pull-up.
			postHandler.postDelayed(new LoadMoreRunnable(this), 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent;
			switch (v.getId()) {
			case R.id.rightButton:
				intent = new Intent(instance, IssueTinyRecruit.class);
				startActivity(intent);
				break;
			case R.id.left_button:
				finish();
				break;
			case R.id.keywordInput:
				intent = new Intent(instance, KeyWord.class);
				startActivity(intent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * instance and postHandler are set before loadPage and initViews need them. The page-1 load
	 * starts before the loading dialog is shown and before listView is bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.tiny_recruit);
			app = (MyApplication) getApplication();
			instance = this;
			keyValueStore = new KeyValueStore(instance);
			postHandler = new Handler();
			loadPage();
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			keyValueStore.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long id) {
		try {
			Intent intent = new Intent(instance, TinyRecruitContent.class);
			System.err.println(position);
			intent.putExtra("id",
					((RecruitInfo) recruitItems.get(position - 1)).getId());
			intent.putExtra("time", ((RecruitInfo) recruitItems.get(position - 1))
					.getTime());
			startActivity(intent);
		} catch (Exception e) {
			try {
				System.err.println("数组下标越界");
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("TinyResume", "onpauseTinyResume");
		try {
			// The backing list is emptied whenever the screen is paused, and onRestart rebuilds it
			// from page 1.
			recruitItems.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			recruitItems.clear();
			// Resetting to zero makes loadPage ask for page 1 again, and load-more is switched
			// back on for the fresh list.
			pageIndex = 0;
			Log.i("TinyResume", "restartTinyResume");
			loadPage();
			listView.setPullLoadEnable(true);
			listView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("TinyResume", "resumeTinyResume");
	}
}
