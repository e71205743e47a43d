/*
 * Search screen. Each change that leaves text in the input clears results and starts searchTask on
 * a new thread, while an empty input hides the clear icon and empties the list. SearchTask and
 * KeyWordHandler receive this activity when they are built, and results, adapter and resultList
 * are package-visible so they can reach them. Tapping a row opens TinyResumContent with that
 * item's id.
 */
package com.belrevik.xuyaoren.tinyresume;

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

public class KeyWord extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

	static KeyWord instance;
	private Button backButton;
	private ImageView clearButton;
	EditText searchInput;
	ListView resultList;
	ResumeAdapter adapter;
	KeyValueStore dbHelper;
	private CharSequence text;
	List results = new ArrayList();
	Handler handler = new KeyWordHandler(this);
	Runnable searchTask = new SearchTask(this);
	MyApplication app;
	
	private void initViews() {
		try {
			backButton = (Button) findViewById(R.id.backButton);
			backButton.setOnClickListener(instance);
			clearButton = (ImageView) findViewById(R.id.cancelButton);
			clearButton.setOnClickListener(instance);
			searchInput = (EditText) findViewById(R.id.searchInput);
			searchInput.addTextChangedListener(instance);
			resultList = (ListView) findViewById(R.id.resultList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Each change starts its own thread, and results is cleared first so every search
			// begins from an empty list; typing "ab" starts two threads, one per keystroke.
			if (searchInput.getText().toString().length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
				results.clear();
				new Thread(searchTask).start();
				System.out.println(searchInput.getText().toString());
			} else {
				clearButton.setVisibility(View.GONE);
				results.clear();
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.backButton:
				this.finish();
				break;
			case R.id.cancelButton:
				clearButton.setVisibility(View.GONE);
				// setText fires afterTextChanged with empty text, which clears and refreshes the
				// list as well, so the steps below repeat that work.
				searchInput.setText(null);
				results.clear();
				adapter.notifyDataSetChanged();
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
			setContentView(R.layout.layout_key_word);
			instance = this;
			dbHelper = new KeyValueStore(instance);
			app=(MyApplication) getApplication();
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Closes the KeyValueStore opened in onCreate.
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
			// position is used directly as the index into results, so row 0 maps to the first
			// result.
			ResumeItem item = (ResumeItem) results.get(position);
			intent.putExtra("id", item.getId());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			text = s;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
