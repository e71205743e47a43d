/*
 * Shows a paged list of browse entries that carry resume ids, with pull-up loading on and
 * pull-down refresh off. onCreate sets the static instance before initViews, which registers that
 * instance as the list listener, and then starts loading the first page. Each page load runs a
 * BeBrowseLoadTask on a new thread. Load-more and refresh requests post their tasks to the handler
 * with a two-second delay. Tapping a row stores its resume id in selectedId and opens a dialog
 * whose choices BeBrowseItemClickListener handles. The package-visible fields items, pageNo,
 * hasMore, adapter and handler are state shared with these helper classes.
 */
package com.belrevik.xuyaoren.center;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/** 简历被浏览列表 */
public class BeBrowseActivity extends BaseActivity implements
View.OnClickListener, AdapterView.OnItemClickListener,
XListViewListener  {

	private TextView titleView;
	private Button backButton;

	/**
	 * onCreate assigns this before initViews, which passes it to setXListViewListener, so that
	 * order must be kept.
	 */
	static  BeBrowseActivity instance;
	XListView listView;
	BeBrowseAdapter adapter;
	List items = new ArrayList();

	MyApplication app;

	String selectedId;
	/**
	 * pageNo starts at 0 and loadNextPage increments it before starting a load, so the first
	 * request passes page 1.
	 */
	int deleteResult, pageSize = 10, pageNo = 0;
	boolean hasMore = true;
	
	Handler handler = new BeBrowseHandler(this);
	
	Runnable deleteResumeTask = new BeBrowseDeleteResumeTask(this);

	

	/**
	 * Wraps the arguments in a BeBrowseLoadTask bound to this activity; loadNextPage always passes
	 * 0 as pageIndex and false for clearItems.
	 */
	final Runnable newLoadTask(final int pageIndex, final int pageNo,
			final boolean clearItems) {
		return new BeBrowseLoadTask(this, pageIndex, pageNo, clearItems);
	}

	
	
	private void initViews() {

		
		backButton = (Button) findViewById(R.id.title_back_btn);

		this.listView = (XListView) findViewById(R.id.browse_listView);

		//初始化上拉刷新
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(instance);
	
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

	}

	
	

	/**
	 * The loop runs at most once: it either starts the thread and sets success, or breaks on an
	 * exception, and pageNo has already moved forward in both cases.
	 */
	final void loadNextPage(){
		boolean success=false;
		while(!success){
			try{
				++pageNo;
				new Thread(newLoadTask(0, pageNo, false)).start();	
				success=true;
				
			}catch(Exception e){
				e.printStackTrace();
				break;
			}
		}
		
	}

	
	/**
	 * Ends both the refresh and the load-more indicators, then sets the refresh time label to
	 * "刚刚".
	 */
	final void onLoadFinished() {
		try{				
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime("刚刚");

		} catch(Exception e){
			e.printStackTrace();
		} 
	}
	/**
	 * 实现上下拉操作
	 */
	@Override
	public void onRefresh() {
		try {
			handler.postDelayed(new BeBrowseRefreshTask(this),2000);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onLoadMore() {
		try {
			// Load-more work runs on the handler after a two-second delay, not at once.
			handler.postDelayed(new BeBrowseLoadMoreTask(this), 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn: {
			finish();
			break;
		}
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_browse);
		this.app = (MyApplication) this.getApplication();

		// Must come before initViews, which reads instance.
		instance = this;

		titleView = (TextView) findViewById(R.id.title_middle_tv);
		titleView.setText("简历被浏览列表");

		initViews();

		bindListeners();

		loadNextPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is reduced by one before indexing items, so position 1 reads
		// items.get(0).
		this.selectedId = ((BeBrowseItem) items.get(position-1)).getResumeId();
		// This local array hides the items field for the rest of the method; it holds only the two
		// dialog choices, delete and view.
		final String[] items = new String[] { "删除此项", "进入查看" };
		new AlertDialog.Builder(instance)
				.setItems(items,
						new BeBrowseItemClickListener(this, items, position))
				.setNegativeButton("取消", new BeBrowseDismissListener(this))
				.show();

	}

	

}
