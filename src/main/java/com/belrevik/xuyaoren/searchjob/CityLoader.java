/*
 * Fetches an area list from a jobsite API with a form POST and fills the owning City's fields from
 * the JSON reply. The fields cityCodes, subCityMap and cityNames are assigned before message 1 is
 * sent, so a handler receiving 1 finds all three filled.
 */
package com.belrevik.xuyaoren.searchjob;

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

/**
 * Loads the top-level areas, the parent-to-children lists and the names into City, then sends
 * its handler 1, or 0 on any exception.
 */
class CityLoader implements Runnable {
	/**
	 * The City whose app, handler and public fields this loader reads and overwrites.
	 */
	final City owner;

	CityLoader(City owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = owner.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=public&c=city";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// The form carries one field, "safekey", built by DesUtil.encrypt.
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject object = new JSONObject(result);

				JSONArray jsonArray = object.getJSONArray("city_index");
				owner.cityCodes = new String[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each JSON integer is stored as text, e.g. 110 becomes "110", matching the
					// String keys used by subCityMap and cityNames.
					owner.cityCodes[i] = String.valueOf(jsonArray.getInt(i));
				}

				JSONObject cityTypeObject = object.getJSONObject("city_type");
				Iterator<String> keys = cityTypeObject.keys();
				// A new map replaces any earlier one; each child list is converted the same way as
				// cityCodes.
				owner.subCityMap = new HashMap<String, String[]>();
				while (keys.hasNext()) {
					String code = keys.next();
					JSONArray subArray = cityTypeObject.getJSONArray(code);
					String[] subCodes = new String[subArray.length()];
					for (int j = 0; j < subArray.length(); j++) {
						subCodes[j] = String.valueOf(subArray.getInt(j));
					}
					owner.subCityMap.put(code, subCodes);
				}

				JSONObject cityNameObject = object.getJSONObject("city_name");
				Iterator<String> nameKeys = cityNameObject.keys();
				owner.cityNames = new HashMap<String, String>();
				while (nameKeys.hasNext()) {
					String key = nameKeys.next();
					owner.cityNames.put(key, cityNameObject.getString(key));
				}

				owner.handler.sendEmptyMessage(1);
			} else {
				// The body is consumed so the HttpClient can release the connection.
				httpResponse.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// A missing key or non-integer entry also lands here; fields already assigned before
			// the failure keep their new values.
			owner.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
