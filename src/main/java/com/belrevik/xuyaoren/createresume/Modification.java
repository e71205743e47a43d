/*
 * Shows a resume's section menu and opens the editor for whichever section is tapped. onCreate
 * inflates the layout and stores this activity in the static instance. It then looks up the views,
 * reads the resume id from the launching intent, and registers this activity as the click listener
 * for the back button and all eight section rows. That order matters because the listeners are set
 * on fields that the lookup fills. onClick starts the matching screen with the resume id and a
 * section title. The percentage labels are written only in onRestart, so they change only when the
 * user comes back to this screen.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.BaseActivity;

public class Modification extends BaseActivity implements View.OnClickListener
{
	/**
	 * Static reference to the most recently created screen. It is set in onCreate before
	 * bindListeners passes it as the listener, and onClick uses it as the Context for its intents.
	 */
	private static Modification instance;
	private Button backButton;
	private MyApplication app;
	private TextView titleView;
	private RelativeLayout purposeItem;
	private RelativeLayout skillItem;
	private RelativeLayout workItem;
	private RelativeLayout projectItem;
	private RelativeLayout eduItem;
	private RelativeLayout trainItem;
	private RelativeLayout otherItem;
	private RelativeLayout certItem;
	private TextView purposeRate;
	private TextView skillRate;
	private TextView workRate;
	private TextView projectRate;
	private TextView eduRate;
	private TextView trainRate;
	private TextView otherRate;
	private TextView certRate;
	/**
	 * Taken from the "id" extra. It is forwarded as "eid" to the list screens and as "id" to the
	 * purpose screen, and is null if the launcher sent no such extra.
	 */
	private String resumeId;
	
	//初始化控件
	private void initViews()
	{
		// A failed lookup or cast skips the remaining assignments and leaves later fields null;
		// bindListeners then throws, and onCreate's catch absorbs it.
		try
		{
			titleView = (TextView) findViewById(R.id.title);
			// The header text comes from the launcher's "title" extra. The purpose case in onClick
			// sends this same text on as the "purpose" extra.
			titleView.setText(getIntent().getStringExtra("title"));
			
			purposeItem = (RelativeLayout) findViewById(R.id.purposeItem);
			skillItem = (RelativeLayout) findViewById(R.id.skillItem);
			workItem = (RelativeLayout) findViewById(R.id.workItem);
			projectItem = (RelativeLayout) findViewById(R.id.projectItem);
			eduItem = (RelativeLayout) findViewById(R.id.eduItem);
			trainItem = (RelativeLayout) findViewById(R.id.trainItem);
			certItem = (RelativeLayout) findViewById(R.id.certItem);
			otherItem = (RelativeLayout) findViewById(R.id.otherItem);
			
			purposeRate = (TextView) findViewById(R.id.purposeRate);
			skillRate = (TextView) findViewById(R.id.skillRate);
			workRate = (TextView) findViewById(R.id.workRate);
			projectRate = (TextView) findViewById(R.id.projectRate);
			eduRate = (TextView) findViewById(R.id.eduRate);
			trainRate = (TextView) findViewById(R.id.trainRate);
			otherRate = (TextView) findViewById(R.id.otherRate);
			certRate = (TextView) findViewById(R.id.certRate);
			
			backButton = (Button) findViewById(R.id.backButton);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//加载简历Id
	private void loadResumeId()
	{
		try
		{
			resumeId = getIntent().getStringExtra("id");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//绑定事件侦听器
	private void bindListeners()
	{
		// Must run after initViews. There is no catch here, so a view left null throws into
		// onCreate's handler, and the rows after it get no listener.
		backButton.setOnClickListener(instance);
		purposeItem.setOnClickListener(instance);
		skillItem.setOnClickListener(instance);
		workItem.setOnClickListener(instance);
		projectItem.setOnClickListener(instance);
		eduItem.setOnClickListener(instance);
		trainItem.setOnClickListener(instance);
		certItem.setOnClickListener(instance);
		otherItem.setOnClickListener(instance);
	}
	
	/**
	 * Fills the eight percentage labels from the "numresume" preferences file. It is called only
	 * from onRestart, so on first display the labels keep their layout text.
	 */
	private void refreshRates() {
		try {
			// A missing key yields "", so the label reads "% "; a stored "40" reads "40% ".
			SharedPreferences sp = this.getSharedPreferences("numresume", Context.MODE_PRIVATE);
			this.purposeRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.skillRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.workRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.projectRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.eduRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.trainRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.otherRate.setText(sp.getString("purposenumresume", "") + "% ");
			this.certRate.setText(sp.getString("purposenumresume", "") + "% ");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
	
	//处理事件
	@Override
	public void onClick(View view)
	{
		try
		{
			switch(view.getId())
			{
				case R.id.backButton:
					this.finish();
				break;
				
				case R.id.certItem:
					// Each list screen gets the resume id under "eid" plus a fixed header title.
					// This screen stays underneath, so going back triggers onRestart.
					Intent certIntent = new Intent(instance, CertExpList.class);
					certIntent.putExtra("eid", resumeId);
					certIntent.putExtra("title", "所获证书");
					startActivity(certIntent);
				break;
				
				case R.id.eduItem:
					Intent eduIntent = new Intent(instance, EduExpList.class);
					eduIntent.putExtra("eid", resumeId);
					eduIntent.putExtra("title", "教育经历");
					startActivity(eduIntent);
				break;
				
				case R.id.purposeItem:
					// Unlike the list screens, the purpose editor takes the id under "id" and also
					// receives the current header text.
					Intent intent = new Intent(instance, Purpose.class);
					intent.putExtra("title", "工作意向");
					intent.putExtra("purpose", titleView.getText().toString());
					intent.putExtra("id", resumeId);
					startActivity(intent);
				break;
				
				case R.id.skillItem:
					Intent skillIntent = new Intent(instance, SkillList.class);
					skillIntent.putExtra("eid", resumeId);
					skillIntent.putExtra("title", "专业技能");
					startActivity(skillIntent);
				break;
				
				case R.id.workItem:
					Intent workIntent = new Intent(instance, WorkExpList.class);
					workIntent.putExtra("eid", resumeId);
					workIntent.putExtra("title", "工作经历");
					startActivity(workIntent);
				break;
				
				case R.id.projectItem:
					Intent projectIntent = new Intent(instance, ProjectExpList.class);
					projectIntent.putExtra("eid", resumeId);
					projectIntent.putExtra("title", "项目经历");
					startActivity(projectIntent);
				break;
				
				case R.id.trainItem:
					Intent trainIntent = new Intent(instance, TrainExpList.class);
					trainIntent.putExtra("eid", resumeId);
					trainIntent.putExtra("title", "培训经历");
					startActivity(trainIntent);
				break;
				
				case R.id.otherItem:
					Intent otherIntent = new Intent(instance, OtherExpList.class);
					otherIntent.putExtra("eid", resumeId);
					otherIntent.putExtra("title", "其他信息");
					startActivity(otherIntent);
				break;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-创建
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modification);
		// Set before the try so that the listener and the intent context are in place even if a
		// later step throws.
		instance = this;
		try
		{
			app = (MyApplication) getApplication();
			initViews();
			loadResumeId();
			bindListeners();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//生命周期-重启
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		try
		{
			// Runs on each return from a section screen, re-reading the stored rates.
			refreshRates();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
