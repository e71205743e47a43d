/*
 * Posts the issue form of an IssueTinyRecruit and reports back only through owner.handler, so it
 * can run off the main thread. It reads each input's text, adds a safekey, and sends everything as
 * a UTF-8 form POST. On HTTP 200 it parses the JSON reply into owner.issuedId and
 * owner.issueResult, then queues message 1. Any other status, or any exception on the way, queues
 * message 0 instead.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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

class SubmitRunnable implements Runnable
{
	final IssueTinyRecruit owner;
	
	SubmitRunnable(final IssueTinyRecruit owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		try
		{
			HttpClient httpClient = owner.app.getHttpClient();
			String url = "http://www.recruit-api.example/api/app/index.php";
			// The query string carries m=once and c=add, and every form field goes in the POST
			// body.
			HttpPost httpPost = new HttpPost(url + "?m=once&c=add");
			
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// the safekey is the key encrypted with itself
			String safekey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			nvps.add(new BasicNameValuePair("safekey", safekey));
			
			System.err.println("title:::::" + owner.titleInput.getText().toString());
			// The form keys must match the server's names: the deadline goes as edate and the
			// company as companyname.
			String title = owner.titleInput.getText().toString();
			nvps.add(new BasicNameValuePair("title", title));
			
			String mans = owner.mansInput.getText().toString();
			nvps.add(new BasicNameValuePair("mans", mans));
			
			// deadlineView is a TextView filled through setDateText by DateSetListener, not typed
			// in by the user.
			String deadline = owner.deadlineView.getText().toString();
			nvps.add(new BasicNameValuePair("edate", deadline));
			
			String require = owner.requireInput.getText().toString();
			nvps.add(new BasicNameValuePair("require", require));
			
			String companyName = owner.companyNameInput.getText().toString();
			nvps.add(new BasicNameValuePair("companyname", companyName));
			
			String phone = owner.phoneInput.getText().toString();
			nvps.add(new BasicNameValuePair("phone", phone));
			
			String linkman = owner.linkmanInput.getText().toString();
			nvps.add(new BasicNameValuePair("linkman", linkman));
			
			String address = owner.addressInput.getText().toString();
			nvps.add(new BasicNameValuePair("address", address));
			
			String password = owner.passwordInput.getText().toString();
			nvps.add(new BasicNameValuePair("password", password));
			
			// UTF-8 encoding keeps non-ASCII input intact in the URL-encoded body.
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Only status 200 counts as an answer. Every other code, other 2xx included, is
			// reported as message 0.
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				HttpEntity entity = httpResponse.getEntity();
				String string = EntityUtils.toString(entity);
				System.out.println(string);
				
				// A body that is not a JSON object throws here and ends as message 0 through the
				// catch.
				JSONObject jsonObject = new JSONObject(string);
				owner.issuedId = jsonObject.optString("id");
				// A missing error key gives an empty string, which Integer.valueOf rejects, so the
				// result becomes message 0. For example, {"error":"4","id":"17"} sets issueResult
				// to 4 and issuedId to "17".
				owner.issueResult = Integer.valueOf(jsonObject.optString("error"));
				// Both owner fields are written before the message is queued, so the handler reads
				// the values set by this run.
				owner.handler.sendEmptyMessage(1);
			}
			else
			{
				// The body is drained so the connection of the client obtained from owner.app can
				// be reused.
				httpResponse.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(0);
			}
		}
		catch(Exception e)
		{
			// Failures anywhere above, parsing included, reach the handler as the same message 0
			// as a bad status.
			owner.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
