/*
 * Shows a paged list of companies. onCreate shows a loading dialog, wires the XListView and starts
 * a background LoadTask for page 1. Messages sent to handler are applied by FamousComHandler,
 * which binds a FamousComAdapter over the shared companies list. A pull-up triggers LoadMoreTask
 * after a two-second delay, and PullRefreshTask is the matching delayed reload. The activity, both
 * tasks and the handler read and write pageIndex, reloading, companies and adapter directly.
 */
package com.belrevik.xuyaoren.famouscom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;
import com.belrevik.xuyaoren.cominfo.CompanyInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 名企口袋
 */
public class FamousCom extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	// 返回按钮
	private Button backButton;
	// 全局变量
	MyApplication app;
	// 当前实例
	static FamousCom instance;
	// 列表视图
	XListView listView;
	// 列表适配器
	FamousComAdapter adapter;
	// 字典仓库
	KeyValueStore dataStore;
	// 加载对象
	LoadingDialog loadingDialog;
	// 自增用的当前页
	int pageIndex = 0;
	// 页量
	int pageSize = 10;
	// 重载标志
	boolean reloading = true;
	// 企业数据
	List companies = new ArrayList();
	// UI线程，目的在于规避在子线程操作UI产生的错误
	private Handler uiHandler;

	// 消息处理
	Handler handler = new FamousComHandler(this);

	/**
	 * Pull-to-refresh is switched off and only pull-up loading is on; instance must already be set
	 * because it is passed as the list listener.
	 */
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.two_backButton);
			listView = (XListView) findViewById(R.id.famouscom);
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			backButton.setOnClickListener(instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 获取数据
	 */
	final void startLoading() {
		// The loop body runs once. pageIndex is pre-incremented, so from 0 the first call asks for
		// page 1 and each later call asks for the next page, each on a new thread with action 0
		// and clearing false.
		for (int i = 0; i != 1; i++) {
			try {
				new Thread(createLoadTask(0, ++pageIndex, false)).start();
			} catch (Exception ex) {
				ex.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Wraps the request parameters in a LoadTask bound to this activity; PullRefreshTask calls it
	 * with action 1, page 0 and clearing true.
	 */
	final Runnable createLoadTask(final int action, final int page,
			final boolean clearing) {
		return new LoadTask(FamousCom.this, action, page, clearing);
	}

	/**
	 * Stops both the refresh and the load-more indicators and sets the refresh time label; the
	 * delayed tasks call this after queuing their load.
	 */
	final void finishRefresh() {
		try {
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime("刚刚");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现下拉刷新实现方法
	@Override
	public void onRefresh() {
		try {
			uiHandler.postDelayed(new PullRefreshTask(this), 2000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现上拉加载更多实现方法
	@Override
	public void onLoadMore() {
		try {
			uiHandler.postDelayed(new LoadMoreTask(this), 2000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现Onclick方法
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.two_backButton: {
				finish();
				break;
			}
			default:
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现onCreate方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.famouscom);
		instance = this;
		try {
			app = (MyApplication) getApplication();
			dataStore = new KeyValueStore(instance);
			uiHandler = new Handler();
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			initViews();
			bindListeners();
			startLoading();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现onDestroy方法
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			dataStore.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现ItemClick方法
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Tapping position 1 reads companies index 0; the company's getName value is passed to
		// CompanyActivity as the uid extra.
		try { // 手动调整一下position
			Intent intent = new Intent(instance, CompanyActivity.class);
			intent.putExtra("uid",
					((CompanyInfo) companies.get(position - 1)).getName());
			startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	// 实现Restart事件
	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// Returning to this screen reloads from scratch. The list is emptied, and pageIndex
			// goes back to 0 so startLoading asks for page 1 again. Load-more is re-enabled in
			// case FamousComHandler turned it off after an empty page.
			companies.clear();
			pageIndex = 0;
			startLoading();
			listView.setPullLoadEnable(true);
			listView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();

			listView.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
