/*
 * Downloads the city table for City and fills its three lookups before telling the handler. run
 * posts the safekey to ?m=public&c=city. It reads city_index into cityIds, the top-level ids in
 * array order, and city_type into subCities, mapping each parent id to its child ids. It reads
 * city_name into names, mapping each id to its display name. Message 1 is sent only after all
 * three are replaced, and a non-200 status or any exception sends 0.
 */
package com.belrevik.xuyaoren.cominfo;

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
 * 城市表 数据翻译中心的远程取数 (?m=public&c=city): fills City.cityIds, subCities and names, then
 * posts 1 to its handler, or 0 on any exception.
 * @see City
 */
class CityDataLoader implements Runnable {
	/**
	 * Its app supplies the client and the URL. cityIds, subCities and names are overwritten from
	 * this thread.
	 */
	final City city;

	CityDataLoader(City city) {
		this.city = city;
	}

	public void run() {
		try {
			HttpClient httpClient = city.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(city.app.apiUrl + "?m=public&c=city");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(city.app.API_KEY, city.app.API_KEY)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String code = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject jSONObject = new JSONObject(code);
				// 父级城市编号
				JSONArray indexArray = jSONObject.getJSONArray("city_index");
				city.cityIds = new String[indexArray.length()];
				for (int i = 0; i < indexArray.length(); i++) {
					// Ids are read as numbers and kept as decimal strings, so 12 becomes "12" and
					// matches the string keys of city_type and city_name.
					city.cityIds[i] = String.valueOf(indexArray.getInt(i));
				}
				// 每个父级下的子级城市编号
				JSONObject typeJson = jSONObject.getJSONObject("city_type");
				city.subCities = new HashMap<String, String[]>();
				for (Iterator iterator = typeJson.keys(); iterator.hasNext();) {
					String key = iterator.next().toString();
					JSONArray subArray = typeJson.getJSONArray(key);
					String[] subIds = new String[subArray.length()];
					for (int j = 0; j < subArray.length(); j++) {
						// Child ids are converted the same way. A non-numeric entry throws and
						// ends in the catch with 0.
						subIds[j] = String.valueOf(subArray.getInt(j));
					}
					city.subCities.put(key, subIds);
				}
				// 把编号和城市名对应起来
				JSONObject nameJson = jSONObject.getJSONObject("city_name");
				city.names = new HashMap<String, String>();
				for (Iterator ids = nameJson.keys(); ids.hasNext();) {
					String key = ids.next().toString();
					// getString returns the value as text even when the server sent a number.
					city.names.put(key, nameJson.getString(key));
				}
				// If an exception strikes midway, the lookups already replaced keep their new
				// values while later ones keep the old, and 0 is sent.
				city.handler.sendEmptyMessage(1);
			} else {
				httpResponse.getEntity().consumeContent();
				city.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			city.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
