/*
 * Fetches one page of tiny resumes from the list route on a background thread and hands it to the
 * resume screen. It posts the page number and the screen's pageSize as the limit, and parses each
 * row of the reply's list into a ResumeItem. It then switches to the UI thread to change
 * resume.items and notify the handler. The handler gets 1 after a page is added, 2 when the
 * request throws or the status is not 200, and 3 when the reply's error field is anything but "1".
 */
package com.belrevik.xuyaoren.tinyresume;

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

class LoadTask implements Runnable {

	final TinyResume resume;
	/**
	 * Only mode 1 together with setData replaces the shown rows; every other pair appends.
	 */
	private final int mode;
	private final int page;
	private final boolean setData;
	
	LoadTask(TinyResume resume, int mode, int page, boolean setData) {
		this.resume = resume;
		this.mode = mode;
		this.page = page;
		this.setData = setData;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = resume.app.getHttpClient();
			String url = resume.app.apiUrl;
			url += "?m=tiny&c=list";
			HttpPost post = new HttpPost(url);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(resume.app.API_KEY, resume.app.API_KEY)));
			nameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
			nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(resume.pageSize)));
			
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				JSONObject jsonObject = new JSONObject(UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity())));
				// A reply with no error field reads as an empty string here and so takes the
				// message-3 path.
				if (!jsonObject.optString("error").equals("1")) {
					resume.handler.sendEmptyMessage(3);
					return;
				}
				JSONArray list = jsonObject.getJSONArray("list");
				final List loaded = new ArrayList();
				for (int i = 0; i < list.length(); i++) {
					JSONObject row = list.getJSONObject(i);
					ResumeItem item = new ResumeItem();
					item.setId(row.optString("id"));
					item.setName(row.optString("name"));
					item.setSex(row.optString("sex"));
					item.setExperience(row.optString("exp"));
					item.setJob(row.optString("job"));
					item.setMobile(row.optString("mobile"));
					item.setProduction(row.optString("production"));
					item.setUpdateTime(row.optString("time"));
					loaded.add(item);
				}
				// The rows are added on the UI thread, and the handler runs right after in that
				// same step.
				resume.runOnUiThread(new Runnable() {
					public void run() {
						// mode 1 reloads the first page in place of the rows shown
						if (mode == 1 && setData) {
							resume.items.clear();
						}
						resume.items.addAll(loaded);
						// dispatchMessage runs the handler at once instead of queueing, so message
						// 1 is handled inside this runnable, right after addAll.
						resume.handler.dispatchMessage(resume.handler.obtainMessage(1));
					}
				});
			} else {
				// Reading out the body of a failed reply releases its connection, so the shared
				// client can serve the next request.
				response.getEntity().consumeContent();
				resume.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			resume.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}
