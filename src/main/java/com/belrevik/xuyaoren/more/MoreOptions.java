/*
 * Settings screen activity: it finds the option rows and routes their clicks to its own onClick,
 * which closes the screen, starts a version check, or shows the about dialog. The version check
 * runs VersionCheckTask on a new thread while the loading dialog is shown. The task stores
 * versionInfo here and messages handler, which runs on the main thread and hands over to
 * UpdateManager. The static instance is the context and listener the helpers use, so onCreate sets
 * it before the views are bound.
 */
package com.belrevik.xuyaoren.more;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

public class MoreOptions extends BaseActivity implements OnClickListener{
	
	/**
	 * Last created activity; set in onCreate and read by the about dialog, bindListeners and
	 * UpdateHandler.
	 */
	static MoreOptions instance;
	/**
	 * Created with the activity on the main thread, so messages sent from the check thread are
	 * handled there.
	 */
	Handler handler = new UpdateHandler(this);
	
	Runnable versionCheckTask = new VersionCheckTask(this);
	/**
	 * Filled in by VersionCheckTask before it sends message 1; null until a check succeeds.
	 */
	VersionInfo versionInfo;
	MyApplication application;
	LoadingDialog loadingDialog;
	private void initViews() {
		try{
			backButton = (Button) findViewById(R.id.more_options_back_button);
			layoutRow1 = (RelativeLayout) findViewById(R.id.more_options_row1);
			layoutRow2 = (RelativeLayout) findViewById(R.id.more_options_row2);
			layoutRow3 = (RelativeLayout) findViewById(R.id.more_options_row3);
			layoutRow4 = (RelativeLayout) findViewById(R.id.more_options_row4);
			layoutRow5 = (RelativeLayout) findViewById(R.id.more_options_row5);
			layoutRow6 = (RelativeLayout) findViewById(R.id.more_options_row6);
			layoutRow7 = (RelativeLayout) findViewById(R.id.more_options_row7);
			layoutAbout = (RelativeLayout) findViewById(R.id.more_options_about);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	private TextView infoText;
	private Button backButton,closeButton;
	private RelativeLayout layoutRow1,layoutRow2,layoutRow3,layoutRow4,layoutRow5,layoutRow6,layoutRow7,layoutAbout;
	
	/**
	 * Builds the about dialog with a clickable link in its text; the close button cancels it
	 * through CancelDialogListener.
	 */
	private Dialog createAboutDialog(){
		View contentView = View.inflate(MoreOptions.instance, R.layout.about, null);
		final Dialog dialog = new Dialog(instance,R.style.dialog);
		infoText = (TextView) contentView.findViewById(R.id.about_info);
		infoText.setText(Html.fromHtml("人才招聘系统，网址：<a href=\"http://www.jobsite.example\">http://www.jobsite.example</a>，示例软件公司，版权所有。"));
		infoText.setMovementMethod(LinkMovementMethod.getInstance());
		closeButton = (Button) contentView.findViewById(R.id.about_close);
		closeButton.setOnClickListener(new CancelDialogListener(this, dialog));
		dialog.setContentView(contentView);
		return dialog;
	}
	
	private void bindListeners() {
		try{
			backButton.setOnClickListener(instance);
			layoutRow1.setOnClickListener(instance);
			layoutRow2.setOnClickListener(instance);
			layoutRow3.setOnClickListener(instance);
			layoutRow4.setOnClickListener(instance);
			layoutRow5.setOnClickListener(instance);
			layoutRow6.setOnClickListener(instance);
			layoutRow7.setOnClickListener(instance);
			layoutAbout.setOnClickListener(instance);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		try{
			// Built on every click, though only the about case shows it.
			Dialog dialog = createAboutDialog();
			switch (v.getId()) {
				case R.id.more_options_back_button:
					MoreOptions.this.finish();
					break;
				case R.id.more_options_row5://程序升级
					// The network request runs off the main thread; UpdateHandler closes the
					// loading dialog on either outcome.
					new Thread(versionCheckTask).start();//检测新版本
					loadingDialog.setMessage("版本检测中，请稍后");
					loadingDialog.show();
					break;
				case R.id.more_options_about:
					dialog.show();
					break;
				default:
					break;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_options);
		// Must come before bindListeners and any dialog creation, because they all use instance.
		instance = this;
		loadingDialog = LoadingDialog.create(instance);
		try{
			application = (MyApplication) this.getApplication();
			this.initViews();
			this.bindListeners();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
}
