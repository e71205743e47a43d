/*
 * Runs off the UI thread and fetches the region tree with a form POST through the client from
 * app.getHttpClient(). It fills twoCity.keys from city_index, twoCity.children from city_type and
 * twoCity.names from city_name, in that order. It then sends message 1, which TwoCityHandler
 * answers by attaching a TwoCityAdapter over those fields. A non-200 status, or any exception
 * while sending or parsing, sends message 0, which shows an error toast.
 */
package com.belrevik.xuyaoren.searchjob;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;
import org.apache.http.HttpEntity;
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

//二级地区数据加载
class TwoCityDataLoader implements Runnable {
	final TwoCity twoCity;

	public void run() {
		// 组拼路径
		HashMap params = new HashMap();
		params.put("m", "public");
		params.put("c", "city");
		StringBuffer path = new StringBuffer("http://www.recruit.example/api/app/index.php");

		// 添加参数
		if (params != null) {
			path.append("?");
			for (Iterator tempIt = params.keySet().iterator(); tempIt.hasNext();) {
				try {
					String tempKey = (String) tempIt.next();
					path.append(tempKey);
					path.append("=");
					path.append(URLEncoder.encode((String) params.get(tempKey), "UTF-8"));
					path.append("&");
				} catch (UnsupportedEncodingException error) {
					error.printStackTrace();
				}
			}
			path.deleteCharAt(path.length() - 1);
			System.out.println("路径：  " + path.toString());
		}

		// 主机响应
		try {
			// 获取请求客户端
			HttpClient httpClient = twoCity.app.getHttpClient();
			// 创建HttpPost请求
			String httpPostUrl = "http://www.recruit.example/api/app/index.php";
			httpPostUrl += "?m=public&c=city";
			HttpPost httpPost = new HttpPost(httpPostUrl);
			// 创建请求键值对请求参数
			List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
			String safeKey = "CHANGEME";
			safeKey = DesUtil.encrypt(safeKey, "CHANGEME");
			// The only form field sent is safekey, carrying the value DesUtil.encrypt returned.
			BasicNameValuePair safeKeyPair = new BasicNameValuePair("safekey", safeKey);

			parameters.add(safeKeyPair);
			HttpEntity httpEntity = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			// 设置参数到请求对象中
			httpPost.setEntity(httpEntity);

			// 获得响应流
			HttpResponse response = httpClient.execute(httpPost);
			// Any status other than 200 skips parsing and takes the else branch.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String data = EntityUtils.toString(response.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(data));

				String resultData = UnicodeUtil.unescapeUnicode(data);
				JSONObject jsonObject = new JSONObject(resultData);
				// data解析
				// city的处理
				{
					JSONArray jsonArray = jsonObject.getJSONArray("city_index");
					int jsonLen = jsonArray.length();
					twoCity.keys = new String[jsonLen];
					for (int j = 0; j < jsonLen; j++) {
						// getInt turns 5 or "5" into the string "5". A non-numeric entry throws a
						// JSONException, so the load ends with message 0 and a partly filled keys
						// array.
						twoCity.keys[j] = String.valueOf(jsonArray.getInt(j));
						System.out.println("city[i]:" + twoCity.keys[j]);
					}
				}
				// children
				{
					JSONObject childrenJsonObject = jsonObject.getJSONObject("city_type");
					Iterator tempIt = childrenJsonObject.keys();
					// The old map is dropped before the new one is filled, so a parse failure here
					// leaves children incomplete and names from the previous load.
					twoCity.children = new HashMap();
					while (tempIt.hasNext()) {
						String tempKey = tempIt.next().toString();
						JSONArray jsonArray = childrenJsonObject.getJSONArray(tempKey);
						int jsonLen = jsonArray.length();
						// Each region gets its own new array, which the map keeps. childKeys is
						// left pointing at the last array built, in the object's key iteration
						// order.
						twoCity.childKeys = new String[jsonLen];
						for (int j = 0; j < jsonLen; j++) {
							twoCity.childKeys[j] = String.valueOf(jsonArray.getInt(j));
							System.out.println("threeCity[j]:::" + twoCity.childKeys[j]);
						}
						// Example: city_type {"3":[301,302]} stores "3" -> {"301","302"}.
						twoCity.children.put(tempKey, twoCity.childKeys);
					}
					System.out.println("xxxxxxxxxxxxxxxxxx" + twoCity.children.size());
				}

				// names,对应的中文名称加载并解析
				{

					// The name keys are used exactly as written, so child id 301 finds its name
					// only under "301".
					JSONObject namesJsonObject = jsonObject.getJSONObject("city_name");
					int jsonLen = namesJsonObject.length();
					Iterator namesIt = namesJsonObject.keys();
					twoCity.names = new HashMap();
					while (namesIt.hasNext()) {
						String tempKey = namesIt.next().toString();
						String tempKeyName = namesJsonObject.getString(tempKey);
						twoCity.names.put(tempKey, tempKeyName);
					}
					System.out.println(twoCity.names.size());
				}
				// This is sent only after keys, children and names are all assigned, so
				// TwoCityHandler reads complete data.
				twoCity.handler.sendEmptyMessage(1);
			} else {
				// Drains the body so the client can release the connection before message 0 is
				// sent.
				response.getEntity().consumeContent();
				twoCity.handler.sendEmptyMessage(0);
			}
		} catch (Exception error) {
			// 异常提醒
			twoCity.handler.sendEmptyMessage(0);
			error.printStackTrace();
		}
	}

	TwoCityDataLoader(TwoCity twoCity) {
		this.twoCity = twoCity;
	}
}
