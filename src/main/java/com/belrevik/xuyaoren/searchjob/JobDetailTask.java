/*
 * Fetches the details of one job on a worker thread and hands them to JobContent. It posts the id
 * extra with the stored login fields, checks the reply's error, maps the info object onto a
 * JobListing and stores it in jobDetail before messaging the handler. Because the message is sent
 * only after that assignment, code handling message 1 can read jobDetail directly.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * Loads the job of the "id" extra (?m=job&c=info) into jobDetail, then sends messageHandler 1.
 * A reply error 3 (no id) sends 3, any other error (no such job) 2, and an exception 0.
 */
class JobDetailTask implements Runnable
{
	/**
	 * Activity whose app, preferences, intent, jobDetail and messageHandler this task uses.
	 */
	final JobContent owner;

	JobDetailTask(JobContent jobContent)
	{
		owner = jobContent;
	}

	@Override
	public void run()
	{
		try
		{
			HttpClient httpClient = owner.app.getHttpClient();

			String url = "http://www.jobsite.example/api/app/index.php" + "?m=job&c=info";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();

			SharedPreferences sharedPreferences = owner.getSharedPreferences("loginstate", Context.MODE_PRIVATE);

			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			list.add(new BasicNameValuePair("desname", sharedPreferences.getString("desname", "")));
			list.add(new BasicNameValuePair("desword", sharedPreferences.getString("desword", "")));
			// uid falls back to "0" and the des fields to empty strings when no login is stored,
			// so the request still goes out without a logged-in user.
			list.add(new BasicNameValuePair("uid", sharedPreferences.getString("uid", "0")));
			list.add(new BasicNameValuePair("id", owner.getIntent().getStringExtra("id")));

			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject object = new JSONObject(result);
				// optInt returns 0 for a missing error, which falls into the 2 branch.
				int error = object.optInt("error");
				if (error != 1)
				{
					owner.messageHandler.sendEmptyMessage(error == 3 ? 3 : 2);
					return;
				}
				// getJSONObject throws if info is missing, turning an error-1 reply into message
				// 0.
				JSONObject info = object.getJSONObject("info");
				JobListing job = new JobListing();
				job.setId(info.optString("id"));
				job.setTitle(info.optString("name"));
				job.setCompany(info.optString("com_name"));
				job.setUserId(info.optString("uid"));
				job.setIndustry(info.optString("hy"));
				// type can be read back through both getJobType and getUserType, and mun on the
				// next line through both getScale and getComscale.
				job.setJobType(info.optString("type"));
				job.setScale(info.optString("mun"));
				// lastupdate goes to date, the field behind getDate, getTime, getTimestamp and
				// getRefreshTime.
				job.setDate(info.optString("lastupdate"));
				job.setDegree(info.optString("edu"));
				job.setExperience(info.optString("exp"));
				job.setAge(info.optString("age"));
				job.setProvinceId(info.optString("provinceid"));
				job.setCityId(info.optString("cityid"));
				job.setDistrictId(info.optString("three_cityid"));
				job.setAddress(info.optString("address"));
				job.setPhone(info.optString("linktel"));
				job.setContent(info.optString("description"));
				owner.jobDetail = job;
				owner.messageHandler.sendEmptyMessage(1);
			}
			else
			{
				httpResponse.getEntity().consumeContent();
				owner.messageHandler.sendEmptyMessage(0);
			}
		}
		catch (Exception e)
		{
			owner.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
