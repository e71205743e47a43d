/*
 * Shows one consultation and its reply in a single TextView, both read from the launching Intent's
 * "content" and "reply" extras. onCreate sets the layout, looks up the views, binds listeners and
 * then fills the text; the reply button stays hidden and only back does anything.
 */
package com.belrevik.xuyaoren.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.util.BaseActivity;

public class ConsultContent extends BaseActivity implements View.OnClickListener{
	private Button back;
	private TextView title;
	private TextView content;
	private Button reply_btn;
	private static ConsultContent instance;

	private void fillData() {
		title.setText("咨询内容");
		// The extras are joined as they are, so a missing extra shows as "null" and no newline
		// separates the content from the reply heading.
		content.setText("咨询内容：\n"+getIntent().getStringExtra("content")+"回复内容：\n"+getIntent().getStringExtra("reply"));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_content);
		// instance must be set before bindListeners, which registers it as the click listener.
		instance=this;
		initViews();
		bindListeners();
		fillData();
	}
	private void initViews(){
		back=(Button)findViewById(R.id.back);
		title=(TextView)findViewById(R.id.title);
		reply_btn=(Button)findViewById(R.id.reply);
		reply_btn.setVisibility(View.GONE);
		content=(TextView)findViewById(R.id.content);
	}
	private void bindListeners(){
		back.setOnClickListener(instance);
		reply_btn.setOnClickListener(instance);
	}
	
		
	
	public void onClick(View v) {

		// Only back is handled; the hidden reply button's clicks fall through to default.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}
}
