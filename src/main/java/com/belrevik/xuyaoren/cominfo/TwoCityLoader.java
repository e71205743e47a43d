/*
 * Reads one JSON reply with three parts and stores each in a TwoCity field. city_index becomes
 * cityIds, city_type becomes subCities (each key mapped to its array of id strings), and city_name
 * becomes names (id strings mapped to display names). TwoCityAdapter then joins subCities and
 * names through cityKey. Each field gets a new object rather than being filled in place, and all
 * of this runs on the calling worker thread before handler is told.
 */
package com.belrevik.xuyaoren.cominfo;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * Background task that fetches the city tables into the shared TwoCity fields, then posts 1 to its
 * handler on success or 0 on any exception.
 */
class TwoCityLoader implements Runnable {
	final TwoCity city;
	TwoCityLoader(TwoCity city){
		this.city = city;
	}
	public void run() {
		HashMap params = new HashMap();
		params.put("m", "public");
		params.put("c", "city");
		StringBuffer url = new StringBuffer(city.app.apiUrl);
		if (params != null) {
			url.append("?");
			for (Iterator iter = params.keySet().iterator(); iter.hasNext();) {
				try {
					String key = (String) iter.next();
					url.append(key).append("=").append(URLEncoder.encode((String)params.get(key), "UTF-8")).append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Drops the trailing "&" left by the loop, giving something like
			// indexUrl?m=public&c=city, with keys in HashMap order.
			url.deleteCharAt(url.length() - 1);
			System.out.println("路径：  " + url.toString());
		}
		try {
			HttpClient httpClient = city.app.getHttpClient();
			// The request is a form POST that carries only safekey, while m and c travel in the
			// query string.
			HttpPost httpRequest = new HttpPost(city.app.apiUrl+"?" + "m=public&c=city");
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			String safeKey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			formParams.add(new BasicNameValuePair("safekey", safeKey));
			httpRequest.setEntity(new UrlEncodedFormEntity(formParams,
					HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only a 200 response is parsed; other statuses post 0, as an exception does.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));
				String code = UnicodeUtil.unescapeUnicode(result);
				JSONObject jSONObject = new JSONObject(code);
				JSONArray indexArray = jSONObject.getJSONArray("city_index");
			
				// A count of 0 leaves cityIds as an empty array, not null.
				int count = indexArray.length();
				// Each element of city_index is stored as its decimal string, e.g. 12 becomes
				// "12"; a non-numeric element throws and ends in message 0.
				city.cityIds = new String[count];
				for (int i = 0; i < count; i++) {
					city.cityIds[i] = String.valueOf(indexArray.getInt(i));
					System.out.println("city[i]:" + city.cityIds[i]);
				}
				// For example, {"5":[51,52]} under city_type puts "5" mapped to ["51","52"] into
				// subCities.
				JSONObject typeJson = jSONObject.getJSONObject("city_type");
				Iterator typeKeys = typeJson.keys(); 
				// subCities starts empty on each run, so keys from an earlier load never survive.
				city.subCities = new HashMap<String, String[]>();
				while (typeKeys.hasNext()) {
					String key = typeKeys.next().toString();
					// getJSONArray throws when a city_type value is not an array, and the run ends
					// in message 0.
					JSONArray subArray = typeJson.getJSONArray(key);
					int subCount = subArray.length();
					// pendingIds is replaced on every key, so each array put into subCities is its
					// own instance and pendingIds ends as the last one.
					city.pendingIds = new String[subCount];
					for (int j = 0; j < subCount; j++) {
						city.pendingIds[j] = String.valueOf(subArray.getInt(j));
						System.out.println("threeCity[j]:::"+ city.pendingIds[j]);
					}
					city.subCities.put(key, city.pendingIds);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + city.subCities.size());
				// city_name maps id strings to display names; TwoCityAdapter looks names up with the
				// ids held in subCities.
				JSONObject nameJson = jSONObject.getJSONObject("city_name");
				nameJson.length();
				Iterator ids = nameJson.keys(); 
				// names is rebuilt from scratch on each run, so an id missing from this reply
				// makes TwoCityAdapter.getItem return null.
				city.names= new HashMap<String, String>();
				while (ids.hasNext()) {
					String key = ids.next().toString();
					String name = nameJson.getString(key);
					city.names.put(key, name);
				}
				System.out.println(city.names.size());
				// Sent only after ids, subCities and names are all assigned, so the handler can
				// read them together.
				city.handler.sendEmptyMessage(1);
			} else {
				// consumeContent drains the unread body so the connection can be released.
				httpResponse.getEntity().consumeContent();
				city.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// A failure partway leaves the fields assigned before it already replaced and the
			// later ones as they were, for example new cityIds alongside the previous subCities.
			city.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		
	}
}
