/*
 * First step of a job-function picker. onCreate shows a loading dialog, wires the title, back
 * button and the all-functions row, then starts FunctionLoader on a new thread. FunctionHandler
 * binds FunctionListAdapter and only then makes rows clickable, so nameMap, keys and childMap must
 * be filled by that point. A tapped function is saved to the "function" preferences, then either
 * closes this screen or opens TwoFunction for its children.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.Map;

public class Function extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// 返回按钮
	private Button backButton;
	// 数据对象
	Map nameMap;
	Map childMap;
	String[] keys;
	// 列表视图
	ListView listView;
	// 全局变量
	MyApplication app;
	// 当前实例
	public static Function instance;
	// 加载对象
	LoadingDialog loadingDialog;
	// 标题
	private TextView titleView;
	// 所有职能按钮
	private RelativeLayout allFunctionsLayout;
	// 所有职能
	private TextView labelView;
	// 选中名称
	private String selectedName;
	// 字典仓库
	private KeyValueStore dataStore;

	// 消息句柄
	Handler handler = new FunctionHandler(this);
	// 加载任务
	Runnable loadTask = new FunctionLoader(this);

	// 初始化控件
	private void registerActivity() {
		// instance must be set before this runs because it is used as the click listener; the
		// title comes from the launching intent's title extra.
		try {
			allFunctionsLayout = (RelativeLayout) findViewById(R.id.all_functionsLayout);
			labelView = (TextView) findViewById(R.id.label_label);
			labelView.setText("所有职能");
			allFunctionsLayout.setOnClickListener(instance);
			listView = (ListView) findViewById(R.id.function);
			backButton = (Button) findViewById(R.id.two_backButton);
			titleView = (TextView) findViewById(R.id.citylist_titleView);
			titleView.setText(getIntent().getStringExtra("title"));
			backButton.setOnClickListener(instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 实现onClick方法
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.two_backButton: {
				Function.this.finish();
				break;
			}
			case R.id.all_functionsLayout: {
				// Choosing all functions stores true under "funcation" in the "select"
				// preferences; picking a single item stores false there.
				SharedPreferences.Editor shareEditor = getSharedPreferences(
						"select", MODE_PRIVATE).edit();
				shareEditor.putBoolean("funcation", true);
				shareEditor.commit();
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

	// onCreate方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citylist);
		instance = this;
		try {
			dataStore = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			registerActivity();
			app = (MyApplication) this.getApplication();
			// The loader runs off the main thread, and the dialog stays up until FunctionHandler
			// cancels it.
			new Thread(loadTask).start();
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

	// onItemClick方法
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// keys[position] is the function id at the tapped row, and nameMap gives its display
			// name.
			selectedName = (String) nameMap.get(keys[position]);
			SharedPreferences.Editor shareEditor = getSharedPreferences(
					"function", MODE_PRIVATE).edit();
			shareEditor.putString("job1id", keys[position]);
			shareEditor.putString("job1", selectedName);
			shareEditor.commit();
			SharedPreferences.Editor select = getSharedPreferences("select",
					MODE_PRIVATE).edit();
			select.putBoolean("funcation", false);
			select.commit();
			// A function with no childMap entry is a final choice and closes this screen.
			// Otherwise TwoFunction opens with its name as title and its id as functionkey.
			if (childMap.get(keys[position]) == null) {
				System.out.println(keys[position] + ":" + selectedName);
				finish();

			} else {
				Intent intent = new Intent(instance, TwoFunction.class);
				System.out.println("selectIndustry" + selectedName);
				intent.putExtra("title", selectedName);
				intent.putExtra("functionkey", keys[position]);
				startActivity(intent);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
