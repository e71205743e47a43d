/*
 * Shows one private letter. The title bar gets a fixed title and the reply button is hidden. The
 * body joins the sender, recipient and content passed as intent extras by the list screen.
 * onCreate must set the static instance before bindListeners, which registers it as the click
 * listener.
 */
package com.belrevik.xuyaoren.privateletter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.util.BaseActivity;

/**
 * 求职咨询内容窗口
 */
public class PrivateLetterContent extends BaseActivity implements View.OnClickListener {
	
	private static PrivateLetterContent instance;
	private Button backButton;
	private TextView titleView;
	private Button replyButton;
	private TextView contentView;
	
	/**
	 * 注册控件
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.com_title_back);
		titleView = (TextView) findViewById(R.id.com_title_title);
		replyButton = (Button) findViewById(R.id.com_title_rightbtn);
		replyButton.setVisibility(View.GONE);
		contentView = (TextView) findViewById(R.id.pri_letter_content);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(instance);
		replyButton.setOnClickListener(instance);
	}
	
	/**
	 * 填充内容
	 */
	private void fillContent() {
		titleView.setText("私信内容");
		// A missing extra prints as "null", because string concatenation turns a null reference
		// into that text.
		contentView.setText("发件人：" + getIntent().getStringExtra("nickname") + "\n" +
				"收件人：" + getIntent().getStringExtra("name") + "\n" +
				getIntent().getStringExtra("content"));
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it closes the screen.
		switch (v.getId()) {
			case R.id.com_title_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pri_letter_content);
		instance = this;
		initViews();
		bindListeners();
		fillContent();
	}

}
