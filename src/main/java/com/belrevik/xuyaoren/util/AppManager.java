/*
 * Keeps a process-wide list of open activities so the app can close them all at once. BaseActivity
 * adds each activity in onCreate and removes it in onDestroy. exitApp finishes every listed
 * activity and then ends the process with System.exit(0).
 */
package com.belrevik.xuyaoren.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppManager extends Application {

	private static AppManager instance;

	private List activities = new ArrayList();

	private AppManager() {
	};

	// 单例模式中获取唯一的AppManager实例
	public static AppManager getInstance() {
		try {
			if (instance == null) {
				instance = new AppManager();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		try {
			activities.add(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	// 从容器中移除已销毁的Activity
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	// 遍历所有Activity并finish
	public void exitApp(Context context) {
		try {
			for (Object activity : activities) {
				((Activity) activity).finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.exit(0);
	}
}
