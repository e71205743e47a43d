/*
 * Posts a comment on a job from a worker thread and reports the outcome through
 * content.messageHandler. It reads the login fields from the private "loginstate" preferences and
 * the job id from the activity's intent. It takes the title, company uid and company name from
 * content.jobDetail, and sends all of these with content.commentText as a UTF-8 form. On HTTP 200
 * the server's "error" code is stored in content.commentResult before message 8 is sent, so the
 * handler reads a current value. Any other status or any exception sends message 0.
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;

class SubmitCommentTask implements Runnable {
	/**
	 * Activity the task reads every input from and writes commentResult back to; the UI thread
	 * uses the same object.
	 */
	final JobContent content;

	SubmitCommentTask(JobContent content) {
		this.content = content;
	}
	@Override
	public void run() {
		try {
			// Each login key that is missing falls back to an empty string, so the request is
			// still sent, with empty credentials.
			SharedPreferences sharedPreferences = content.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			HttpClient client = content.app.getHttpClient();
			String mApi = "http://www.jobsite.example/api/app/index.php";
			String mAction = "?m=job&c=zixun";
			HttpPost post = new HttpPost(mApi+mAction);
			List<NameValuePair> arrayList = new ArrayList<NameValuePair>();
			// safekey is computed again for every request by DesUtil.encrypt, with the same string
			// passed as both arguments.
			arrayList.add(new BasicNameValuePair("safekey",DesUtil.encrypt("YOUR_DES_KEY", "YOUR_DES_KEY")));
			arrayList.add(new BasicNameValuePair("desname",sharedPreferences.getString("desname", "")));
			arrayList.add(new BasicNameValuePair("desword",sharedPreferences.getString("desword", "")));
			arrayList.add(new BasicNameValuePair("uid",sharedPreferences.getString("uid", "")));
			arrayList.add(new BasicNameValuePair("username",sharedPreferences.getString("username", "")));
			//回复的JOBID
			System.err.println("jobid:"+content.getIntent().getStringExtra("id"));
			arrayList.add(new BasicNameValuePair("jobid",content.getIntent().getStringExtra("id")));
			//JOB名称
			System.err.println("job_name:"+content.jobDetail.getTitle());
			arrayList.add(new BasicNameValuePair("job_name",content.jobDetail.getTitle()));
			//JOB用户ID
			System.err.println("job_uid:"+content.jobDetail.getCompanyUid());
			arrayList.add(new BasicNameValuePair("job_uid",content.jobDetail.getCompanyUid()));
			//JOB公司
			System.err.println("com_name:"+content.jobDetail.getCompany());
			arrayList.add(new BasicNameValuePair("com_name",content.jobDetail.getCompany()));
			System.err.println("content:"+content.commentText);
			arrayList.add(new BasicNameValuePair("content", content.commentText));
			// UTF-8 form encoding keeps non-ASCII job names and comment text intact in the request
			// body.
			post.setEntity(new UrlEncodedFormEntity(arrayList,HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				String  retString = EntityUtils.toString(response.getEntity());
				System.err.println("发布结果："+retString);
				JSONObject jsonObject = new JSONObject(retString);
				// optInt yields 0 when "error" is missing or not a number, so a commentResult of 0
				// means the server gave no usable code.
				content.commentResult = jsonObject.optInt("error");
				content.messageHandler.sendEmptyMessage(8);
			} else {
				// Draining the unread body releases the connection held by the client before
				// failure is reported.
				response.getEntity().consumeContent();
				content.messageHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			content.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
		
}
