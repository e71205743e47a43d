/*
 * Fetches the city catalogue on a worker thread by posting a safekey form to the city endpoint,
 * then fills the ThreeCity's keys, children and names from the JSON reply. keys holds the ids in
 * city_index, children maps each city_type id to its array of child ids, and names maps each id in
 * city_name to its display text. Message 1 goes to city.handler only after all three are set, and
 * message 0 on any failure, so code reading these fields should wait for message 1.
 */
package com.belrevik.xuyaoren.searchjob;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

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

class CityDataLoadTask implements Runnable {
	
	/**
	 * Owner whose app client, handler and city data fields this task reads and writes.
	 */
	final ThreeCity city;

	CityDataLoadTask(ThreeCity city) {
		this.city = city;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "public");
		params.put("c", "city");
		StringBuffer url = new StringBuffer("http://www.jobsite.example/api/app/index.php");
		if (params != null) {
			url.append("?");
			for (String key : params.keySet()) {
				try {
					url.append(key);
					url.append("=");
					url.append(URLEncoder.encode(params.get(key), "UTF-8"));
					url.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Drops the trailing '&' left by the last pair, giving base?m=public&c=city or
			// base?c=city&m=public, since pair order follows HashMap iteration.
			url.deleteCharAt(url.length() - 1);
			System.out.println("路径：  " + url.toString());
		}

		try {
			HttpClient client = city.app.getHttpClient();
			String baseUrl = String.valueOf("http://www.jobsite.example/api/app/index.php");
			String postUrl = baseUrl + "?m=public&c=city";
			HttpPost post = new HttpPost(postUrl);
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			/* 构建params请求参数 */
			String key = "YOUR_SAFE_KEY";
			String v = key;
			// The form's only field is safekey, computed by DesUtil.encrypt from key and v.
			String safekey = DesUtil.encrypt(key, v);
			formParams.add(new BasicNameValuePair("safekey", safekey));

			post.setEntity(new UrlEncodedFormEntity(formParams, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			// A non-200 reply sends 0, as an exception does.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));

				String json = UnicodeUtil.unescapeUnicode(result);

				JSONObject obj = new JSONObject(json);
				JSONArray array = obj.getJSONArray("city_index");
				int length = array.length();
				// keys is sized to city_index; a non-numeric entry makes getInt throw
				// JSONException, which lands in the catch and sends 0.
				city.keys = new String[length];
	
				for (int i = 0; i < length; i++) {
					city.keys[i] = String.valueOf(array.getInt(i));
					System.out.println("city[i]:" + city.keys[i]);
				}

				JSONObject typeJson = obj.getJSONObject("city_type");
	
				Iterator typeKeys = typeJson.keys();
	
				city.children = new HashMap<String, String[]>();
				while (typeKeys.hasNext()) {
					String parentKey = typeKeys.next().toString();

					JSONArray childArray = typeJson.getJSONArray(parentKey);
					int childCount = childArray.length();
					// childKeys gets a new array for each parent, so each children entry keeps its
					// own array, and after the loop childKeys refers to the last parent's array.
					city.childKeys = new String[childCount];

					for (int j = 0; j < childCount; j++) {
						city.childKeys[j] = String.valueOf(childArray.getInt(j));
						System.out.println("threeCity[j]:::" + city.childKeys[j]);
					}

					city.children.put(parentKey, city.childKeys);
					
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + city.children.size());		

				JSONObject nameJson = obj.getJSONObject("city_name");

				int nameCount = nameJson.length();

				Iterator nameKeys = nameJson.keys();

				// Keyed by the same id strings as the children arrays, which CityNameAdapter
				// resolves here.
				city.names = new HashMap<String, String>();
				while (nameKeys.hasNext()) {
					String id = nameKeys.next().toString();
					String name = nameJson.getString(id);
					city.names.put(id, name);
				}
				System.out.println(city.names.size());
				city.handler.sendEmptyMessage(1);
			} else {
				// Consuming the body releases the connection before failure is reported.
				response.getEntity().consumeContent();
				city.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			city.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
