/*
 * Lists a resume's certificate entries and lets the user add, view or delete them. onCreate shows
 * a loading dialog, starts loadRunnable on a background thread and binds the click listeners;
 * onRestart starts the same loader again. Tapping a row records its id in selectedId and opens a
 * two-option dialog whose choice goes to CertExpItemClickListener along with the row position. The
 * add row opens CertExp with every field extra set to the empty string.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.resume.ResumeCertEntry;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CertExpList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	static CertExpList instance;
	MyApplication app;

	LoadingDialog loadingDialog;
	ListView listView;
	Handler handler = new CertExpListHandler(this);
	/**
	 * onItemClick reads the tapped position straight from this list, so its order is the order the
	 * rows are tapped in.
	 */
	List<ResumeCertEntry> items = new ArrayList<ResumeCertEntry>();
	int deleteResult;
	String selectedId;
	String userId;
	CertExpListAdapter listAdapter;
	protected String label;
	private LinearLayout addLayout;

	private Button backButton;
	private TextView titleView;
	private TextView addLabelView;
	Button loadButton;

	Runnable  loadRunnable = new CertListLoadRunnable(this);
	Runnable  deleteRunnable = new CertExpDeleteTask(this);
	
	private void initViews(){
		try{
			SharedPreferences sharedPref = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// The user id falls back to "0" when no login state has been saved.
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
		try{
			loadButton.setOnClickListener(instance);
			addLabelView.setText("添加证书");
			addLayout.setOnClickListener(instance);
			backButton.setOnClickListener(instance);	
			listView.setOnItemClickListener(instance);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
    public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.loadButton:
			// Each tap installs a fresh adapter built from this activity rather than refreshing
			// the current one.
			listView.setAdapter(new CertExpListAdapter(this));
			break;
		case R.id.add_exp_layout:
			Intent intent = new Intent(instance, CertExp.class);
			// Every field extra is the empty string because CertExp.fillFields calls equals on the
			// date extras and treats "" as no date; only eid is carried over from this screen's
			// own intent.
			intent.putExtra("id", "");
			intent.putExtra("eid", getIntent().getStringExtra("eid"));
			intent.putExtra("sdate", "");
			intent.putExtra("edate", "");
			intent.putExtra("name", "");
			intent.putExtra("title", "");
			intent.putExtra("content", "");
			startActivity(intent);
			break;
		case R.id.refresh_label:
			listAdapter.notifyDataSetChanged();
			break;
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience_list_layout); 
        instance = this;
        try{
        app = (MyApplication)getApplication();
        // The dialog is shown before the load thread starts, so it is already up whenever the
        // loader finishes.
        loadingDialog = LoadingDialog.create(instance);
		loadingDialog.setMessage("加载中，请稍后");
		loadingDialog.show();
        initViews();
		Thread thread = new Thread(loadRunnable);
		thread.start();
        bindListeners();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selectedId is read from the entry list before the local array below takes over the name
		// items.
		selectedId = items.get(position).getId();
		Log.i("该项id", items.get(position).getId());
		// From here items means the two option labels, so CertExpItemClickListener receives the
		// labels and the row position, not the entries.
		final String[] items = {"删除此项", "进入查看"};
		// 设置对话框   
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(instance).setItems(items,  
                new CertExpItemClickListener(this, items, position)); 
        // The positive button serves only as the cancel action, handled by a listener that also
        // receives this activity.
        alertBuilder.setPositiveButton("取消", new CertExpListCancelListener(this));
        AlertDialog alertDialog = alertBuilder.create();
        // 显示对话框  
        alertDialog.show(); 
	}
	
	@Override
	protected void onRestart() {
		// Unlike onCreate, no loading dialog is shown for this reload.
		super.onRestart();
		try{
			// Reloaded on return from CertExp; the loader replaces the rows on the main thread.
			Thread thread = new Thread(loadRunnable);
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
