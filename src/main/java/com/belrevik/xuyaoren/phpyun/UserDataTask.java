/*
 * Fetches the user option lists from the recruit API in one GET request and stores them for the
 * activity. It builds the query from m=public and c=user, runs it with the application's
 * HttpClient, and passes each of nine arrays under userdata to loadUserField, which saves them in
 * preferences. It also copies userclass_name into a new map on the activity. It sends message 2 to
 * the activity's handler on success, and message 3 on a non-200 status or any exception.
 */
package com.belrevik.xuyaoren.phpyun;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.UnicodeUtil;

class UserDataTask implements Runnable {
	final MainActivity activity;

	UserDataTask(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HashMap params = new HashMap<>();
		params.put("m", "public");
		params.put("c", "user");
		String path = "http://www.recruit.example/api/app/index.php";
		StringBuffer pathBuffer = new StringBuffer(path);
		if (params != null) {
			pathBuffer.append("?");
			// Keys are appended as they are and values are UTF-8 URL-encoded. The order of the
			// pairs follows HashMap iteration, so it can vary.
			Iterator i = params.keySet().iterator();
			while (i.hasNext())
				try {
					String key = (String) i.next();
					pathBuffer.append(key);
					pathBuffer.append("=");
					pathBuffer.append(URLEncoder.encode((String) params.get(key), "UTF-8"));
					pathBuffer.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			// Drops the trailing "&" left by the loop, so "?m=public&c=user&" becomes
			// "?m=public&c=user".
			pathBuffer.deleteCharAt(pathBuffer.length() - 1);
			System.out.println("路径：  " + pathBuffer.toString());
		}
		try {
			// The HttpClient comes from the application object, which must already be assigned to
			// activity.app before this runs.
			HttpClient client = this.activity.app.getHttpClient();// 获得客户端实例
			HttpGet httpGet = new HttpGet(pathBuffer.toString());// 获得GET实例
			HttpResponse httpResponse = client.execute(httpGet);// 执行GET方法得到相应
			int statusCode = httpResponse.getStatusLine().getStatusCode();// 获得状态行
			if (statusCode == HttpStatus.SC_OK) { // 请求成功
				String result = EntityUtils.toString(httpResponse.getEntity());// 获得相应体
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));
				String json = UnicodeUtil.unescapeUnicode(result);
				JSONObject obj = new JSONObject(json);
				// A missing userdata object throws and ends up in the catch block below, which
				// sends message 3.
				JSONObject userDataJSONObject = obj.getJSONObject("userdata");
				// Fields are saved one at a time, so a failure partway through leaves the earlier
				// fields saved and the later ones unsaved.
				activity.loadUserField(userDataJSONObject, this.activity.wordIds, this.activity.wordContents, "user_word");
				activity.loadUserField(userDataJSONObject, this.activity.typeIds, this.activity.typeContents, "user_type");
				activity.loadUserField(userDataJSONObject, this.activity.reportIds, this.activity.reportContents, "user_report");
				activity.loadUserField(userDataJSONObject, this.activity.ingIds, this.activity.ingContents, "user_ing");
				activity.loadUserField(userDataJSONObject, this.activity.salaryIds, this.activity.salaryContents, "user_salary");
				activity.loadUserField(userDataJSONObject, this.activity.skillIds, this.activity.skillContents, "user_skill");
				activity.loadUserField(userDataJSONObject, this.activity.eduIds, this.activity.eduContents, "user_edu");
				activity.loadUserField(userDataJSONObject, this.activity.marriageIds, this.activity.marriageContents, "user_marriage");
				activity.loadUserField(userDataJSONObject, this.activity.sexIds, this.activity.sexContents, "user_sex");
				JSONObject classNameJson = obj.getJSONObject("userclass_name");
				Iterator it = classNameJson.keys();
				// A fresh map replaces any earlier one, and it is filled only after all nine
				// fields have loaded.
				activity.userClassNames = new HashMap();
				while (it.hasNext()) {
					String key = it.next().toString();
					String value = classNameJson.getString(key);
					activity.userClassNames.put(key, value);
				}
				System.out.println(activity.userClassNames.size());
				activity.handler.sendEmptyMessage(2);
			} else {
				// Consuming the entity of a failed response frees its content so the client's
				// connection can be released.
				httpResponse.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			// Every failure, whether network, parsing or a missing key, is reported with the same
			// message 3.
			activity.handler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}
}
