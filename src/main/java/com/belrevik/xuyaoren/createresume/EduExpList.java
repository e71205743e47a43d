/*
 * Lists a resume's education entries and lets the user add, view or delete them. onCreate finds
 * the views, shows a loading dialog, starts loadRunnable on a new thread and then binds clicks;
 * onRestart runs the loader again. Tapping a row stores the entry id in selectedId and offers
 * delete or view through EduItemClickListener. The add row opens EduExp with empty field extras.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.resume.ResumeEducationEntry;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class EduExpList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	static EduExpList instance;
	MyApplication app;

	LoadingDialog loadingDialog;
	ListView listView;
	Handler handler = new EduExpListHandler(this);
	/**
	 * Raw list, so onItemClick casts each element to ResumeEducationEntry; an element of another
	 * type would throw ClassCastException, which onItemClick catches.
	 */
	List items = new ArrayList();
	int deleteResult;
	String selectedId;
	String userId;
	EduExpAdapter listAdapter;
	protected String label;
	private LinearLayout addLayout;

	Button loadButton;
	private Button backButton;
	private TextView titleView;
	private TextView addLabelView;
	Runnable  loadRunnable = new EduListLoadRunnable(this);
	Runnable  deleteRunnable = new DeleteEduRunnable(this);
	
	private void initViews(){
		try{
			SharedPreferences sharedPref = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// Defaults to "0" when the login preferences hold no uid.
			userId = sharedPref.getString("uid", "0");
			loadButton=(Button)findViewById(R.id.loadButton);
			listView = (ListView)findViewById(R.id.exp_list);
			addLayout = (LinearLayout)findViewById(R.id.add_exp_layout);
			addLabelView = (TextView)findViewById(R.id.add_exp_label);
			
			titleView = (TextView)findViewById(R.id.topic);
			Intent intent = getIntent();
			String title = intent.getStringExtra("title");			
			titleView.setText(title);
			backButton = (Button)findViewById(R.id.back);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void bindListeners(){
		addLabelView.setText("添加教育经历");
		addLayout.setOnClickListener(instance);
		backButton.setOnClickListener(instance);	
		listView.setOnItemClickListener(instance);
	}

	@Override
    public void onClick(View v) {
		try{
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.add_exp_layout:
			Intent intent = new Intent(instance, EduExp.class);
			// Extras mirror the keys EduExp.fillFields reads; the dates must be "" rather than
			// absent for its equals checks, and eid is forwarded from this screen's intent.
			intent.putExtra("id", "");
			intent.putExtra("eid", getIntent().getStringExtra("eid"));
			intent.putExtra("sdate", "");
			intent.putExtra("edate", "");
			intent.putExtra("name", "");
			intent.putExtra("specialty", "");
			intent.putExtra("title", "");
			intent.putExtra("content", "");
			startActivity(intent);
			break;
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience_list_layout); 
        instance = this;
        try{
        app = (MyApplication)getApplication();
        initViews();
        // Views are found first, then the dialog is shown before the loader thread starts, so it
        // is visible whenever loading ends.
        loadingDialog = LoadingDialog.create(instance);
		loadingDialog.setMessage("加载中，请稍后!");
		loadingDialog.show();
        Thread thread = new Thread(loadRunnable);
		thread.start();
        bindListeners();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try{
			// The cast is needed because the field list is raw; selectedId is taken before the
			// local array below takes over the name items.
			selectedId = ((ResumeEducationEntry)items.get(position)).getId();
			final String[] items = {"删除此项", "进入查看"};
			// 设置对话框   
	        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(instance).setItems(items,  
		            new EduItemClickListener(this, items, position)); 
		    // By this point items is the option-label array, so the item listener got the labels
		    // and the position, while this one handles the cancel button.
		    alertBuilder.setPositiveButton("取消", new EduExpListCancelListener(this));
		    AlertDialog alertDialog = alertBuilder.create();
		    // 显示对话框  
		    alertDialog.show(); 
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onRestart() {
		// No loading dialog is shown for this reload, unlike in onCreate.
		super.onRestart();
		try{
			// Reloaded on return from EduExp; the loader replaces the rows on the main thread.
			Thread thread = new Thread(loadRunnable);
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
