/*
 * A paged list of resumes shown in an XListView. Each load runs a LoadTask on a new thread, built
 * by createLoadTask from a mode, a page number and a setData flag, with TinyResumeHandler
 * receiving its messages. page holds the last page requested, and loadPage increments it before
 * use, so the first load asks for page 1. Load-more posts LoadMoreRunnable after a 2-second delay.
 * onRestart clears items and resets page so the list starts again from page 1.
 */
package com.belrevik.xuyaoren.tinyresume;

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

public class TinyResume extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		XListViewListener {

	static TinyResume instance;
	private Button backButton, publishButton;
	private TextView titleText;
	XListView listView;
	private Handler refreshHandler;
	KeyValueStore dbHelper;
	ResumeAdapter adapter;
	List items = new ArrayList();
	/**
	 * page starts at 0 and holds the last page requested; pageSize is 10 and hasMore starts true.
	 */
	int page = 0, pageSize = 10;
	boolean hasMore = true;
	LoadingDialog loadingDialog;
	MyApplication app;
	Handler handler = new TinyResumeHandler(this);
	private EditText searchInput;

	/**
	 * The page passed in is the value loadPage has already incremented.
	 */
	final Runnable createLoadTask(final int mode, final int page,
			final boolean setData) {
		return new LoadTask(this, mode, page, setData);
	}

	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.backButton);
			backButton.setOnClickListener(instance);
			searchInput = (EditText) findViewById(R.id.searchInput);
			searchInput.setOnClickListener(instance);
			publishButton = (Button) findViewById(R.id.publishButton);
			publishButton.setText("发布微简历");
			titleText = (TextView) findViewById(R.id.titleText);
			titleText.setText("微简历列表");
			listView = (XListView) findViewById(R.id.XListView);
			// Only load-more is enabled; pull-to-refresh stays off.
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(instance);
			publishButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void loadPage() {
		try {
			for (int i = 0; i != 1; i++) {
				// The body runs once, and ++page is evaluated before the thread starts, so page
				// advances even if the request fails; after onCreate page is 1, and the next call
				// asks for 2.
				new Thread(createLoadTask(0, ++page, false)).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends both the refresh and the load-more animations and updates the refresh-time label.
	 */
	final void stopRefresh() {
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
			// refreshHandler is created on the main thread in onCreate, so the runnable runs there
			// after 2000 ms.
			refreshHandler.postDelayed(new ReloadRunnable(this), 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			refreshHandler.postDelayed(new LoadMoreRunnable(this), 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.backButton:
				this.finish();
				break;
			case R.id.publishButton:
				Intent intent = new Intent(instance, IssueTinyResume.class);
				startActivity(intent);
				break;
			case R.id.searchInput:
				Intent searchIntent = new Intent(instance, KeyWord.class);
				startActivity(searchIntent);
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
			setContentView(R.layout.layout_resume);
			app=(MyApplication) getApplication();
			instance = this;
			refreshHandler = new Handler();
			dbHelper = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("加载中，请稍后");
			loadingDialog.show();
			initViews();
			loadPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Intent intent = new Intent(instance, TinyResumContent.class);
			// position is one past the index in items, so row 1 maps to items[0]; a tap at
			// position 0 throws and is caught below.
			ResumeItem item = (ResumeItem) items.get(position-1);
			intent.putExtra("id", item.getId());
			startActivity(intent);
		} catch (Exception e1) {
			try {
				System.err.println("数组下标越界");
				e1.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// items is emptied whenever the screen leaves the foreground; onRestart reloads it.
			items.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			items.clear();
			// Reset before loadPage so the reload asks for page 1 again.
			page=0;
			Log.i("TinyResume","restartTinyResume");
			loadPage();
			// Load-more is turned back on for the fresh listing.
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
		Log.i("TinyResume","resumeTinyResume");
	}
}
