/*
 * Fetches the option data on a worker thread and hands it to UserInfo. It posts a form carrying an
 * encrypted safekey to the API with m=public&c=user, unescapes the JSON reply, and fills the
 * activity's ids and userClassNames. It then sends message 1 to the handler; a non-200 status or
 * any exception sends message 0 instead. The fields are written before the message is sent, so the
 * handler sees them filled.
 */
package com.belrevik.xuyaoren.userinfo;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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

class UserInfoLoader implements Runnable {
	final UserInfo activity;

	UserInfoLoader(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HashMap params = new HashMap();
		params.put("m", "public");
		params.put("c", "user");
		// The query string is built from params and printed to stdout. HashMap iteration order
		// decides whether m or c comes first.
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(activity.app.apiUrl);
		if (params != null) {
			urlBuffer.append("?");
			Set keys = params.keySet();
			Iterator it = keys.iterator();

			while (it.hasNext()) {
				try {
					String key = (String) it.next();
					urlBuffer.append(key);
					urlBuffer.append("=");
					urlBuffer.append(URLEncoder.encode((String) params.get(key),
							"UTF-8"));
					urlBuffer.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// 删除最后一个字符
			urlBuffer.deleteCharAt(urlBuffer.length() - 1);
			System.out.println("路径：  " + urlBuffer.toString());
		}

		try {
			HttpClient httpClient = activity.app.getHttpClient();
			// 通过apache包下的HttpPost来发送post请求
			String url = activity.app.apiUrl;
			// 定义了一个StringBuilder
			StringBuilder urlbuilder = new StringBuilder(url);
			urlbuilder.append("?m=public&c=user");
			HttpPost httppost = new HttpPost(urlbuilder.toString());
			// 声明一个List集合
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			String safeKey = DesUtil.encrypt("CHANGEME", "CHANGEME");
			// The safekey form field carries DesUtil's Base64 output.
			list.add(new BasicNameValuePair("safekey", safeKey));
			// 以UTF-8编码表单参数
			httppost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
			// 判断请求是否成功
			HttpResponse response = httpClient.execute(httppost);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String info = EntityUtils.toString(response.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(info));
				// The text is unescaped before parsing, and UnicodeUtil also strips every
				// backslash that remains.
				String js = UnicodeUtil.unescapeUnicode(info);

				JSONObject json = new JSONObject(js);
				JSONObject userData = json.getJSONObject("userdata");
				// The array is chosen by the same "key" extra that names the preference file. For
				// example, userdata {"k":[3,5]} with key k gives ids ["3","5"]. getInt throws on a
				// non-numeric element, which lands in the catch and sends message 0.
				JSONArray array = userData.getJSONArray(activity.intent
						.getStringExtra("key"));
				int count = array.length();
				activity.ids = new String[count];
				for (int j = 0; j < count; j++) {
					activity.ids[j] = String.valueOf(array.getInt(j));
					System.out.println("dddddddd" + activity.ids[j]);
				}
				// Keys are ids as strings and values are display names. For example,
				// {"3":"A","5":"B"} makes row 0 show A. The map is rebuilt on each load, not
				// merged.
				JSONObject classNames = json.getJSONObject("userclass_name");
				int length = classNames.length();
				Iterator iterator = classNames.keys();
				activity.userClassNames = new HashMap();
				while (iterator.hasNext()) {
					String key = iterator.next().toString();
					String value = classNames.getString(key);
					activity.userClassNames.put(key, value);
				}
				System.out.println(activity.userClassNames.size());
				activity.handler.sendEmptyMessage(1);
			} else {
				// The response body is drained before failure is reported.
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			System.out.println("Userinfo:" + e.getMessage());
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}

	}
}
