/*
 * Lists the user's resumes as pages of a ViewPager, one ResumeListFragment for each entry marked
 * default. onCreate shows a loading dialog and starts loadRunnable on a new thread. Results come
 * back through handler, whose message 1 calls refreshList on the UI thread to rebuild the pages
 * from resumeData. viewPager, pagerAdapter, displayItems and resumeData are static, so every
 * instance of this activity shares them, and instance points at the one created most recently.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.createresume.Purpose;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ResumeCenter extends android.support.v4.app.FragmentActivity implements View.OnClickListener {
	static ResumeCenter instance;
	private static ViewPager viewPager;
	private static ResumePagerAdapter pagerAdapter;
	private static ArrayList displayItems = new ArrayList();
	/**
	 * Holds raw ResumeEntry objects that refreshList casts one by one. Any other element type
	 * throws a ClassCastException, which is caught after displayItems has been cleared and before
	 * a new adapter is set.
	 */
	static List resumeData = new ArrayList();
	private static android.support.v4.app.FragmentManager fragmentManager = null;
	MyApplication app;
	private Button backButton;
	private Button intentionButton;

	Handler handler = new ResumeCenterHandler(this);

	Runnable loadRunnable = new ResumeCenterLoadRunnable(this);
	LoadingDialog loadingDialog;
	
	/**
	 * Swaps each entry whose isDefault is "1" into index 0, in place, and returns the same list.
	 * With defaults at 2 and 4, index 2 moves to 0 first. Then index 4 takes position 0 and the
	 * earlier default lands at 4. A null list is returned unchanged. A null isDefault throws, and
	 * the catch stops any further swapping.
	 */
	private List moveDefaultFirst(List adapterData) {
		if (adapterData!=null) {
			try {
				for (int i=0; i<adapterData.size(); i++) {
					if (((ResumeEntry)adapterData.get(i)).getIsDefault().equals("1")) {
						ResumeEntry re = (ResumeEntry) adapterData.get(0);	
						adapterData.set(0, adapterData.get(i));
						adapterData.set(i, re);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return adapterData;
	}
	
	/**
	 * Must run on the UI thread after bindViews, because it replaces viewPager's adapter.
	 * moveDefaultFirst is called in the loop condition, so resumeData is reordered in place before
	 * each index is read.
	 */
	final void refreshList() {
		try {
			displayItems.clear();
			for (int i=0; i<moveDefaultFirst(resumeData).size(); i++) {
				// Only entries marked default get a fragment. All others are skipped and do not
				// appear in the pager.
				if (((ResumeEntry) resumeData.get(i)).getIsDefault().equals("1")) {
					ResumeListFragment listFragment = new ResumeListFragment();
					listFragment.setTitle(((ResumeEntry) resumeData.get(i)).getTitle());
					listFragment.setTimestamp(((ResumeEntry) resumeData.get(i)).getDate());
					if (((ResumeEntry) resumeData.get(i)).getIsDefault().equals("1")) {
						listFragment.setSubtitle("默认");
					} else {
						listFragment.setSubtitle("非默认");
					}
					listFragment.setSummary(((ResumeEntry) resumeData.get(i)).getHits());
					if (((ResumeEntry) resumeData.get(i)).getStatus().equals("1")) {
						listFragment.setDetail("公开");
					} else {
						listFragment.setDetail("不公开");
					}
					listFragment.setSelectedId(((ResumeEntry) resumeData.get(i)).getId());
					displayItems.add(listFragment);
				}
			}
			if (fragmentManager==null) {
				fragmentManager = getSupportFragmentManager();
			} else {
				fragmentManager = getSupportFragmentManager();
			}
			// A new adapter is built on each call rather than the old one being updated, so the
			// pager always matches the current displayItems.
			pagerAdapter = new ResumePagerAdapter(fragmentManager, displayItems);
			viewPager.setAdapter(pagerAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindViews() {
		try {
			intentionButton = (Button) findViewById(R.id.button_resume_add_intention);
			// Relies on instance already being set, which onCreate does before it calls bindViews.
			intentionButton.setOnClickListener(instance);
			backButton = (Button) findViewById(R.id.button_back);
			backButton.setOnClickListener(instance);
			viewPager = (ViewPager) findViewById(R.id.viewPager_resume);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent i;
		try {
			switch (v.getId()) {
			case R.id.button_resume_add_intention:
				i = new Intent(ResumeCenter.instance, Purpose.class);
				i.putExtra("title", "求职意向");
				startActivity(i);
				break;
			
			case R.id.button_back:
				finish();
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
		setContentView(R.layout.resume_list);
		instance = this;
		try {
			app = ((MyApplication)getApplication());
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			bindViews();
			// The load runs off the UI thread, and its results reach the views only through
			// handler.
			new Thread(loadRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// pagerAdapter is still null if no load has finished yet. The resulting exception is
			// caught, and nothing is refreshed.
			pagerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
