/*
 * Shows job search results in an XListView that loads more when pulled up. onCreate starts the
 * first page load on a background thread, shows the loading dialog, then binds views. Each load is
 * a Runnable from createLoadTask, run on its own thread. Pull gestures post refresh or load-more
 * tasks to a plain Handler with a 2000 ms delay. Coming back to the screen (onRestart) clears the
 * jobs and loads again from page 1.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.view.XListView;
import com.belrevik.xuyaoren.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class SERP extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	XListView listView ;
	private Handler handler;
	KeyValueStore dataStore;
	MyApplication app;
	JobListAdapter listAdapter;
	List jobs = new ArrayList();
	int page = 0;
	boolean hasMore = true;
	int pageSize = 10;
	/**
	 * Set in onCreate and used as the Context and listener elsewhere, so it refers to the most
	 * recently created SERP.
	 */
	static SERP instance;
	LoadingDialog loadingDialog ;
	
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()){
			case R.id.finish:
				this.finish();
				break;
		}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	Handler uiHandler = new SerpHandler(this);
	final java.lang.Runnable createLoadTask(int type, int page, boolean clear) {
		return new SerpLoadTask(this,type,page,clear);
	}
	private void initViews() {
		try {
		Button backButton = (Button) findViewById(R.id.finish);
		backButton.setOnClickListener(instance);
		
		
		listView = (XListView) this.findViewById(R.id.seekerlist);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * page is incremented before the task is built, so the first call requests page 1; page counts
	 * requests started, not pages received. The loop body runs once.
	 */
	final void loadData() {
		try {
			for(int i=0; i<1; i++) {
				new Thread(this.createLoadTask(0, ++page, false)).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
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
		// initViews turns pull-to-refresh off, so this runs only if that is switched back on.
		handler.postDelayed(new SerpRefreshTask(this),2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onLoadMore() {
		try {
		handler.postDelayed(new SerpLoadMoreTask(this) ,2000);
	} catch (Exception e) {
		e.printStackTrace();
	}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
		this.setContentView(R.layout.seeker_list);
		
		instance=this;
		app = (MyApplication)this.getApplication();
		// loadData runs before initViews and before handler is assigned, so listView is still null
		// when the first load thread starts.
		loadData();
		
		loadingDialog = LoadingDialog.create(instance);
        loadingDialog.setMessage("加载中，请稍后");
        loadingDialog.show();

		dataStore = new KeyValueStore(instance);
		handler = new Handler();
		initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
		dataStore.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			Intent intent = new Intent(instance,JobContent.class);
			// Subtracts 1 from position, so row 1 maps to jobs[0]; position 0 gives index -1,
			// which throws and is only logged.
			intent.putExtra("id", ((JobListing)jobs.get(position-1)).getId());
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
		// Resetting page to 0 makes the next loadData request page 1 again; jobs is emptied before
		// the adapter is notified, so the list briefly shows nothing.
		jobs.clear();
		page = 0;
		loadData();
		listView.setPullLoadEnable(true);
		listView.setVisibility(View.GONE);
		listAdapter.notifyDataSetChanged();
		listView.setVisibility(View.VISIBLE);
	    } catch (Exception e) {
		    e.printStackTrace();
		  }
	}
	
}
