/*
 * Shows a paged list of browse entries that carry job ids, with pull-up loading on and pull-down
 * refresh off. onCreate sets the static instance before initViews, because initViews registers
 * that instance as the list listener, and then loads the first page. Each page load runs a
 * LoadRunnable on a new thread. Load-more and refresh requests post their tasks to the handler
 * with a two-second delay. A row tap stores the job id in selectedId and opens a dialog handled by
 * BrowseItemClickListener and BrowseDismissListener. The package-visible fields items, pageNo,
 * hasMore, adapter and handler are shared with those helper classes.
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

/** 浏览职位列表 */
public class BrowseActivity extends BaseActivity implements
View.OnClickListener, AdapterView.OnItemClickListener,
XListViewListener  {

	private TextView titleView;
	private Button backButton;

	/**
	 * Assigned in onCreate before initViews, which passes it to setXListViewListener, so a null
	 * listener would be set if that order changed.
	 */
	static BrowseActivity instance;
	XListView listView;
	BrowseAdapter adapter;
	List items = new ArrayList();

	MyApplication app;

	String selectedId;
	/**
	 * pageNo starts at 0 and loadNextPage increments it before each load, so the first request
	 * asks for page 1.
	 */
	int deleteResult, pageSize = 10, pageNo = 0;
	boolean hasMore = true;
	
	Handler handler = new BrowseHandler(this);
	
	Runnable deleteJobTask = new BrowseDeleteJobTask(this);
	

	/**
	 * Binds a LoadRunnable to this activity with the given arguments; loadNextPage always passes 0
	 * as pageIndex and false for clearItems.
	 */
	final Runnable newLoadTask(final int pageIndex, final int pageNo,
			final boolean clearItems) {
		return new LoadRunnable(this, pageIndex, pageNo, clearItems);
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
	 * The loop runs at most once: a successful start sets success, and an exception breaks out,
	 * after pageNo has already been incremented.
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
	 * Stops both the refresh and the load-more indicators and sets the refresh time label to "刚刚".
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
			handler.postDelayed(new BrowseRefreshTask(this),2000);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onLoadMore() {
		try {
			// The load-more task runs on the handler after a two-second delay.
			handler.postDelayed(new BrowseLoadMoreTask(this), 2000);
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

		titleView = (TextView) findViewById(R.id.title_middle_tv);
		titleView.setText("浏览职位列表");
		
		// Must stay ahead of initViews, which reads instance.
		instance = this;

		initViews();

		bindListeners();

		loadNextPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is offset by one from the items index. Here selectedId takes the
		// job id.
		this.selectedId = ((BrowseItem) items.get(position-1)).getJobId();
		// This local array hides the items field for the rest of the method and holds the delete
		// and view choices.
		final String[] items = new String[] { "删除此项", "进入查看" };
		new AlertDialog.Builder(instance)
				.setItems(items,
						new BrowseItemClickListener(this, items, position))
				.setNegativeButton("取消", new BrowseDismissListener(this))
				.show();

	}

}
