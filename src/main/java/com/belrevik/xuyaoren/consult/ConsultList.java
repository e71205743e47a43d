/*
 * Screen that lists consultations and lets the user reply to one. onCreate prepares a loading
 * dialog and starts loadRunnable on a background thread, and ConsultListHandler later installs the
 * adapter over the shared items list. Tapping a row stores that item's id in selectedId and opens
 * a reply dialog, whose send button runs ReplySubmitter on a new thread. That thread reads
 * selectedId and replyContent and reports back through replyResultCode and message 3. The fields
 * are package-private so the handler and runnables can read and write them.
 */
package com.belrevik.xuyaoren.consult;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ConsultList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Button back;
	private TextView title;
	/**
	 * Static reference to the most recently created screen, used by the handler as the context for
	 * toasts and the adapter.
	 */
	static ConsultList instance;
	ListView listView;
	MyApplication app;
	/**
	 * Shared by the loader, the adapter and the handler; the handler clears it before reloading
	 * after a successful reply.
	 */
	List items = new ArrayList();
	ConsultAdapter adapter;
	LoadingDialog loadingDialog;
	/**
	 * Created during activity construction on the main thread, so its messages are handled there.
	 */
	Handler handler = new ConsultListHandler(this);
	Runnable loadRunnable = new LoadRunnable(this);
	String selectedId;
	TextView replyContent;
	private Button replyButton, cancelButton;
	/**
	 * Written by ReplySubmitter before it sends message 3, and read by the handler to pick the
	 * toast.
	 */
	int replyResultCode;
	Runnable replyRunnable = new ReplySubmitter(this);
	Dialog replyDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_list);
		app = (MyApplication) getApplication();
		instance = this;
		// Any setup exception is printed and swallowed, and the screen is left without data.
		try{
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.isShowing();
			initViews();
			initTitle();
			bindListeners();
			// Loading runs off the main thread, and views are touched only later, through the
			// handler.
			new Thread(loadRunnable).start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void initViews() {
		back = (Button) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.consultList);
	}

	private void initTitle() {
		title.setText("求职咨询列表");

	}

	private void bindListeners() {
		back.setOnClickListener(instance);
	}

	public void onClick(View v) {
		try{
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			// The dialog buttons use this activity as their listener, so their ids are handled
			// here alongside back.
			case R.id.replyButton_DailogConsultRussume:
				// Each tap starts a new thread, so repeated taps send the reply again.
				new Thread(replyRunnable).start();
				break;
			case R.id.cancelButton_DailogConsultRussume:
				replyDialog.cancel();
				break;
			default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		try{
			// position indexes items directly; selectedId is what
			// ReplySubmitter sends as "id".
			selectedId = ((ConsultItem) items.get(position)).getId();
			// A new dialog is built on every tap and replaces replyDialog and replyContent, so
			// submitting and cancelling act on the latest dialog.
			showReplyDialog();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void showReplyDialog() {
		try{
			replyDialog = new Dialog(instance, R.style.MyDialogTheme);
			View root = View.inflate(instance,
					R.layout.activity_dailog_consult_russume, null);
			replyContent = (TextView) root
					.findViewById(R.id.replyContent_DailogConsultRussume);
			replyButton = (Button) root
					.findViewById(R.id.replyButton_DailogConsultRussume);
			cancelButton = (Button) root
					.findViewById(R.id.cancelButton_DailogConsultRussume);

			replyButton.setOnClickListener(instance);
			cancelButton.setOnClickListener(instance);

			replyDialog.setContentView(root);
			replyDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
}
