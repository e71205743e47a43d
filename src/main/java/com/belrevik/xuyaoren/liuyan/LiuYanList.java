/*
 * Message board screen. onCreate prepares a loading dialog, the views and the listeners, then
 * starts loadRunnable on a background thread, and LiuYanListHandler binds the items when a result
 * arrives. The add button opens a dialog with name and content inputs; its submit button starts
 * submitRunnable on another thread, and handler message 3 then acts on resultCode. A row click
 * opens LiuYanContent with the item's content and id.
 */
package com.belrevik.xuyaoren.liuyan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LiuYanList extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Static reference used as context and listener here and in the handler; it is set in onCreate
	 * before any listener is bound.
	 */
	static LiuYanList instance;
	MyApplication app;
	private Button backButton;
	private TextView titleView;
	private Button addButton;
	/**
	 * The handler reads this on message 3: values 1, 2 and 3 select the success, failure and
	 * incomplete-input toasts.
	 */
	int resultCode;

	/**
	 * Shared with LiuYanAdapter and onItemClick, so a position in either indexes the same list.
	 */
	List items = new ArrayList();
	Handler handler = new LiuYanListHandler(this);
	Runnable loadRunnable = new LoadRunnable(this);
	Runnable submitRunnable = new SubmitRunnable(this);

	LoadingDialog loadingDialog;
	ListView listView;
	Dialog dialog;
	private Button submitButton;
	private Button cancelButton;
	/**
	 * Reassigned each time the dialog opens, so these refer to the inputs of the most recent
	 * dialog.
	 */
	EditText nameInput;
	EditText contentInput;

	private void initViews() {
		try {
			addButton = (Button) findViewById(R.id.action_button);
			addButton.setVisibility(View.VISIBLE);
			backButton = (Button) findViewById(R.id.back_button);
			titleView = (TextView) findViewById(R.id.title_view);
			listView = (ListView) this.findViewById(R.id.liuyan_list);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showPageTitle() {
		titleView.setText("留言列表");
	}

	private void bindListeners() {
		try {
			backButton.setOnClickListener(instance);
			addButton.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.action_button:
				// Each click builds a new dialog and inputs; the cancel and submit buttons inside
				// it reuse this onClick and are told apart by id.
				dialog = new Dialog(instance, R.style.mydialog);
				LayoutInflater inflater = LayoutInflater.from(instance);
				View view = inflater.inflate(R.layout.add_liuyan, null);
				nameInput = (EditText) view.findViewById(R.id.liuyan_name);
				contentInput = (EditText) view
						.findViewById(R.id.liuyan_content_input);
				submitButton = (Button) view.findViewById(R.id.submit);
				cancelButton = (Button) view.findViewById(R.id.cancel);

				cancelButton.setOnClickListener(instance);
				submitButton.setOnClickListener(instance);
				dialog.setContentView(view);
				dialog.show();
				break;
			case R.id.cancel:
				// The cancel button exists only after the action case has built dialog, so dialog
				// is set here.
				dialog.cancel();
				break;
			case R.id.submit:
				// Submitting leaves the dialog open; the handler cancels it when resultCode is 1.
				new Thread(submitRunnable).start();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liuyan_list_manager);
		app = (MyApplication) getApplication();
		instance = this;
		try {

			// The handler cancels this dialog after a load result if it is showing.
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.isShowing();

			initViews();
			showPageTitle();

			bindListeners();

			new Thread(loadRunnable).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		try {
			Intent intent = new Intent(instance, LiuYanContent.class);
			// Position indexes items, which matches the rows because the adapter wraps the same
			// list.
			LiuYanItem item = (LiuYanItem) items.get(position);
			String id = item.getId();
			String content = item.getContent();
			intent.putExtra("content", content);
			intent.putExtra("id", id);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
