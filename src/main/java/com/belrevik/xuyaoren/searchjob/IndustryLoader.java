/*
 * Fetches the industry list with a form POST to the public/industry endpoint, sending only the
 * encrypted safekey, and stores the reply in the owner's industryCodes and industryNames. The
 * first block only assembles and prints a query string. On success message 1 is sent to the
 * owner's handler, which builds the list adapter from the two fields; any failure sends message 0.
 */
package com.belrevik.xuyaoren.searchjob;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class IndustryLoader implements Runnable {
	final Industry owner;

	IndustryLoader(Industry owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("m", "public");
		map.put("c", "industry");
		// The URL built here is only printed
		StringBuffer sb = new StringBuffer("http://www.jobsite.example/api/app/index.php");
		if (map != null) {
			sb.append("?");
			// Each key is appended as key=value& in HashMap order, which is not fixed;
			// deleteCharAt then drops the final "&", so "...?m=public&c=industry&" becomes
			// "...?m=public&c=industry".
			Iterator iterator = map.keySet().iterator();
			while (iterator.hasNext()) {

				try {
					String key = (String) iterator.next();
					sb.append(key);
					sb.append("=");
					sb.append(URLEncoder.encode(map.get(key), "UTF-8"));
					sb.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			sb.deleteCharAt(sb.length() - 1);
			System.out.println("路径：  " + sb.toString());
		}

		try {
			HttpClient httpClient = owner.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=public&c=industry";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));

				result = UnicodeUtil.unescapeUnicode(result);

				JSONObject object = new JSONObject(result);

				JSONArray jsonArray = object.getJSONArray("industry_index");
				int size = jsonArray.length();
				// Codes keep the array's order, which becomes the list's row order; ints are
				// turned into strings so they match the JSON object keys stored in industryNames,
				// e.g. [5, 2] gives rows for "5" then "2".
				owner.industryCodes = new String[size];
				for (int i = 0; i < size; i++) {
					owner.industryCodes[i] = String.valueOf(jsonArray.getInt(i));
					System.out.println(owner.industryCodes[i]);
				}
				
				JSONObject nameJson = object.getJSONObject("industry_name");
				int industryNumber = nameJson.length();

				@SuppressWarnings("unchecked")

				Iterator<String> keys = nameJson.keys();

				// A fresh map is built rather than cleared; industryCodes has already been
				// replaced by now, so a missing industry_name makes getJSONObject throw after the
				// codes changed, and the catch sends message 0.
				owner.industryNames = new HashMap<String, String>();

				while (keys.hasNext()) {
					String key = keys.next().toString();

					String name = nameJson.getString(key);
					owner.industryNames.put(key, name);
				}
				System.out.println(owner.industryNames.size());
				
				// Sent only after both fields are assigned, so the adapter built on message 1 sees
				// a matching pair.
				owner.handler.sendEmptyMessage(1);
			} else {
				httpResponse.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
