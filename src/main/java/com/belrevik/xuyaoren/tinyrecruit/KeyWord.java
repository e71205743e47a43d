/*
 * Keyword search screen for recruitment ads. Each edit of keywordInput clears resultItems and
 * starts searchRunnable on a new thread, while clearing the box empties the list at once. Tapping
 * a result opens TinyRecruitContent with that item's id and time. keyValueStore is opened in
 * onCreate and closed in onDestroy.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KeyWord extends BaseActivity implements TextWatcher,
		View.OnClickListener, AdapterView.OnItemClickListener {
	EditText keywordInput;
	RecruitAdapter adapter;
	KeyValueStore keyValueStore;
	private ImageView clearButton;
	private Button backButton;
	ListView resultList;

	MyApplication app;
	static KeyWord instance;

	/**
	 * Entries are cast to RecruitInfo in onItemClick, so any other object here makes that click
	 * throw, and the error is only printed.
	 */
	List resultItems = new ArrayList();

	Handler handler = new KeyWordHandler(this);
	Runnable searchRunnable = new KeywordSearchRunnable(this);

	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.left_button);
			backButton.setOnClickListener(instance);
			clearButton = (ImageView) findViewById(R.id.keywordClearButton);
			clearButton.setOnClickListener(instance);
			keywordInput = (EditText) findViewById(R.id.keywordInput);
			keywordInput.addTextChangedListener(instance);
			resultList = (ListView) findViewById(R.id.keyWordList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		try {
			if (keywordInput.getText().toString().length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
				resultItems.clear();
				new Thread(searchRunnable).start();
				System.out.println(keywordInput.getText().toString());
			} else {
				clearButton.setVisibility(View.GONE);
				resultItems.clear();
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			// setText(null) empties the box, which also fires afterTextChanged with empty text, so
			// the list is cleared and refreshed a second time.
			case R.id.keywordClearButton:
				clearButton.setVisibility(View.GONE);
				keywordInput.setText(null);
				resultItems.clear();
				adapter.notifyDataSetChanged();
				break;
			case R.id.left_button:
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
		try {
			setContentView(R.layout.ckeyword);
			// instance is set before initViews, because the listeners registered there are
			// instance.
			instance = this;
			keyValueStore = new KeyValueStore(instance);
			app = (MyApplication) getApplication();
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
			intent.putExtra("id", ((RecruitInfo) resultItems.get(position))
					.getId());
			intent.putExtra("time", ((RecruitInfo) resultItems.get(position))
					.getTime());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

}
