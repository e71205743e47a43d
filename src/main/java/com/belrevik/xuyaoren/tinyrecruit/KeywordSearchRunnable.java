/*
 * Runs a keyword search for the KeyWord screen on a worker thread. It posts the trimmed keyword
 * with the safekey to the "once" list action and passes the reply through
 * UnicodeUtil.unescapeUnicode. It then turns each row of "list" into a RecruitInfo. Parsing
 * happens off the UI thread, but rows are appended to owner.resultItems only inside runOnUiThread,
 * so only the UI thread changes that list.
 */
package com.belrevik.xuyaoren.tinyrecruit;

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
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class KeywordSearchRunnable implements Runnable
{
	/**
	 * Screen that supplies the keyword, receives the rows and owns the handler that reports each
	 * outcome.
	 */
	final KeyWord owner;
	
	KeywordSearchRunnable(final KeyWord owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		try
		{
			HttpClient httpClient = owner.app.getHttpClient();
			HttpPost httpPost = new HttpPost(owner.app.apiUrl + "?m=once&c=list");
			
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			String safekey = DesUtil.encrypt(owner.app.API_KEY, owner.app.API_KEY);
			nvps.add(new BasicNameValuePair("safekey", safekey));
			String keyword = owner.keywordInput.getText().toString().trim();
			nvps.add(new BasicNameValuePair("keyword", keyword));
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String string = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject jsonObject = new JSONObject(string);
				// A code of "2" sends message 0. Any code other than "1" sends message 3; for
				// example "0", or a missing field (optString gives ""), both give 3. Only "1" goes
				// on to read the list.
				String error = jsonObject.optString("error");
				if(error.equals("2"))
				{
					owner.handler.sendEmptyMessage(0);
					return;
				}
				else if(!error.equals("1"))
				{
					owner.handler.sendEmptyMessage(3);
					return;
				}
				JSONArray list = jsonObject.getJSONArray("list");
				// Rows are collected into a local list first, so a parse failure partway through
				// adds nothing to resultItems.
				final List loaded = new ArrayList();
				for(int i = 0; i < list.length(); i++)
				{
					JSONObject row = list.getJSONObject(i);
					RecruitInfo info = new RecruitInfo();
					info.setId(row.optString("id"));
					info.setTitle(row.optString("title"));
					info.setCompanyName(row.optString("companyname"));
					info.setLinkman(row.optString("linkman"));
					info.setPhone(row.optString("phone"));
					info.setMans(row.optString("mans"));
					info.setRequire(row.optString("require"));
					info.setAddress(row.optString("address"));
					info.setTime(row.optString("time"));
					loaded.add(info);
				}
				owner.runOnUiThread(new Runnable()
				{
					public void run()
					{
						owner.resultItems.addAll(loaded);
						// dispatchMessage handles message 1 at once on the UI thread, right after
						// addAll, instead of queueing it.
						owner.handler.dispatchMessage(owner.handler.obtainMessage(1));
					}
				});
			}
			else
			{
				// A non-200 status drains the body and reports message 2, the same message an
				// exception sends.
				httpResponse.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(2);
			}
		}
		catch(Exception e)
		{
			owner.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
