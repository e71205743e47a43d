/*
 * Shows the full text of one message. onCreate sets the layout, looks up the views and registers
 * this activity as the listener for both buttons. It then sets a fixed heading and shows the
 * intent's "content" extra.
 */
package com.belrevik.xuyaoren.liuyan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.util.BaseActivity;

public class LiuYanContent extends BaseActivity implements View.OnClickListener {
	private static LiuYanContent instance;

	private Button backButton;

	private TextView titleView;

	private TextView contentView;

	private Button actionButton;

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_button);
		actionButton = (Button) findViewById(R.id.content_action_button);
		titleView = (TextView) findViewById(R.id.title_view);
		contentView = (TextView) findViewById(R.id.liuyan_content);
	}

	private void bindListeners() {
		// instance is assigned in onCreate before this runs, so it is non-null here.
		backButton.setOnClickListener(instance);
		actionButton.setOnClickListener(instance);
	}

	private void showContent() {
		titleView.setText("留言内容");
		Intent i = getIntent();
		// LiuYanList's onItemClick puts this extra.
		contentView.setText(i.getStringExtra("content"));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		// Clicks on the action button arrive here and do nothing.
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liuyan_content);
		instance = this;
		initViews();
		bindListeners();
		showContent();
	}
}
