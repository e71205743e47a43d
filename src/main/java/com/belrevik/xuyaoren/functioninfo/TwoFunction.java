/*
 * Second step of the job-function picker, listing the children of the function passed as
 * functionkey. onCreate shows a loading dialog, hides the all-functions row and reads the title
 * and key from the intent. It then starts TwoFunctionLoader on a new thread, and
 * TwoFunctionHandler handles the result. A tapped child is saved to the "function" preferences,
 * and either branch opens ThreeFuction1.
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
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.HashMap;

public class TwoFunction extends BaseActivity implements View.OnClickListener,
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
	public static TwoFunction instance;
	// 加载对象
	LoadingDialog loadingDialog;
	// 标题
	private TextView titleView;
	// 选中名称
	private String selectedName;

	// 消息句柄
	Handler handler = new TwoFunctionHandler(this);
	// 加载任务
	Runnable loadTask = new TwoFunctionLoader(this);

	// 初始化控件
	private void registerActivity() {
		try {
			RelativeLayout allFunctionsLayout = (RelativeLayout) findViewById(R.id.all_functionsLayout);
			// This level offers no all-functions choice, so that row of the shared citylist layout
			// is hidden.
			allFunctionsLayout.setVisibility(View.GONE);
			listView = (ListView) findViewById(R.id.function);
			backButton = (Button) findViewById(R.id.two_backButton);
			titleView = (TextView) findViewById(R.id.citylist_titleView);
			Intent it = getIntent();
			functionKey = it.getStringExtra("functionkey");
			System.out.println("俺是看减肥卡萨减肥开始的"+it.getStringExtra("title"));
			titleView.setText(it.getStringExtra("title"));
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
				TwoFunction.this.finish();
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
		// instance is set before registerActivity, which passes it as the click listener, and
		// ThreeFuction1 later reads it to close this screen.
		instance = this;
		try {
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("数据加载中，请稍后");
			loadingDialog.show();
			registerActivity();
			app = (MyApplication) this.getApplication();
			new Thread(loadTask).start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	// onItemClick方法
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// childMap.get(functionKey) holds the child ids in row order, so position picks the
			// tapped child's id.
			selectedName = nameMap
					.get(childMap.get(functionKey)[position]);
			SharedPreferences.Editor shareEditor = getSharedPreferences(
					"function", MODE_PRIVATE).edit();
			shareEditor.putString("job1_sonid",
					childMap.get(functionKey)[position]);
			shareEditor.putString("job1_son", selectedName);
			shareEditor.commit();
			// A child without its own childMap entry opens ThreeFuction1 on the parent key and
			// title, so the next screen lists it among its siblings. A child with an entry opens
			// it on the child's own key and name. With parent A holding A1 and A2, tapping a
			// childless A1 lists A1 and A2, while an A1 with children lists those children.
			if (childMap.get(childMap.get(functionKey)[position]) == null) {
				System.out.println(childMap.get(functionKey)[position]
						+ ":" + selectedName);
				Intent intent = new Intent(instance, ThreeFuction1.class);
				intent.putExtra("functionkey", functionKey);
				intent.putExtra("title", getIntent().getStringExtra("title"));
				startActivity(intent);
			} else {
				Intent intent = new Intent(instance, ThreeFuction1.class);
				intent.putExtra("functionkey",
						childMap.get(functionKey)[position]);
				intent.putExtra("title", selectedName);
				startActivity(intent);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
