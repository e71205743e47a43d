/*
 * Advanced job-search screen. It shows the user's current choices of industry, region, function,
 * company scale and salary, reading them from five SharedPreferences files every time it is
 * created or resumed. Tapping a row opens a picker activity, and showSelections refreshes the
 * labels when the screen resumes. The search button reads the stored ids into extras for SERP and
 * clears all five files before starting it. The search icon starts SERP with only the typed
 * keyword. The filter button shows a popup anchored under itself with a plain-filter option and a
 * map-search option. On destroy the screen closes its KeyValueStore and clears the "select"
 * preferences.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.ComScale;
import com.belrevik.xuyaoren.util.BaseActivity;

public class JobSearch extends BaseActivity implements OnClickListener {

	/**
	 * Holds the live activity. bindViews and the SERP intents use it, so onCreate sets it before
	 * calling bindViews.
	 */
	static JobSearch instance = null;

	private KeyValueStore selectionCache;

	private MyApplication app;

	private RelativeLayout rootLayout;
	
	private Button backButton;

	private Button filterButton;

	private LinearLayout industryLayout;

	private TextView industryText;

	private LinearLayout functionLayout;

	private TextView functionText;

	private LinearLayout salaryLayout;

	private TextView salaryText;

	private LinearLayout cityLayout;

	private TextView cityText;

	private LinearLayout scaleLayout;

	private TextView scaleText;

	private Button searchButton;

	private EditText keywordInput;

	private ImageView searchIcon;

	/**
	 * Created on the first filter tap and then kept. toggleFilterPopup never sets it back to null.
	 */
	PopupWindow filterPopup;

	/**
	 * Must run after setContentView. If a lookup fails, the catch leaves every later field null
	 * and its listener unset.
	 */
	private void bindViews() {
		try {
			rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
			backButton = (Button) findViewById(R.id.back_button_above);
			filterButton = (Button) findViewById(R.id.filter_button);

			industryLayout = (LinearLayout) findViewById(R.id.industry_layout);
			industryText = (TextView) findViewById(R.id.industry_text);

			functionLayout = (LinearLayout) findViewById(R.id.function_layout);
			functionText = (TextView) findViewById(R.id.function_text);

			salaryLayout = (LinearLayout) findViewById(R.id.salary_layout);
			salaryText = (TextView) findViewById(R.id.salary_text);

			cityLayout = (LinearLayout) findViewById(R.id.job_city_layout);
			cityText = (TextView) findViewById(R.id.city_text);

			scaleLayout = (LinearLayout) findViewById(R.id.job_scale_layout);
			scaleText = (TextView) findViewById(R.id.scale_text);

			searchButton = (Button) findViewById(R.id.ad_search_button);
			keywordInput = (EditText) findViewById(R.id.search_input_above_divide);
			searchIcon = (ImageView) findViewById(R.id.search_icon_above_divide);

			TextView cursorView = (TextView) findViewById(R.id.cursor_view);
			// Puts the initial focus on cursor_view instead of the keyword field.
			cursorView.requestFocus();

			// Here instance and this are the same object, because onCreate assigns instance before
			// this method runs.
			backButton.setOnClickListener(instance);
			filterButton.setOnClickListener(instance);
			searchIcon.setOnClickListener(instance);
			industryLayout.setOnClickListener(this);
			cityLayout.setOnClickListener(this);
			functionLayout.setOnClickListener(this);
			scaleLayout.setOnClickListener(this);
			salaryLayout.setOnClickListener(this);
			searchButton.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each label is the stored display name followed by two spaces. A missing key reads as "", so
	 * the label shows only the spaces.
	 */
	private void showSelections() {
		try {
			SharedPreferences industry = getSharedPreferences("industry",
					Context.MODE_PRIVATE);
			SharedPreferences city = getSharedPreferences("city",
					Context.MODE_PRIVATE);
			SharedPreferences function = getSharedPreferences("function",
					Context.MODE_PRIVATE);
			SharedPreferences job_mun = getSharedPreferences("job_mun",
					Context.MODE_PRIVATE);
			SharedPreferences job_salary = getSharedPreferences("job_salary",
					Context.MODE_PRIVATE);

			String industryName = industry.getString("industry", "");
			industryText.setText(new StringBuilder(String.valueOf(industryName)).append(
					"  ").toString());
			String province = city.getString("province", "");
			String cityName = city.getString("city", "");
			String cityThree = city.getString("three_city", "");
			// When province and city hold the same name, the city is left out so the name does not
			// appear twice. For example, province "A", city "A", three_city "B" gives "AB  ",
			// while province "A", city "C", three_city "B" gives "ACB  ". If both are empty, only
			// three_city is shown.
			if (province.equals(cityName)) {
				cityText.setText(new StringBuilder(String.valueOf(province))
						.append(cityThree).append("  ").toString());
			} else {
				cityText.setText(new StringBuilder(String.valueOf(province))
						.append(cityName).append(cityThree).append("  ")
						.toString());
			}
			String firstFunction = function.getString("job1", "");
			String secondFunction = function.getString("job1_son", "");
			String thirdFunction = function.getString("job_post", "");
			functionText
					.setText(new StringBuilder(String.valueOf(firstFunction)).append(
							secondFunction).append(thirdFunction).append("  ").toString());
			// jobMunTable and jobSalaryTable are static fields read through the app instance,
			// which is why the warning is suppressed. The display names are stored under these
			// keys, and the ids under the same key plus "id".
			@SuppressWarnings("static-access")
			String job_munStr = job_mun.getString(app.jobMunTable, "");
			scaleText.setText(new StringBuilder(String.valueOf(job_munStr))
					.append("  ").toString());
			@SuppressWarnings("static-access")
			String salary = job_salary.getString(app.jobSalaryTable, "");
			salaryText.setText(new StringBuilder(String.valueOf(salary)).append(
					"  ").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The popup stays non-null after it is first created, so every later call only dismisses it.
	 * The filter_button case then shows it again right away.
	 */
	private void toggleFilterPopup() {
		if (filterPopup != null) {
			filterPopup.dismiss();
		} else {
			createFilterPopup();
		}
	}

	/**
	 * The popup is as wide as filterButton and only as tall as its content. The last argument
	 * makes it focusable, so it takes focus while shown. The call does not display the popup. The
	 * caller positions and shows it.
	 */
	protected void createFilterPopup() {
		View contentView = getLayoutInflater().inflate(R.layout.filter_popup,
				null, false);
		filterPopup = new PopupWindow(contentView, filterButton.getWidth(),
				LayoutParams.WRAP_CONTENT, true);
		filterPopup.setAnimationStyle(R.style.OutAnimation);
		contentView.setOnTouchListener(new PopupDismissListener(this));
		Button simpleFilterButton = (Button) contentView
				.findViewById(R.id.simple_filter);

		simpleFilterButton.setOnClickListener(new ShakeOnClickListener(this));
		Button mapFilterButton = (Button) contentView
				.findViewById(R.id.map_filter);
		mapFilterButton.setOnClickListener(new MapSearchOnClickListener(this));
	}

	/**
	 * One handler for every clickable view. It opens all five preference files and their editors
	 * up front, and reads the keyword text, whatever view was tapped. The ComScale intent is
	 * shared by the scale and salary cases, each adding its own key, keyid and title. Any
	 * exception is printed and swallowed.
	 */
	@Override
	public void onClick(View v) {
		try {
			SharedPreferences industry = getSharedPreferences("industry",
					Context.MODE_PRIVATE);

			SharedPreferences city = getSharedPreferences("city",
					Context.MODE_PRIVATE);
			SharedPreferences function = getSharedPreferences("function",
					Context.MODE_PRIVATE);
			SharedPreferences job_mun = getSharedPreferences("job_mun" + "",
					Context.MODE_PRIVATE);
			SharedPreferences job_salary = getSharedPreferences("job_salary",
					Context.MODE_PRIVATE);

			Editor cityEdit = city.edit();
			Editor industryEdit = industry.edit();
			Editor functionEdit = function.edit();
			Editor job_munEdit = job_mun.edit();
			Editor job_salaryEdit = job_salary.edit();
			String kw = keywordInput.getText().toString();
			Intent intent = new Intent(this, ComScale.class);
			switch (v.getId()) {
			case R.id.back_button_above:
				SharedPreferences loginstate = getSharedPreferences(
						"loginstate", Context.MODE_PRIVATE);
				Editor edit_loginstate = loginstate.edit();
				// Records 10000 under "location" in loginstate and commits it synchronously before
				// the screen closes.
				edit_loginstate.putInt("location", 10000);

				edit_loginstate.commit();
				finish();
				break;

			case R.id.industry_layout:
				Intent intent_industry = new Intent(this, Industry.class);
				intent_industry.putExtra("title", "选择行业");
				startActivity(intent_industry);
				break;
			case R.id.job_city_layout:
				Intent intent_city = new Intent(this, City.class);
				intent_city.putExtra("title", "选择地区");
				startActivity(intent_city);
				break;
			case R.id.function_layout:
				Intent intent_function = new Intent(this, Function.class);
				intent_function.putExtra("title", "选择职能");
				startActivity(intent_function);
				break;
			case R.id.job_scale_layout:
				// The picker gets the display-name key, plus the same key with "id" added, which
				// is where showSelections and the search case read the two values.
				intent.putExtra("key", app.jobMunTable);
				intent.putExtra("keyid", app.jobMunTable + "id");
				intent.putExtra("title", "企业规模");
				startActivity(intent);
				break;
			case R.id.salary_layout:
				intent.putExtra("key", app.jobSalaryTable);
				intent.putExtra("keyid", app.jobSalaryTable + "id");
				intent.putExtra("title", "月薪选择");
				startActivity(intent);
				break;

			case R.id.ad_search_button:// 点击行业，地区，职能下面的搜索按钮
				// The extras carry the stored ids (the keys ending in "id"), not the display names
				// shown in the labels. The keyword comes from the text field.
				Intent intent_SERP = new Intent(instance, SERP.class);
				intent_SERP.putExtra("hy", industry.getString("industryid", ""));
				intent_SERP.putExtra("job1", function.getString("job1id", ""));
				intent_SERP.putExtra("job1_son", function.getString(
						"job1_sonid", ""));
				intent_SERP.putExtra("job_post", function.getString(
						"job_postid", ""));
				intent_SERP.putExtra("provinceid", city.getString("provinceid",
						""));
				intent_SERP.putExtra("cityid", city.getString("cityid", ""));
				intent_SERP.putExtra("three_cityid", city.getString(
						"three_cityid", ""));
				intent_SERP.putExtra("salary", job_salary.getString(app.jobSalaryTable
						+ "id", ""));
				intent_SERP.putExtra("comscale", job_mun.getString(app.jobMunTable
						+ "id", ""));
				intent_SERP.putExtra("keyword", kw);
				// All five files are cleared with commit before SERP starts. So when the user
				// comes back to this screen, onResume shows empty labels and the next search
				// starts unfiltered.
				cityEdit.clear();
				cityEdit.commit();
				industryEdit.clear();
				industryEdit.commit();
				functionEdit.clear();
				functionEdit.commit();
				job_munEdit.clear();
				job_munEdit.commit();
				job_salaryEdit.clear();
				job_salaryEdit.commit();
				System.err.println("搜索开始");

				startActivity(intent_SERP);
				break;
			case R.id.search_icon_above_divide:
				// This keyword-only search sends every filter extra as "" and leaves the stored
				// selections untouched.
				Intent keywordIntent = new Intent(instance, SERP.class);
				keywordIntent.putExtra("hy", "");
				keywordIntent.putExtra("job1", "");
				keywordIntent.putExtra("job1_son", "");
				keywordIntent.putExtra("job_post", "");
				keywordIntent.putExtra("provinceid", "");
				keywordIntent.putExtra("cityid", "");
				keywordIntent.putExtra("three_cityid", "");
				keywordIntent.putExtra("salary", "");
				keywordIntent.putExtra("comscale", "");
				keywordIntent.putExtra("keyword", kw);
				startActivity(keywordIntent);
				break;

			case R.id.filter_button:
				// The popup must exist before showAtLocation, so the toggle runs first.
				toggleFilterPopup();
				int[] xy = new int[2];
				v.getLocationOnScreen(xy);
				// v is filterButton here, so v.getWidth() minus filterButton.getWidth() is 0 and
				// the popup's left edge lines up with the button's left edge, just below the
				// button. For example, a button at (600, 100) with height 48 places the popup at
				// (600, 148).
				filterPopup.showAtLocation(v, Gravity.NO_GRAVITY,
						xy[0] + v.getWidth() - filterButton.getWidth(), xy[1]
								+ filterButton.getHeight());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advanced_search);
		// instance is set before the try so bindViews can use it as the click listener.
		instance = this;
		try {
			app = ((MyApplication) getApplication());
			selectionCache = new KeyValueStore(instance);
			bindViews();
			showSelections();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache is closed and the "select" file cleared after the superclass teardown. A
		// failure in either is printed and ignored.
		try {
			selectionCache.close();
			SharedPreferences selection = getSharedPreferences("select",
					MODE_PRIVATE);
			Editor edit = selection.edit();
			edit.clear();
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		// Re-reading the selections here shows whatever a picker activity stored while this screen
		// was in the background.
		super.onResume();
		try {
			showSelections();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
