/*
 * Edits one skill entry: a skill type and a proficiency chosen through UserInfo, plus a typed name
 * and duration. onCreate fills the fields from the launching intent, looking both codes up in the
 * KeyValueStore under "user". onRestart then shows any labels stored in the user_skill and
 * user_ing preference files over them. Save needs both id entries in those files plus a non-blank
 * name and duration, and then runs saveTask on a new thread. handler is built from this activity.
 * Back clears both preference files before finishing.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.userinfo.UserInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

/*
 * 技能特长代码
 */
public class Skill extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and passed as the Context for dialogs and toasts and as every view's click
	 * listener.
	 */
	static Skill activity;
	MyApplication app;
	private LinearLayout skillLayout;
	private TextView skillView;
	private LinearLayout proficiencyLayout;
	private TextView proficiencyView;
	private LinearLayout descLayout;
	EditText nameInput;
	private LinearLayout timeLayout;
	EditText durationInput;
	private Button saveButton;
	private Button backButton;
	protected Integer saveResult;
	protected String numResume;
	Intent intent;
	private KeyValueStore dictionary;
	LoadingDialog loadingDialog;
	Handler handler = new SkillHandler(this);
	Runnable saveTask = new SkillSaveTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_skill);
		activity = Skill.this;
		try {
			app = (MyApplication) getApplication();
			dictionary = new KeyValueStore(activity);
			intent = getIntent();
			initViews();
			bindListeners();
			fillFromIntent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		try {
			// The skill row uses the btn_worktype id, so the btn_worktype case in onClick opens
			// the skill picker.
			skillLayout = (LinearLayout) findViewById(R.id.btn_worktype);
			proficiencyLayout = (LinearLayout) findViewById(R.id.btn_proficiency);
			descLayout = (LinearLayout) findViewById(R.id.btn_desc);
			timeLayout = (LinearLayout) findViewById(R.id.btn_time);
			backButton = (Button) findViewById(R.id.btn_back);
			saveButton = (Button) findViewById(R.id.btn_save);
			skillView = (TextView) findViewById(R.id.tv_skill);
			proficiencyView = (TextView) findViewById(R.id.tv_proficiency);
			nameInput = (EditText) findViewById(R.id.tb_desc);
			durationInput = (EditText) findViewById(R.id.tb_weeks);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			skillLayout.setOnClickListener(activity);
			proficiencyLayout.setOnClickListener(activity);
			descLayout.setOnClickListener(activity);
			timeLayout.setOnClickListener(activity);
			backButton.setOnClickListener(activity);
			saveButton.setOnClickListener(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void fillFromIntent() {
		try {
			// Both codes from the intent are shown as labels from the "user" category, while name
			// and longtime are shown as they arrive.
			skillView.setText(dictionary.getValue(intent
					.getStringExtra("skilltype"), "user"));
			proficiencyView.setText(dictionary.getValue(intent
					.getStringExtra("ing"), "user"));
			nameInput.setText(intent.getStringExtra("name"));
			durationInput.setText(intent.getStringExtra("longtime"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only a non-empty stored label replaces the one from fillFromIntent, so coming back from a
	 * picker without a choice keeps the intent's value.
	 */
	private void loadSavedValues() {
		try {
			SharedPreferences setskill = getSharedPreferences("user_skill",
					Context.MODE_PRIVATE);
			SharedPreferences seting = getSharedPreferences("user_ing",
					Context.MODE_PRIVATE);
			if (!setskill.getString("user_skill", "").equals("")) {
				skillView.setText(setskill.getString("user_skill", ""));
			}
			if (!seting.getString("user_ing", "").equals("")) {
				proficiencyView.setText(seting.getString("user_ing", ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(activity, UserInfo.class);
			switch (v.getId()) {
			case R.id.btn_back:
				// Clearing both files means a later visit does not show or accept this visit's
				// picks.
				getSharedPreferences("user_skill", Context.MODE_PRIVATE).edit().clear().commit();
				getSharedPreferences("user_ing", Context.MODE_PRIVATE).edit().clear().commit();
				finish();
				break;
			case R.id.btn_save:
				SharedPreferences setskillid = getSharedPreferences(
						"user_skill", Context.MODE_PRIVATE);
				SharedPreferences seting = getSharedPreferences("user_ing",
						Context.MODE_PRIVATE);
				Log.i("?", "技能id" + setskillid.getString("user_skill" + "id", "")
						+ "熟练度id" + seting.getString("user_ing" + "id", "")
						+ "技能名：" + nameInput.getText().toString() + "掌握时间："
						+ durationInput.getText().toString());
				// The check needs the pickers' id entries (key plus "id"), not the labels, so
				// labels filled only from the intent do not pass. Name and duration are trimmed,
				// so a name of three spaces still brings up the toast.
				if (setskillid.getString("user_skill" + "id", "").equals("")
						|| seting.getString("user_ing" + "id", "").equals("")
						|| nameInput.getText().toString().trim().equals("")
						|| durationInput.getText().toString().trim().equals("")) {
					Toast.makeText(activity, "请将信息填写完全", Toast.LENGTH_SHORT)
							.show();
				} else {
					loadingDialog = LoadingDialog.create(activity);
					loadingDialog.setMessage("加载中，请稍后!");
					loadingDialog.show();
					new Thread(saveTask).start();
				}
				break;
			case R.id.btn_worktype:
				// key names the preference file that loadSavedValues reads, and keyid gives
				// "user_skillid", the entry that the save check requires.
				intent.putExtra("key", "user_skill");
				intent.putExtra("keyid", "user_skill" + "id");
				startActivity(intent);
				break;
			case R.id.btn_proficiency:
				intent.putExtra("key", "user_ing");
				intent.putExtra("keyid", "user_ing" + "id");
				startActivity(intent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Closed after super.onDestroy; the store is opened in onCreate, and each instance
			// opens and closes its own.
			dictionary.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			loadSavedValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
