/*
 * Common base for screens. It registers each activity with AppManager from onCreate to onDestroy,
 * inflates the shared options menu and routes its items. It also overrides keys: Back needs a
 * second press within two seconds to exit the app, and Menu toggles a popup.
 */
package com.belrevik.xuyaoren.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.center.PersonCenter;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.more.MoreOptions;
import com.belrevik.xuyaoren.phpyun.MainActivity;

public class BaseActivity extends Activity {
	/**
	 * 记录上次按回退键的系统时间
	 */
	private long lastBackPressTime = 0;
	/**
	 * popupWindow and anchorView are not assigned in this class; until they are, pressing the Menu
	 * key throws, and the catch swallows the exception.
	 */
	PopupWindow popupWindow;
	View anchorView;

	/**
	 * 注册Activity
	 */
	private void registerActivity() {
		try {
			AppManager.getInstance().addActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		//注册方法

		registerActivity();}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			try {
				// Worked example: a press at t=10000 ms with the last press at 0 shows the toast
				// and records 10000. Another press at 11500 ms is within 2000 ms, so the app
				// exits. Because the field starts at 0, the first press shows the toast.
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					System.out.println("xxxxxxxxxxxx"
							+ (System.currentTimeMillis() - lastBackPressTime));
					Toast.makeText(this.getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis();
				} else {
					System.out.println("yyyyyyyyyy"
							+ (System.currentTimeMillis() - lastBackPressTime));
					AppManager.getInstance().exitApp(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			try {
				if (!popupWindow.isShowing())
					popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
				else
					popupWindow.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Back key-down and Menu events return true. Every other event, including a Back
			// key-up, goes to the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			switch (item.getItemId()) {
			case R.id.action_home:
				startActivity(new Intent(this, MainActivity.class));
				break;
			case R.id.action_setting:
				SharedPreferences pre = this.getSharedPreferences("loginstate",
						MODE_PRIVATE);
				// The login flag picks the target. If logged in, PersonCenter opens; otherwise
				// location=1 is committed to the same loginstate preferences and then Login opens.
				Boolean b = pre.getBoolean("state", false);
				if (b) {
					startActivity(new Intent(this, PersonCenter.class));
					overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				} else {
					Intent intent = new Intent(this, Login.class);
					SharedPreferences.Editor editor = pre.edit();
					// 存入数据
					editor.putInt("location", 1);
					// 提交修改
					editor.commit();
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				}
				break;
			case R.id.action_moredo:

				startActivity(new Intent(this, MoreOptions.class));
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns false for every item, even one that was handled.
		return false;
	}
}
