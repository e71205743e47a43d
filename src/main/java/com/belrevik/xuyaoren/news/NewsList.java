/*
 * Activity listing one category's news in an XListView that loads more items from its footer. The
 * "name" intent extra sets the title, and the category button stays visible only for "全部新闻".
 * loadNextPage increments page and runs a NewsLoadTask on a new thread, and NewsListHandler turns
 * its messages into a new adapter, an error toast or the end-of-list state. Load-more and refresh
 * are posted with a two-second delay as LoadMoreTask and RefreshTask, and onRestart clears the
 * list and reloads from page 1.
 */
package com.belrevik.xuyaoren.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class NewsList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	static NewsList instance;
	private Button backButton;
	MyApplication app;
	DisplayImageOptions imageOptions;
	/**
	 * Shared by reference with every NewsAdapter that NewsListHandler builds.
	 */
	List newsList = new ArrayList();
	Handler dataHandler;
	NewsAdapter adapter;
	XListView listView;
	/**
	 * Number of the last page requested; it is 0 before any load, and loadNextPage pre-increments
	 * it, so the first request asks for page 1.
	 */
	int page = 0;
	/**
	 * NewsListHandler uses this to scroll to the first item of the newest page: with 30 items
	 * loaded, the selection goes to index 20.
	 */
	int pageSize = 10;
	/**
	 * True until a load-more; when it is false, NewsListHandler scrolls to the newest page after
	 * binding. RefreshTask sets it true and LoadMoreTask sets it false.
	 */
	boolean refreshing = true;
	Intent intent;
	private Button categoryButton;
	private Handler handler;
	private TextView titleView;
	/**
	 * 对话框
	 */
	LoadingDialog dialog;

	public NewsList() {
		dataHandler = new NewsListHandler(this);
	}

	private void initViews() {
		try {
			intent = getIntent();
			backButton = (Button) findViewById(R.id.back_btn);
			backButton.setOnClickListener(instance);
			titleView = (TextView) findViewById(R.id.title_tv);
			titleView.setText(intent.getStringExtra("name"));
			categoryButton = (Button) findViewById(R.id.category_btn);
			// A missing "name" extra throws here, so listView is never bound.
			if (!intent.getStringExtra("name").equals("全部新闻")) {
				categoryButton.setVisibility(View.GONE);
			}
			categoryButton.setOnClickListener(instance);
			listView = (XListView) findViewById(R.id.article_list);
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初次加载和加载更多
	 */
	final void loadNextPage() {
		boolean isRefresh = false;
		try {
			// Passes action 0, the incremented page and reload false; for example, after page 2
			// the next call requests page 3.
			new Thread(createLoadTask(0, ++page, isRefresh)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下拉刷新和上拉加载更多结束
	 */
	final void stopRefreshing() {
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
			// handler is created in onCreate; a callback arriving before that throws
			// NullPointerException, which is caught here.
			handler.postDelayed(new RefreshTask(this), 2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			handler.postDelayed(new LoadMoreTask(this), 2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.category_btn:
				startActivity(new Intent(instance, JobInfomation.class));
				break;
			case R.id.back_btn:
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
		setContentView(R.layout.activity_news_list);
		app = (MyApplication) getApplication();
		instance = this;
		try {
			handler = new Handler();
			imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(5)).build();
			dialog = LoadingDialog.create(instance);
			dialog.setMessage("内容加载中，请稍后");
			dialog.show();
			initViews();
			loadNextPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		System.err.println(position);
		try {
			Intent intent = new Intent(instance, NewsContent.class);
			// Row positions are one ahead of newsList indexes, so position 0 throws and is caught
			// below. The item's news id is sent as "id".
			intent.putExtra("id",
					((NewsItem) newsList.get(position - 1)).getNewsId());
			startActivity(intent);
		} catch (Exception e) {
			System.err.println("数组下标越界");
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// Clearing the list and resetting page makes loadNextPage request page 1 again. The
			// load runs on another thread, so the redraw below shows an empty list until new data
			// is bound.
			newsList.clear();
			page = 0;
			loadNextPage();
			// Re-enables loading more, which NewsListHandler turns off when a later page returns
			// message 2.
			listView.setPullLoadEnable(true);
			listView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the arguments in a NewsLoadTask bound to this activity; loadNextPage passes action 0,
	 * and RefreshTask passes action 1 with page 0.
	 */
	final Runnable createLoadTask(int action, int page, boolean reload) {
		return new NewsLoadTask(this, action, page, reload);
	}
}
