/*
 * Edits the job-intention part of a resume: industry, functions, location, salary, work type,
 * start time and a free-text statement. When the launching intent carries an id, onCreate runs
 * loadTask on a background thread under a loading dialog, and fillFromIntention turns the loaded
 * intention's codes into labels through the KeyValueStore. On each restart, showSavedValues
 * prefers choices found in the industry, city, user_salary, user_type and user_report preference
 * files and in the application's item list over the loaded record. Back clears the picker files,
 * and onDestroy clears the job file and empties the application's item list.
 */
package com.belrevik.xuyaoren.createresume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.functioninfo.Function;
import com.belrevik.xuyaoren.resume.ResumeDetail;
import com.belrevik.xuyaoren.searchjob.City;
import com.belrevik.xuyaoren.searchjob.Industry;
import com.belrevik.xuyaoren.userinfo.UserInfo;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;

import java.util.List;

public class Purpose extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private LinearLayout functionLayout;
	private TextView functionView;
	private LinearLayout industryLayout;
	private TextView industryView;
	private LinearLayout cityLayout;
	private TextView cityView;
	private LinearLayout salaryLayout;
	private TextView salaryView;
	private LinearLayout typeLayout;
	private TextView typeView;
	private LinearLayout reportLayout;
	private TextView reportView;
	/**
	 * 提交按钮
	 */
	private Button submitButton;
	/**
	 * 返回按钮
	 */
	private Button backButton;
    /**
     * 保存本活动
     */
	static Purpose activity;
	LoadingDialog loadingDialog;
	/**
	 * Code-to-label lookup that is opened in onCreate and closed in onDestroy; every label shown
	 * on this screen goes through it with a category such as "industry", "function", "city" or
	 * "user".
	 */
	private KeyValueStore dictionary;
	/**
	 * 求职意向id
	 */
	String recordId;
	private Intent intent;
	MyApplication app;
	@SuppressLint("HandlerLeak")
	Handler handler = new PurposeHandler(this);
	Runnable loadTask = new PurposeLoadTask(this);
	/**
	 * 保存职位id
	 */
	List jobIds = null;
	/**
	 * 保存请求的结果码
	 */
	int saveResult;
	/**
	 * 求职意向说明编辑框
	 */
	EditText purposeInput;
	String numResume;
	/**
	 * Stays null until a load fills it; showSavedValues reads its fields whenever recordId is set,
	 * and fillFromIntention always does, so both depend on the load having finished.
	 */
	ResumeDetail intention = null;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_purpose);
		activity = Purpose.this;
		try {
			app = (MyApplication) getApplication();
			dictionary = new KeyValueStore(activity);
            jobIds = app.getItems();
			initViews();
			bindListeners();
			// Only an existing record, identified by the id extra, is loaded; for a new intention
			// recordId is null and the fields start empty.
			if (recordId != null) {
				loadingDialog = LoadingDialog.create(activity);
				loadingDialog.setMessage("加载中，请稍后!");
				loadingDialog.show();
				new Thread(loadTask).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("unchecked")
	private void showSavedValues() {
		try {
			// 显示选中的行业信息
			SharedPreferences industryInfo = getSharedPreferences("industry",
					Context.MODE_PRIVATE);
			// With no picked industry, the record's work-experience code is looked up under
			// "industry" and shown with a trailing space.
			if (industryInfo.getString("industry", "") == null
					|| industryInfo.getString("industry", "").equals("")) {
				if (recordId != null)
					industryView
							.setText(dictionary.getValue(intention
									.getWorkExperience(), "industry")
									+ " ");
			} else
				industryView.setText(industryInfo.getString("industry", ""));
			// 显示选中的职位信息
			if (jobIds.size() > 0) {
				System.err.println("长度：" + jobIds.size());
				// Appends each id's label plus a comma, then drops the final comma: ids a and b
				// build "A,B," and then "A,B". The size check above keeps deleteCharAt away from
				// an empty buffer.
				StringBuffer functions = new StringBuffer();
				for (int i = 0; i < jobIds.size(); i++) {
					functions = functions.append(dictionary.getValue(
							(String) jobIds.get(i), "function")).append(",");
				}
				functions.deleteCharAt(functions.length() - 1);
				functionView.setText(functions.toString());
				System.err.println("job_classid:" + functions.toString());
			} else if (intention != null) {
				// With no newly picked ids, the record's comma-separated job title is used; split
				// always returns at least one element, so the buffer is never empty when its last
				// comma is removed.
				String[] functionIds = intention.getJobTitle().split(",");
				StringBuffer functions = new StringBuffer();
				for (int i = 0; i < functionIds.length; i++) {
					functions.append(dictionary
							.getValue(functionIds[i], "function"))
							.append(",");
				}
				functions.deleteCharAt(functions.length() - 1);
				functionView.setText(functions.toString() + " ");
			}
			// 显示选中的地点信息
			SharedPreferences cityInfo = getSharedPreferences("city",
					Context.MODE_PRIVATE);
			// A missing province or city counts as no new choice, and the record's email and
			// address fields are then used as the two place codes.
			if (cityInfo.getString("province", "").equals("")
					|| cityInfo.getString("city", "").equals("")) {
				if (recordId != null) {
					// Equal labels are shown once rather than twice, for example when both codes
					// map to the same name.
					if (dictionary.getValue(intention.getEmail(), "city")
							.equals(dictionary.getValue(intention.getAddress(),
									"city"))) {
						cityView.setText(dictionary.getValue(intention
								.getAddress(), "city"));
					} else {
						cityView.setText(dictionary.getValue(intention
								.getEmail(), "city")
								+ dictionary.getValue(intention.getAddress(),
										"city"));
					}
				}
			} else {
				// The same once-only rule applies to the picked province and city names.
				if (cityInfo.getString("province", "").equals(
						cityInfo.getString("city", "")))
					cityView.setText(cityInfo.getString("city", ""));
				else
					cityView.setText(cityInfo.getString("province", "")
							+ cityInfo.getString("city", ""));
			}
			// 显示选中的薪资信息
			SharedPreferences salaryInfo = getSharedPreferences("user_salary",
					Context.MODE_PRIVATE);
			// Salary, work type and start time all use one pattern: the picked label if present,
			// otherwise the record's education, school or political-status code looked up under
			// "user".
			if (!salaryInfo.getString("user_salary", "").equals(""))
				salaryView.setText(salaryInfo.getString("user_salary", ""));
			else {
				if (recordId != null)
					salaryView.setText(dictionary.getValue(intention
							.getEducation(), "user"));
			}
			// 显示选中的工作性质信息
			SharedPreferences typeInfo = getSharedPreferences("user_type",
					Context.MODE_PRIVATE);
			if (!typeInfo.getString("user_type", "").equals(""))
				typeView.setText(typeInfo.getString("user_type", ""));
			else {
				if (recordId != null)
					typeView.setText(dictionary.getValue(intention.getSchool(),
							"user"));
			}
			// 显示选中的到岗时间信息
			SharedPreferences reportInfo = getSharedPreferences("user_report",
					Context.MODE_PRIVATE);
			if (!reportInfo.getString("user_report", "").equals(""))
				reportView.setText(reportInfo.getString("user_report", ""));
			else {
				if (recordId != null)
					reportView.setText(dictionary.getValue(intention
							.getPoliticalStatus(), "user"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills every field from intention and the purpose extra without reading the picker files. If
	 * intention is null, the first dereference throws and the catch skips all remaining fields.
	 * Location joins three city lookups (email, address, native place), and each label gets a
	 * trailing space.
	 */
	final void fillFromIntention() {
		try {
			purposeInput.setText(intent.getStringExtra("purpose"));
			System.out.println("行业"+intention.getWorkExperience() + " ");
			industryView.setText(dictionary.getValue(intention
					.getWorkExperience(), "industry")
					+ " ");
			String[] functionIds = intention.getJobTitle().split(",");
			StringBuffer func = new StringBuffer();
			for (int i = 0; i < functionIds.length; i++) {
				func.append(dictionary.getValue(functionIds[i], "function"))
						.append(",");
			}
			// The loop always appends at least one comma, so this removal never runs on an empty
			// buffer.
			func.deleteCharAt(func.length() - 1);
			functionView.setText(func.toString() + " ");
			System.out.println("地点"+intention.getEmail());
			cityView.setText(dictionary.getValue(intention.getEmail(), "city")
					+ dictionary.getValue(intention.getAddress(), "city")
					+ dictionary.getValue(intention.getNativePlace(), "city")
					+ " ");
			System.out.println("薪水"+intention.getEducation());
			salaryView.setText(dictionary.getValue(intention.getEducation(),
					"user")
					+ " ");
			System.out.println("性质"+intention.getSchool());
			typeView.setText(dictionary.getValue(intention.getSchool(), "user")
					+ " ");
			System.out.println("时间"+intention.getPoliticalStatus());
			reportView.setText(dictionary.getValue(intention
					.getPoliticalStatus(), "user")
					+ " ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		try {
			intent = getIntent();
			// A null id means a new intention; this decides whether onCreate loads and whether
			// showSavedValues uses its fallbacks.
			recordId = intent.getStringExtra("id");
			titleView = (TextView) findViewById(R.id.tv_title);
			titleView.setText(intent.getStringExtra("title"));
			purposeInput = (EditText) findViewById(R.id.tb_purpose);
			industryView = (TextView) findViewById(R.id.tv_industry);
			functionView = (TextView) findViewById(R.id.tv_function);
			cityView = (TextView) findViewById(R.id.city);
			salaryView = (TextView) findViewById(R.id.tv_salary);
			typeView = (TextView) findViewById(R.id.tv_worktype);
			reportView = (TextView) findViewById(R.id.tv_arrivetime);
			industryLayout = (LinearLayout) findViewById(R.id.btn_industry);
			functionLayout = (LinearLayout) findViewById(R.id.btn_function);
			cityLayout = (LinearLayout) findViewById(R.id.btn_city);
			salaryLayout = (LinearLayout) findViewById(R.id.btn_salary);
			typeLayout = (LinearLayout) findViewById(R.id.btn_worktype);
			reportLayout = (LinearLayout) findViewById(R.id.btn_arrivetime);
			submitButton = (Button) findViewById(R.id.btn_save);
			backButton = (Button) findViewById(R.id.btn_back);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		try {
			industryLayout.setOnClickListener(activity);
			functionLayout.setOnClickListener(activity);
			cityLayout.setOnClickListener(activity);
			salaryLayout.setOnClickListener(activity);
			typeLayout.setOnClickListener(activity);
			reportLayout.setOnClickListener(activity);
			submitButton.setOnClickListener(activity);
			backButton.setOnClickListener(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// One UserInfo intent is built for every click, but only the salary, work-type and
			// start-time cases send it. Each names its preference file through key and its id
			// entry through keyid, for example "user_salaryid".
			Intent intent = new Intent(activity, UserInfo.class);
            switch (v.getId()) {
            case R.id.btn_back:
                SharedPreferences setIndustry = getSharedPreferences("industry",Context.MODE_PRIVATE);
                SharedPreferences setFunction = getSharedPreferences("function",Context.MODE_PRIVATE);
                SharedPreferences setCity = getSharedPreferences("city",Context.MODE_PRIVATE);
                SharedPreferences setSalary = getSharedPreferences("user_salary",Context.MODE_PRIVATE);
                SharedPreferences setType = getSharedPreferences("user_type",Context.MODE_PRIVATE);
                SharedPreferences setReport = getSharedPreferences("user_report",Context.MODE_PRIVATE);
                // Clearing all six picker files before finishing means choices left here are not
                // shown by showSavedValues on a later visit.
                setIndustry.edit().clear().commit();
                setFunction.edit().clear().commit();
                setCity.edit().clear().commit();
                setSalary.edit().clear().commit();
                setType.edit().clear().commit();
                setReport.edit().clear().commit();
                finish();
                break;
            case R.id.btn_industry:
                Intent industry = new Intent(activity, Industry.class);
                industry.putExtra("title", "选择行业");
                startActivity(industry);
                break;
            case R.id.btn_function:
                Intent function = new Intent(activity, Function.class);
                function.putExtra("title", "职业选择");
                startActivity(function);
                break;
            case R.id.btn_city:
                Intent city = new Intent(activity, City.class);
                city.putExtra("title", "选择省份");
                startActivity(city);
                break;
            case R.id.btn_salary:
                intent.putExtra("key", "user_salary");
                intent.putExtra("keyid", "user_salary" + "id");
                intent.putExtra("title", "薪酬选择");
                startActivity(intent);
                break;
            case R.id.btn_worktype:
                intent.putExtra("key", "user_type");
                intent.putExtra("keyid", "user_type" + "id");
                intent.putExtra("title", "工作性质");
                startActivity(intent);
                break;
            case R.id.btn_arrivetime:
                intent.putExtra("key", "user_report");
                intent.putExtra("keyid", "user_report" + "id");
                intent.putExtra("title", "到岗时间");
                startActivity(intent);
                break;
            case R.id.btn_save:
                // Save starts PurposeSubmitTask on a new thread under a fresh loading dialog; no
                // field is checked here first.
                loadingDialog = LoadingDialog.create(activity);
                loadingDialog.setMessage("加载中，请稍后!");
                loadingDialog.show();
                new Thread(new PurposeSubmitTask(this)).start();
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
			// The application's item list is emptied and handed back through app.setItems, so a
			// later screen that reads it does not see this screen's ids.
			dictionary.close();
            SharedPreferences settings = getSharedPreferences("job", Context.MODE_PRIVATE);
            SharedPreferences.Editor setJob = settings.edit();
            setJob.clear();
            setJob.commit();
            jobIds.clear();
            app.setItems(jobIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// Read again so the refresh uses the list the application holds now, not the one taken
			// in onCreate.
			jobIds = app.getItems();
			showSavedValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
