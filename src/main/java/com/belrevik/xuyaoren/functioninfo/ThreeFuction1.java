/*
 * Last step of the job-function picker, letting the user tick up to five of the children of
 * functionKey. The ticked ids live in the list held by MyApplication: onCreate takes it with
 * getItems, and each tap edits it and writes it back with setItems. setupExpandList then redraws
 * the count label and the list of chosen items. ThreeFunctionLoader runs on a new thread, and
 * ThreeFunctionHandler handles its result.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class ThreeFuction1 extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// 返回按钮
	private Button backButton;
	// 数据对象
	HashMap<String, String> nameMap;
	HashMap<String, String[]> childMap;
	String[] keys;
	// 列表视图
	ListView listView;
	String[] childKeys = null;
	// functionkey
	String functionKey;
	// 全局变量
	MyApplication app;
	// 当前实例
	static ThreeFuction1 instance;
	// 加载对象
	LoadingDialog loadingDialog;
	// 标题
	private TextView titleView;
	// 选中名称
	private String selectedName;
	// 数据仓库
	KeyValueStore dataStore;
	// 已选中数据集合
	List selectedItems;
	// 展开布局
	private LinearLayout expandLayout;
	// 展开布局文字
	TextView expandLabel;
	// 展开布局容器
	private LinearLayout expandContainer;
	// 已选中job的列表
	private ListView expandListView;
	// 适配器
	SelectedFunctionAdapter expandAdapter;
	// 确定按钮
	private Button confirmButton;
	// 列表项
	CheckableViewHolder itemHolder;

	// 消息句柄
	Handler handler = new ThreeFunctionHandler(this);
	// 加载任务
	Runnable loadTask = new ThreeFunctionLoader(this);

	/**
	 * Builds a new SelectedFunctionAdapter on each call. With no selection list the expand row
	 * reads 0/5 and is disabled; otherwise the label shows the count, e.g. three items give "3/5
	 * 展开", and the chosen-items list is rebound.
	 */
	private void setupExpandList() {
		try {
			expandAdapter = new SelectedFunctionAdapter(this);
			if (selectedItems == null) {
				expandContainer.setVisibility(View.GONE);
				expandLabel.setText("0/5 展开");
				expandLayout.setEnabled(false);
				expandLayout.setFocusable(false);
			} else {
				expandLabel.setText(selectedItems.size() + "/5" + " 展开");
				expandListView.setAdapter(expandAdapter);
				expandListView
						.setOnItemClickListener(new SelectedItemClickListener(
								this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initViews() {
		try {
			confirmButton = (Button) findViewById(R.id.confirmButton);
			expandLayout = (LinearLayout) findViewById(R.id.three_expandLayou);
			expandLabel = (TextView) findViewById(R.id.three_label);
			expandContainer = (LinearLayout) findViewById(R.id.all_functionsLayout);
			expandListView = (ListView) findViewById(R.id.three_list);
			listView = (ListView) findViewById(R.id.function);
			backButton = (Button) findViewById(R.id.two_backButton);
			titleView = (TextView) findViewById(R.id.citylist_titleView);
			Intent it = getIntent();
			// functionkey picks which childMap entry this screen lists and toggles.
			functionKey = it.getStringExtra("functionkey");
			titleView.setText(it.getStringExtra("title"));
			confirmButton.setOnClickListener(instance);
			backButton.setOnClickListener(instance);
			expandLayout.setOnClickListener(instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			// Closes all three picker screens through their static instances, which are set when
			// this screen is reached through Function and TwoFunction.
			case R.id.confirmButton: {
				finish();
				Function.instance.finish();
				TwoFunction.instance.finish();
				break;
			}
			case R.id.two_backButton: {
				finish();
				break;
			}
			case R.id.three_expandLayou: {
				// The label's last two characters hold the state. "展开" switches to "收起" and shows
				// the chosen-items panel, and "收起" switches back and hides it; the count prefix is
				// kept.
				String label = expandLabel.getText().toString();
				if (label.substring(label.length() - 2, label.length()).equals(
						"展开")) {
					expandLabel.setText(selectedItems.size() + "/5" + " 收起");
					expandContainer.setVisibility(View.VISIBLE);
				} else if (label.substring(label.length() - 2, label.length())
						.equals("收起")) {
					expandLabel.setText(selectedItems.size() + "/5" + " 展开");
					expandContainer.setVisibility(View.GONE);
				}
				break;
			}
			default:
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citylist1);
		instance = this;
		try {
			app = (MyApplication) getApplication();
			dataStore = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			initViews();
			// Taken before setupExpandList, which reads it.
			selectedItems = app.getItems();
			new Thread(loadTask).start();
			setupExpandList();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			dataStore.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The row's id is childMap.get(functionKey)[position]. Its id and name go to the
			// "function" preferences before the tick is toggled, so they record the last tapped
			// row even when the limit rejects it.
			selectedName = nameMap
					.get(childMap.get(functionKey)[position]);
			SharedPreferences.Editor shareEditor = getSharedPreferences(
					"function", MODE_PRIVATE).edit();
			shareEditor.putString("job_postid",
					childMap.get(functionKey)[position]);
			shareEditor.putString("job_post", selectedName);
			shareEditor.commit();
			System.out.println(childMap.get(functionKey)[position]
					+ ":" + selectedName);
			itemHolder.checkBox = (CheckBox) view
					.findViewById(R.id.checkbox);
			// A ticked row is unticked and its id removed from the selection.
			if (itemHolder.checkBox.isChecked()) {
				itemHolder.checkBox.setChecked(false);
				if (selectedItems
						.contains(childMap.get(functionKey)[position])) {
					selectedItems
							.remove(childMap.get(functionKey)[position]);
				}
				app.setItems(selectedItems);
				setupExpandList();
				System.err.println("111:"+app.getItems().size());			
			} else {
				// An unticked row is ticked only while fewer than five are chosen. With five
				// already chosen, a sixth tap leaves the selection as is and shows a toast.
				if (selectedItems.size() < 5) {
					itemHolder.checkBox.setChecked(true);
					selectedItems
							.add(childMap.get(functionKey)[position]);
				} else {
					Toast.makeText(instance, "最多只能选择5个项目",
							Toast.LENGTH_SHORT).show();
				}
				// Writing back and rebuilding keeps the application list and the count label in
				// step after every tap.
				app.setItems(selectedItems);
				setupExpandList();
				System.err.println("222:"+app.getItems().size());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
