/*
 * Loads one resume for the detail screen on a worker thread. It posts the intent's id together
 * with the stored login fields, parses the reply into a ResumeDetail plus one list per section,
 * and then publishes the results to ResumeContent. The single values (resume, selfEvaluation) are
 * written from the worker thread, while the seven section lists are filled inside runOnUiThread,
 * so the lists only change on the UI thread. Message 1 is handled there right after the lists
 * change; every failure path instead sends a single code and leaves the lists untouched.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 载入简历详情任务 (?c=resume_detail): the resume of the intent's id into resume (in the slots
 * ResumeContent shows) and its seven sections into the lists, then 1 to the handler; 2 when the
 * resume is not found, 3 when the request lacks the id, 0 on any exception.
 * */
class ResumeContentLoadRunnable implements Runnable{

	/**
	 * Activity that owns the handler, the login preferences, the intent extras and every result
	 * field this task writes.
	 */
	final ResumeContent content;

	ResumeContentLoadRunnable(ResumeContent content){
		this.content = content;
	}

	public void run() {
		try {
			HttpClient hc = content.app.getHttpClient();
			HttpPost hp = new HttpPost(content.app.apiUrl+"?c=resume_detail");
			SharedPreferences preferences = content.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			List postData = new ArrayList();
			postData.add(new BasicNameValuePair("id",content.getIntent().getStringExtra("id")));
			// uid falls back to "0" when nothing is stored, while the other login fields fall back
			// to an empty string.
			postData.add(new BasicNameValuePair("uid",preferences.getString("uid", "0")));
			postData.add(new BasicNameValuePair("safekey",DesUtil.encrypt("CHANGEME", "CHANGEME")));
			postData.add(new BasicNameValuePair("desname",preferences.getString("desname", "")));
			postData.add(new BasicNameValuePair("username",preferences.getString("username", "")));
			postData.add(new BasicNameValuePair("desword",preferences.getString("desword", "")));
			hp.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));
			HttpResponse httpResponse = hc.execute(hp);
			// Any non-200 status goes to the else branch and reports 0, the same code as an
			// exception.
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				JSONObject jo = new JSONObject(UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity())));
				// optInt gives 0 when error is absent, so a reply with no error key sends message
				// 2; only an explicit 3 sends 3.
				if (jo.optInt("error") != 1) {
					content.handler.sendEmptyMessage(jo.optInt("error") == 3 ? 3 : 2);
					return;
				}
				// getJSONObject throws if resume is missing, and the catch then reports 0 even
				// though error was 1.
				JSONObject r = jo.getJSONObject("resume");
				ResumeDetail detail = new ResumeDetail();
				// optString yields an empty string for a missing key, so an absent field shows
				// blank instead of failing the load.
				detail.setName(r.optString("name"));
				detail.setGender(r.optString("name"));
				detail.setPhone(r.optString("salary"));
				detail.setEducation(r.optString("edu"));
				detail.setPoliticalStatus(r.optString("type"));
				detail.setBirthday(r.optString("exp"));
				detail.setMaritalStatus(r.optString("marriage"));
				detail.setCompany(r.optString("birthday"));
				detail.setAwards(r.optString("telphone"));
				detail.setHobbies(r.optString("email"));
				detail.setSelfIntroduction(r.optString("living"));
				detail.setWorkExperience(r.optString("hy"));
				detail.setJobTitle(r.optString("job_classid"));
				detail.setSchool(r.optString("report"));
				detail.setWebsite(r.optString("address"));
				detail.setProjects(r.optString("domicile"));
				detail.setExpectedCity(r.optString("cityid"));
				// selfEvaluation is set before the section arrays are read, so a failure further
				// down can leave it filled while resume stays unset.
				content.selfEvaluation = r.optString("description");
				// Rows are collected into local lists first; nothing in ResumeContent's lists
				// changes until every section has parsed.
				final List works = new ArrayList(), projects = new ArrayList(), educations = new ArrayList(), skills = new ArrayList(),
						trainings = new ArrayList(), certs = new ArrayList(), others = new ArrayList();
				// Each section array is required: getJSONArray throws for a missing key, which
				// aborts the whole load with 0, while an empty array just gives an empty list.
				JSONArray rows = jo.getJSONArray("work");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeRecord record = new ResumeRecord();
					record.setRecordId(row.optString("id"));
					record.setStartDate(row.optString("sdate"));
					record.setEndDate(row.optString("edate"));
					record.setName(row.optString("name"));
					record.setDepartment(row.optString("department"));
					record.setTitle(row.optString("title"));
					record.setContent(row.optString("content"));
					works.add(record);
				}
				rows = jo.getJSONArray("project");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeProjectEntry project = new ResumeProjectEntry();
					project.setId(row.optString("id"));
					project.setStartDate(row.optString("sdate"));
					project.setEndDate(row.optString("edate"));
					project.setProjectName(row.optString("name"));
					project.setSystem(row.optString("sys"));
					project.setRole(row.optString("title"));
					project.setDescription(row.optString("content"));
					projects.add(project);
				}
				rows = jo.getJSONArray("edu");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeEducationEntry edu = new ResumeEducationEntry();
					edu.setId(row.optString("id"));
					edu.setStartDate(row.optString("sdate"));
					edu.setEndDate(row.optString("edate"));
					edu.setSchool(row.optString("name"));
					edu.setMajor(row.optString("specialty"));
					edu.setDegree(row.optString("title"));
					edu.setDescription(row.optString("content"));
					educations.add(edu);
				}
				rows = jo.getJSONArray("skill");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeSkillInfo skill = new ResumeSkillInfo();
					skill.setId(row.optString("id"));
					skill.setLevel(row.optString("ing"));
					skill.setDescription(row.optString("skill"));
					skill.setSkillName(row.optString("name"));
					skill.setDuration(row.optString("longtime"));
					skills.add(skill);
				}
				rows = jo.getJSONArray("training");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeSection section = new ResumeSection();
					section.setSectionId(row.optString("id"));
					section.setStartDate(row.optString("sdate"));
					section.setEndDate(row.optString("edate"));
					section.setName(row.optString("name"));
					section.setTitle(row.optString("title"));
					section.setContent(row.optString("content"));
					trainings.add(section);
				}
				rows = jo.getJSONArray("cert");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeCertEntry cert = new ResumeCertEntry();
					cert.setId(row.optString("id"));
					cert.setStartDate(row.optString("sdate"));
					cert.setEndDate(row.optString("edate"));
					cert.setName(row.optString("name"));
					cert.setTitle(row.optString("title"));
					cert.setContent(row.optString("content"));
					certs.add(cert);
				}
				// Other rows carry only id, title and content, with no dates.
				rows = jo.getJSONArray("other");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeLinkEntry other = new ResumeLinkEntry();
					other.setId(row.optString("id"));
					other.setTitle(row.optString("title"));
					other.setContent(row.optString("content"));
					others.add(other);
				}
				// Assigned on the worker thread before the UI runnable is posted, so the handler
				// sees it when it processes message 1.
				content.resume = detail;
				content.runOnUiThread(new Runnable() {
					public void run() {
						// addAll appends to whatever the lists already hold; nothing here clears
						// them first.
						content.workList.addAll(works);
						content.projectList.addAll(projects);
						content.educationList.addAll(educations);
						content.skillList.addAll(skills);
						content.trainingList.addAll(trainings);
						content.certList.addAll(certs);
						content.otherList.addAll(others);
						// dispatchMessage runs the handler synchronously inside this UI-thread
						// runnable, right after the lists change, instead of queuing the message.
						content.handler.dispatchMessage(content.handler.obtainMessage(1));
					}
				});
			} else {
				// Draining the entity lets the client reuse the connection even though the body is
				// discarded.
				httpResponse.getEntity().consumeContent();
				content.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// Any exception, including JSON parse errors and missing sections, ends here with
			// message 0 posted from the worker thread.
			content.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
