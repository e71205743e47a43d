/*
 * Shows the terms-of-service layout; tapping the back button finishes this screen and returns to
 * the screen that started it.
 */
package com.belrevik.xuyaoren.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.belrevik.xuyaoren.R;

/**
 * 服务条款：显示条款，返回按钮关闭本页
 */
public class Terms extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms);
		findViewById(R.id.terms_back_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
