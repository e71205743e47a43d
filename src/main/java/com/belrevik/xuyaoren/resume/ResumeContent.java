/*
 * Shows one resume in collapsible sections. onCreate shows a loading dialog while loadRunnable
 * runs on a new thread, and handler brings the results back to the UI thread. The views are
 * prepared in a fixed order: initViews binds every field with findViewById, and fillViews copies
 * resume, selfEvaluation and the seven lists into them. hideEmptySections and setRowClickListeners
 * also act on bound views, so all three must come after initViews. Tapping a row header flips its
 * section between shown and hidden and swaps its arrow. dbHelper turns stored codes into display
 * text and is closed in onDestroy.
 */
package com.belrevik.xuyaoren.resume;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.adapter.CertAdapter;
import com.belrevik.xuyaoren.adapter.EducationAdapter;
import com.belrevik.xuyaoren.adapter.NameValueAdapter;
import com.belrevik.xuyaoren.adapter.ProjectAdapter;
import com.belrevik.xuyaoren.adapter.ResumeAdapter;
import com.belrevik.xuyaoren.adapter.SkillAdapter;
import com.belrevik.xuyaoren.adapter.TrainingAdapter;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.util.BaseActivity;
import com.belrevik.xuyaoren.util.LoadingDialog;
import com.belrevik.xuyaoren.util.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ResumeContent extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate and used both as the Context for every adapter and as the click listener for
	 * every row. It always points at the newest instance.
	 */
	static ResumeContent instance;
	private LinearLayout infoLayout;
	private LinearLayout educationListLayout;
	private LinearLayout workLayout;
	private LinearLayout educationLayout;
	private LinearLayout certLayout;
	private LinearLayout skillLayout;
	private LinearLayout trainingLayout;
	private LinearLayout otherLayout;
	private LinearLayout skillListLayout;
	private LinearLayout contactBlock;
	private LinearLayout otherBlock;
	private LinearLayout intentBlock;
	private LinearLayout infoBlock;
	private LinearLayout projectLayout;
	private ImageView infoArrow;
	private ImageView educationArrow;
	private ImageView intentArrow;
	private ImageView workArrow;
	private ImageView projectArrow;
	private ImageView skillArrow;
	private ImageView certArrow;
	private ImageView trainingArrow;
	private ImageView selfEvalArrow;
	private ImageView otherArrow;
	private ImageView contactArrow;
	private NoScrollListView workListView;
	private NoScrollListView projectListView;
	private NoScrollListView educationListView;
	private NoScrollListView skillListView;
	private NoScrollListView certListView;
	private NoScrollListView trainingListView;
	private NoScrollListView otherListView;
	private LinearLayout infoRow;
	private LinearLayout selfEvalRow;
	private LinearLayout intentRow;
	private LinearLayout workRow;
	private LinearLayout projectRow;
	private LinearLayout educationRow;
	private LinearLayout skillRow;
	private LinearLayout certRow;
	private LinearLayout trainingRow;
	private LinearLayout otherRow;
	private LinearLayout contactRow;
	private TextView titleText;
	private TextView nameText;
	private TextView expText;
	private TextView marriageText;
	private TextView birthText;
	private TextView phoneText;
	private TextView emailText;
	private TextView livingText;
	private TextView salaryText;
	private TextView industryText;
	private TextView contactEmailText;
	private TextView reportText;
	private TextView eduText;
	private TextView jobTypeText;
	private TextView functionText;
	private WebView selfEvalWebView;
	private TextView domicileText;
	private TextView workTitle;
	private TextView addressText;
	private TextView projTitle;

	private LinearLayout selfEvalLayout;
	
	private KeyValueStore dbHelper;
	MyApplication app;
	private Button backButton;
	/**
	 * Must be set before fillViews and hideEmptySections run. While it is null, their steps throw
	 * and each catch block skips the rest of that step.
	 */
	ResumeDetail resume;
	/**
	 * HTML that loadSelfEvaluation puts into selfEvalWebView. It stays null until assigned.
	 */
	String selfEvaluation = null;
	/**
	 * The seven section lists go straight to their adapters in fillViews. hideEmptySections
	 * collapses the layout of any list that is still empty.
	 */
	List skillList = new ArrayList();
	List workList = new ArrayList();
	List projectList = new ArrayList();
	List educationList = new ArrayList();
	List trainingList = new ArrayList();
	List certList = new ArrayList();
	protected List otherList = new ArrayList();

	Handler handler = new ResumeContentHandler(this);

	Runnable loadRunnable = new ResumeContentLoadRunnable(this);
	LoadingDialog loadingDialog;
	
	/**
	 * otherListView takes the view with id list_certificate. It is the list that the row with id
	 * data_resume_info_cert toggles in onClick.
	 */
	private void bindOtherList() {
		try {
			otherListView = (NoScrollListView) findViewById(R.id.list_certificate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs bindOtherList to have run first. If otherListView is null, the call throws and is
	 * caught, and the list is left without an adapter.
	 */
	private void setOtherAdapter() {
		try {
			otherListView.setAdapter(new NameValueAdapter(instance, otherList));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	private void bindTitleViews() {
		try {
			domicileText = (TextView) findViewById(R.id.text_resume_content_skill);
			workTitle = (TextView) findViewById(R.id.textView7);
			addressText = (TextView) findViewById(R.id.textView9);
			projTitle = (TextView) findViewById(R.id.textView11);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets only two of the four titles bound in bindTitleViews. workTitle and projTitle keep their
	 * layout text.
	 */
	private void fillTitleText () {
		try {
			domicileText.setText(resume.getProjects());
			addressText.setText(resume.getWebsite());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each bind method catches its own errors, so a failure in one leaves only its own fields null
	 * while the later binds still run. bindSectionViews runs inside bindBasicViews rather than
	 * from here.
	 */
	final void initViews() {
		bindHeaderViews();
		bindBasicViews();
		bindRowViews();
		bindArrowViews();
		bindIdentityViews();
		bindDetailViews();
		bindWorkList();
		bindProjectList();
		bindEducationList();
		bindSkillList();
		bindCertList();
		bindTrainingList();
		bindOtherList();
		bindTitleViews();
	}

	/**
	 * Needs initViews and a non-null resume first. Each step swallows its own exception, so one
	 * missing view or value blanks only its own part.
	 */
	final void fillViews() {
		fillHeaderText();
		fillIdentityText();
		fillDetailText();
		loadSelfEvaluation();
		setWorkAdapter();
		setProjectAdapter();
		setEducationAdapter();
		setSkillAdapter();
		setCertAdapter();
		setTrainingAdapter();
		setOtherAdapter();
		fillTitleText();
	}
	
	/**
	 * Hiding a section points its arrow right and showing it points the arrow down. A view that is
	 * INVISIBLE matches neither branch, so both it and its arrow are left as they are.
	 */
	private void toggleSection(View targetView, ImageView toggleView) {
		try {
			if (targetView.getVisibility()==View.VISIBLE) {
				targetView.setVisibility(View.GONE); 
				toggleView.setImageResource(R.drawable.content_arrow_right);
			} else if (targetView.getVisibility()==View.GONE) {
				targetView.setVisibility(View.VISIBLE);
				toggleView.setImageResource(R.drawable.content_arrow_down);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only ever hides. No code in this class makes these layouts visible again, so a list that
	 * fills later stays hidden. An empty list has size 0 and hides its layout.
	 */
	private void hideIfEmpty(List list, LinearLayout layout) {
		try {
			if (list.size()<1 || list==null) {
				layout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Field names and layout ids differ here. workLayout holds linear_project, projectLayout holds
	 * include_education_block, educationLayout holds linear_work_experience, skillLayout holds
	 * linear_intention and otherLayout holds linear_cert. hideEmptySections relies on these
	 * pairings.
	 */
	private void bindBasicViews() {
		try {
			infoLayout = (LinearLayout) findViewById(R.id.linear_info);
			educationListLayout = (LinearLayout) findViewById(R.id.linear_eccllentcourse);
			selfEvalLayout = (LinearLayout) findViewById(R.id.linear_self_evaluation);
			workLayout = (LinearLayout) findViewById(R.id.linear_project);
			projectLayout = (LinearLayout) findViewById(R.id.include_education_block);
			educationLayout = (LinearLayout) findViewById(R.id.linear_work_experience);
			skillLayout = (LinearLayout) findViewById(R.id.linear_intention);
			certLayout = (LinearLayout) findViewById(R.id.linear_honour);
			trainingLayout = (LinearLayout) findViewById(R.id.linear_training);
			otherLayout = (LinearLayout) findViewById(R.id.linear_cert);
			skillListLayout = (LinearLayout) findViewById(R.id.linear_professional_skill);
			// Runs inside the same try block, so a failed cast above also leaves the section views
			// unbound.
			bindSectionViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindSectionViews() {
		try {
			selfEvalWebView = (WebView) findViewById(R.id.webview_self_evaluation);
			infoBlock = (LinearLayout) findViewById(R.id.include_info_block);
		intentBlock =(LinearLayout) findViewById(R.id.include_skill_block);
		otherBlock =(LinearLayout) findViewById(R.id.include_cert_block);
		contactBlock =(LinearLayout) findViewById(R.id.include_language_block);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The list checks run first, so with a null resume they still apply. Only the selfEvalLayout
	 * check throws, and the exception is caught.
	 */
	final void hideEmptySections() {
		try {
			hideIfEmpty(workList, workLayout);
			hideIfEmpty(projectList, projectLayout);
			hideIfEmpty(educationList, educationLayout);
			hideIfEmpty(skillList, skillLayout);
			hideIfEmpty(certList, certLayout);
			hideIfEmpty(trainingList, trainingLayout);
			hideIfEmpty(otherList, otherLayout);
			if (resume.getExpectedCity().equals("0")) {
				selfEvalLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These rows are the tappable headers. Each id here is matched again in onClick, so renaming
	 * an id means changing both places.
	 */
	private void bindRowViews() {
		try {
			infoRow = (LinearLayout) findViewById(R.id.data_resume_info);
			intentRow = (LinearLayout) findViewById(R.id.data_resume_skill);
			selfEvalRow = (LinearLayout) findViewById(R.id.data_resume_info_self_evaluation);
			workRow = (LinearLayout) findViewById(R.id.data_resume_info_honour);
			projectRow = (LinearLayout) findViewById(R.id.data_resume_info_work_experience);
			educationRow = (LinearLayout) findViewById(R.id.data_resume_info_education);
			skillRow = (LinearLayout) findViewById(R.id.data_resume_info_intention);
			certRow = (LinearLayout) findViewById(R.id.data_resume_info_description);
			trainingRow = (LinearLayout) findViewById(R.id.data_resume_info_training);
			otherRow = (LinearLayout) findViewById(R.id.data_resume_info_cert);
			contactRow = (LinearLayout) findViewById(R.id.data_resume_info_language);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each arrow pairs with the row of the same id suffix in bindRowViews, and toggleSection swaps
	 * its icon.
	 */
	private void bindArrowViews() {
		try {
			infoArrow =(ImageView) findViewById(R.id.resume_content_row_header);
		intentArrow =(ImageView) findViewById(R.id.resume_content_row_skill);
		selfEvalArrow =(ImageView) findViewById(R.id.resume_content_row_self_evaluation);
		workArrow =(ImageView) findViewById(R.id.resume_content_row_honour);
		projectArrow =(ImageView) findViewById(R.id.resume_content_row_work_experience);
		educationArrow =(ImageView) findViewById(R.id.resume_content_row_education);
		skillArrow =(ImageView) findViewById(R.id.resume_content_row_intention);
		certArrow =(ImageView) findViewById(R.id.resume_content_row_description);
		trainingArrow =(ImageView) findViewById(R.id.resume_content_row_training);
		otherArrow =(ImageView) findViewById(R.id.resume_content_row_cert);
		contactArrow =(ImageView) findViewById(R.id.resume_content_row_language);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * backButton and every row must already be bound. All of them share instance as their
	 * listener, and onClick tells them apart by view id. A null row throws, and the rows after it
	 * get no listener.
	 */
	final void setRowClickListeners() {
		try {
			backButton.setOnClickListener(instance);
		infoRow.setOnClickListener(instance);
		selfEvalRow.setOnClickListener(instance);
		intentRow.setOnClickListener(instance);
		workRow.setOnClickListener(instance);
		projectRow.setOnClickListener(instance);
		educationRow.setOnClickListener(instance);
		skillRow.setOnClickListener(instance);
		certRow.setOnClickListener(instance);
		trainingRow.setOnClickListener(instance);
		otherRow.setOnClickListener(instance);
		contactRow.setOnClickListener(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindHeaderViews() {
		try {
			backButton = (Button) findViewById(R.id.button_back);
			titleText = (TextView) findViewById(R.id.text_resume_center_title);
			nameText = (TextView) findViewById(R.id.content_resume_summary_name);
			expText = (TextView) findViewById(R.id.content_resume_info_city);
			marriageText = (TextView) findViewById(R.id.content_resume_info_phone);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebinds nameText, so fillIdentityText, which writes to it next, still has it if
	 * bindHeaderViews stopped early. The title comes from the launching Intent's "title" extra.
	 * expText and marriageText show what dbHelper.getValue returns for the resume's codes with
	 * "user" as the second argument.
	 */
	private void fillHeaderText() {
		try {
			nameText = (TextView) findViewById(R.id.content_resume_summary_name);
			titleText.setText(getIntent().getStringExtra("title"));
			expText.setText(dbHelper.getValue(resume.getBirthday(), "user"));
			marriageText.setText(dbHelper.getValue(resume.getMaritalStatus(), "user"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindIdentityViews() {
		try {
			birthText = (TextView) findViewById(R.id.content_resume_identity_item_birth);
			phoneText = (TextView) findViewById(R.id.content_resume_info_item_height);
			emailText = (TextView) findViewById(R.id.content_resume_info_item_weight);
			livingText = (TextView) findViewById(R.id.content_resume_info_item_status);
			salaryText = (TextView) findViewById(R.id.content_resume_summary_salary);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Field names and shown values differ. nameText gets the gender, birthText the company,
	 * phoneText the awards, emailText the hobbies and livingText the self introduction. Only
	 * salaryText goes through dbHelper.
	 */
	private void fillIdentityText() {
		System.out.println(resume.getGender() + "kkkkkkkkkkkkkkkkkkkkkk");
		try {
			nameText.setText(resume.getGender());
			birthText.setText(resume.getCompany());
			phoneText.setText(resume.getAwards());
			emailText.setText(resume.getHobbies());
			salaryText.setText(dbHelper.getValue(resume.getPhone(), "user"));
			livingText.setText(resume.getSelfIntroduction());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindDetailViews() {
		try {
			industryText = (TextView) findViewById(R.id.content_resume_identity_item_industry);
			 contactEmailText = (TextView) findViewById(R.id.content_resume_identity_item_position);
			reportText = (TextView) findViewById(R.id.content_resume_identity_item_city);
			eduText = (TextView) findViewById(R.id.content_resume_summary_status);
			jobTypeText = (TextView) findViewById(R.id.content_resume_summary_job_type);
			functionText = (TextView) findViewById(R.id.content_resume_identity_item_function);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * industryText and functionText pass "industry" and "function" to dbHelper.getValue, and the
	 * other lookups pass "user". contactEmailText shows the hobbies, the same value emailText
	 * gets.
	 */
	private void fillDetailText() {
		try {
			industryText.setText(dbHelper.getValue(resume.getWorkExperience(), "industry"));
			contactEmailText.setText(resume.getHobbies());
			reportText.setText(dbHelper.getValue(resume.getSchool(), "user"));
			eduText.setText(dbHelper.getValue(resume.getEducation(), "user"));
			jobTypeText.setText(dbHelper.getValue(resume.getPoliticalStatus(), "user"));
			functionText.setText(dbHelper.getValue(resume.getJobTitle(), "function"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The charset is given inside the MIME type. A null selfEvaluation is handed to
	 * WebView.loadData as it is.
	 */
	private void loadSelfEvaluation() {
		try {
			selfEvalWebView.loadData(selfEvaluation, "text/html;charset=UTF-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * workListView is the view with id content_list_project. The row with id
	 * data_resume_info_honour toggles it.
	 */
	private void bindWorkList() {
		try {
			workListView = (NoScrollListView) findViewById(R.id.content_list_project);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setWorkAdapter() {
		try {
			workListView.setAdapter(new ResumeAdapter(workList, instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindProjectList() {
		try {
			// projectListView is the list that the row with id data_resume_info_work_experience
			// toggles.
			projectListView = (NoScrollListView) findViewById(R.id.data_resume_work_experience_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setProjectAdapter() {
		try {
			projectListView.setAdapter(new ProjectAdapter(projectList, instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindEducationList() {
		try {
			educationListView = (NoScrollListView) findViewById(R.id.data_resume_education_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setEducationAdapter() {
		try {
			educationListView.setAdapter(new EducationAdapter(educationList, instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindSkillList() {
		try {
			skillListView = (NoScrollListView) findViewById(R.id.data_resume_intention_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * SkillAdapter is the only adapter that also receives dbHelper, so dbHelper must stay open
	 * while the skill list is drawn.
	 */
	private void setSkillAdapter() {
		try {
			skillListView.setAdapter(new SkillAdapter(skillList, instance, dbHelper));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindCertList() {
		try {
			certListView = (NoScrollListView) findViewById(R.id.content_list_description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setCertAdapter() {
		try {
			certListView.setAdapter(new CertAdapter(certList, instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindTrainingList() {
		try {
			trainingListView = (NoScrollListView) findViewById(R.id.content_list_training);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setTrainingAdapter() {
		try {
			trainingListView.setAdapter(new TrainingAdapter(trainingList, instance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each row id toggles its own section and the back button finishes the activity. Any other id
	 * matches no case and does nothing.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.data_resume_info:
			toggleSection(infoBlock, infoArrow);
			break;
		case R.id.data_resume_skill:
			toggleSection(intentBlock, intentArrow);
			break;
		case R.id.data_resume_info_self_evaluation:
			toggleSection(selfEvalWebView, selfEvalArrow);
			break;
		case R.id.data_resume_info_honour:
			toggleSection(workListView, workArrow);
			break;
		case R.id.data_resume_info_work_experience:
			toggleSection(projectListView, projectArrow);
			break;
		case R.id.data_resume_info_education:
			toggleSection(educationListView, educationArrow);
			break;
		case R.id.data_resume_info_intention:
			toggleSection(skillListView, skillArrow);
			break;
		case R.id.data_resume_info_description:
			toggleSection(certListView, certArrow);
			break;
		case R.id.data_resume_info_training:
			toggleSection(trainingListView, trainingArrow);
			break;
		case R.id.data_resume_info_cert:
			toggleSection(otherListView, otherArrow);
			break;
		case R.id.data_resume_info_language:
			toggleSection(contactBlock, contactArrow);
			break;
		case R.id.button_back:
			finish();
			break;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = ((MyApplication)getApplication());
		instance = this;
		// The thread start shares a try block with dbHelper and dialog creation, so a failure
		// creating either one means the load never starts.
		try {
			dbHelper = new KeyValueStore(instance);
			loadingDialog = LoadingDialog.create(instance);
			loadingDialog.setMessage("载入中，请稍后");
			loadingDialog.show();
			new Thread(loadRunnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// dbHelper is closed after the superclass call. The fill methods and SkillAdapter use
			// it, so they must not run after this.
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
