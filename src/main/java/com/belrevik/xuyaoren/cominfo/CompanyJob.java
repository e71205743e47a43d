/*
 * Lists a company's jobs page by page in an XListView and opens a job's details on tap. onCreate
 * shows a loading dialog, creates the delay handler and calls loadJobs, which raises pageIndex and
 * starts a CompanyJobFetchTask on a separate thread. CompanyJobHandler, held as loadHandler,
 * receives this activity. Load-more posts CompanyJobLoader after two seconds, and stopLoading ends
 * the list's refresh and load-more indicators.
 */
package com.belrevik.xuyaoren.cominfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.searchjob.JobContent;
import com.belrevik.xuyaoren.searchjob.JobListing;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyJob extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener, XListViewListener {
	static CompanyJob instance = null;
	MyApplication app;
	LoadingDialog loadingDialog;
	private Button backButton;
	// 以下关于搜索工作
	JobListAdapter adapter;
	/**
	 * Starts at 0 and rises by one before each fetch in loadJobs, so it is 1 when the first fetch
	 * starts.
	 */
	int pageIndex = 0;
	boolean canLoadMore = true;
	int pageSize = 10;
	XListView listView;
	KeyValueStore dataManager;
	List jobs = new ArrayList();
	private Handler handler;
	Handler loadHandler = new CompanyJobHandler(this);

	final Runnable createLoader(final int page, final int pageSize,
			final boolean clear) {
		// The task receives this activity and the clear flag.
		return new CompanyJobFetchTask(this, clear);
	}

	// --------------绑定控件------------------------
	private void bindViews() {
		backButton = (Button) findViewById(R.id.leftButton);
		listView = (XListView) findViewById(R.id.jobListView);

		// -----------以下几行为加载更多----------------
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		// 注册一个监听页面刷新的接口
		listView.setXListViewListener(instance);

	}

	// ------------绑定监听事件-------------
	// 绑定返回按钮
	private void bindListeners() {
		backButton.setOnClickListener(instance);
	}

	final void loadJobs() {
		int i = 0;
		// The loop body runs once: pageIndex rises, one thread starts and i reaches 1. If starting
		// the thread throws, the loop stops after logging.
		while (i != 1) {
			try {
				pageIndex++;
				new Thread(createLoader(0, pageIndex, false)).start();
				i++;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}

	final void stopLoading() {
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
			// The refresher runs on the handler created in onCreate, 2000 ms after the pull.
			handler.postDelayed(new CompanyJobRefresher(this), 2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// The next page is loaded 2000 ms later, on the same handler.
			handler.postDelayed(new CompanyJobLoader(this), 2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 设置按钮点击事件
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.leftButton:// 返回按钮
			finish();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_hotjob_list);
			instance = this;
			app = ((MyApplication) this.getApplication());
			dataManager = new KeyValueStore(this);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			// The handler must exist before the list is bound, since onRefresh and onLoadMore post
			// to it.
			handler = new Handler();
			loadingDialog.show();
			bindViews();
			bindListeners();
			loadJobs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			dataManager.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onItemClick(AdapterView adapterView, View paramView,
			int position, long paramLong) {
		try {
			Intent intent = new Intent(instance, JobContent.class);
			// Row positions are one ahead of jobs: position 1 opens jobs.get(0). Position 0, or
			// one past the last job, throws and is only logged.
			intent.putExtra("id", ((JobListing) jobs.get(position - 1)).getId());
			startActivity(intent);
		} catch (Exception e) {
			System.err.println("数组下标越界");
			e.printStackTrace();
		}
	}
}
