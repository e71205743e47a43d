/*
 * Submits a job application by POSTing a UTF-8 form to the site's job/apply endpoint through the
 * owner's shared HttpClient, then reports back to the owner's messageHandler. The form combines
 * the company and job fields of owner.jobDetail, owner.resumeId sent as eid, a DesUtil-encrypted
 * safekey, and the login values saved in the "loginstate" preferences. A 200 reply is parsed as
 * JSON, its error code is stored in owner.applyResult and message 4 is sent; every other outcome
 * sends message 0.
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

class ApplyJobTask implements Runnable
{
	final JobContent owner;
	
	ApplyJobTask(JobContent jobContent)
	{
		owner = jobContent;
	}

	@Override
	public void run() 
	{
		try
		{
			HttpClient httpClient = owner.app.getHttpClient();
			
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=job&c=apply";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			
			String companyname = owner.jobDetail.getCompanyName();
			list.add(new BasicNameValuePair("companyname", companyname));
			System.out.println("公司名：" + owner.jobDetail.getCompanyName());
			
			String companyuid = owner.jobDetail.getCompanyUid();
			list.add(new BasicNameValuePair("companyuid", companyuid));
			System.out.println("公司id：" + owner.jobDetail.getCompanyUid());
			
			System.out.println("简历ID：" + owner.resumeId);
			String eid = owner.resumeId;
			list.add(new BasicNameValuePair("eid",eid));

			String jobid = owner.jobDetail.getJobId();
			list.add(new BasicNameValuePair("jobid", jobid));
			System.out.println("职位id：" + owner.jobDetail.getJobId());
			
			String jobname = owner.jobDetail.getJobName();
			list.add(new BasicNameValuePair("jobname", jobname));
			System.out.println("职位名：" + owner.jobDetail.getJobName());

			
			// Login values are read when the task runs, so the latest saved login is used; uid
			// falls back to "0" and the other entries to empty strings, so the request is still
			// sent and the server's error code decides.
			SharedPreferences sharedPreferences = owner.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			String uid = sharedPreferences.getString("uid", "0");
			
			System.out.println("2:"+sharedPreferences.getString("desname", ""));
			
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			
			String desname = sharedPreferences.getString("desname", "");
			list.add(new BasicNameValuePair("desname", desname));
			
			String username = sharedPreferences.getString("username", "");
			list.add(new BasicNameValuePair("username", username));
			
			String desword = sharedPreferences.getString("desword", "");
			list.add(new BasicNameValuePair("desword", desword));
			
			list.add(new BasicNameValuePair("uid", uid));
			System.out.println("个人用户id：" + uid);
			
			
			httpRequest.setEntity(new UrlEncodedFormEntity(list,"UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			System.out.println("code:::::::::"+ httpResponse.getStatusLine().getStatusCode());
			// Only status 200 is parsed; any other status, and any exception from the network or
			// from JSON parsing, ends in message 0.
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("申请结果:" + result);
				JSONObject object = new JSONObject(result);
				// applyResult must be written before message 4 is sent because the handler reads
				// it then; optInt gives 0 when "error" is missing or not a number, and the handler
				// has no branch for 0, so nothing is shown.
				owner.applyResult = object.optInt("error");
				owner.messageHandler.sendEmptyMessage(4);
			}
			else
			{
				// Reading the unused body to its end lets the shared client reuse the connection.
				httpResponse.getEntity().consumeContent();
				owner.messageHandler.sendEmptyMessage(0);
			}
		}
		catch(Exception e)
		{
			owner.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
