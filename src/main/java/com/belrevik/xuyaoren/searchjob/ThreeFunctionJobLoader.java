/*
 * Runs off the UI thread and fetches the job-category tree with a form POST through the client
 * from app.getHttpClient(). It then writes three structures onto the ThreeFuction object: keys
 * holds the top-level ids, children maps an id to its child-id array, and names maps an id to its
 * display name. Handler message 1 is sent only after all three are assigned. A non-200 status, or
 * any exception (including a missing or non-numeric JSON field), sends message 0 instead. The
 * handler decides how the screen reacts to each outcome.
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

//赋予招聘条件多功能加载网络获取解析功能
class ThreeFunctionJobLoader implements Runnable {
	final ThreeFuction threeFunction;

	ThreeFunctionJobLoader(ThreeFuction threeFunction) {
		this.threeFunction = threeFunction;
	}

	public void run() {
		// 组拼路径
		HashMap params = new HashMap();
		params.put("m", "public");
		params.put("c", "job");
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
			HttpClient httpClient = threeFunction.app.getHttpClient();
			// 创建HttpPost请求
			String httpPostUrl = "http://www.recruit.example/api/app/index.php";
			httpPostUrl += "?m=public&c=job";
			HttpPost httpPost = new HttpPost(httpPostUrl);
			// 创建请求键值对请求参数
			List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
			String safeKey = "CHANGEME";
			safeKey = DesUtil.encrypt(safeKey, "CHANGEME");
			// The request body carries a single form field, safekey, holding whatever
			// DesUtil.encrypt returned.
			BasicNameValuePair safeKeyPair = new BasicNameValuePair("safekey", safeKey);

			parameters.add(safeKeyPair);
			HttpEntity httpEntity = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			// 设置参数到请求对象中
			httpPost.setEntity(httpEntity);

			// 获得响应流
			HttpResponse response = httpClient.execute(httpPost);
			// Only HTTP 200 is parsed; every other status goes to the else branch.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String data = EntityUtils.toString(response.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(data));

				String resultData = UnicodeUtil.unescapeUnicode(data);
				JSONObject jsonObject = new JSONObject(resultData);
				// data解析
				// function的处理
				{
					JSONArray jsonArray = jsonObject.getJSONArray("job_index");
					int jsonLen = jsonArray.length();
					threeFunction.keys = new String[jsonLen];
					for (int j = 0; j < jsonLen; j++) {
						// getInt accepts a number or a numeric string, so 12 and "12" both become
						// "12". Any other value throws a JSONException, which ends in message 0
						// with keys already replaced by a partly filled array.
						threeFunction.keys[j] = String.valueOf(jsonArray.getInt(j));
						System.out.println("function[i]:" + threeFunction.keys[j]);
					}
				}
				// children
				{
					JSONObject childrenJsonObject = jsonObject.getJSONObject("job_type");
					Iterator tempIt = childrenJsonObject.keys();
					// A new map replaces the old one before it is filled, so a failure later in
					// parsing leaves children incomplete while names still holds the previous
					// load.
					threeFunction.children = new HashMap();
					while (tempIt.hasNext()) {
						String tempKey = tempIt.next().toString();
						JSONArray jsonArray = childrenJsonObject.getJSONArray(tempKey);
						int jsonLen = jsonArray.length();
						// Each group gets a fresh array that the map keeps. After the loop,
						// childKeys points at the array of whichever group the JSONObject iterated
						// last.
						threeFunction.childKeys = new String[jsonLen];
						for (int j = 0; j < jsonLen; j++) {
							threeFunction.childKeys[j] = String.valueOf(jsonArray.getInt(j));
							System.out.println("threeFunction[j]:::" + threeFunction.childKeys[j]);
						}
						// Example: job_type {"12":[1201,1202]} stores "12" -> {"1201","1202"}.
						threeFunction.children.put(tempKey, threeFunction.childKeys);
					}
					System.out.println("xxxxxxxxxxxxxxxxxx" + threeFunction.children.size());
				}

				// names,对应的中文名称加载并解析
				{

					// Ids here are the object's keys exactly as written. A child id 1201 from
					// above finds its name only under the key "1201".
					JSONObject namesJsonObject = jsonObject.getJSONObject("job_name");
					int jsonLen = namesJsonObject.length();
					Iterator namesIt = namesJsonObject.keys();
					threeFunction.names = new HashMap();
					while (namesIt.hasNext()) {
						String tempKey = namesIt.next().toString();
						String tempKeyName = namesJsonObject.getString(tempKey);
						threeFunction.names.put(tempKey, tempKeyName);
					}
					System.out.println(threeFunction.names.size());
				}
				// This is sent last, so the handler never sees message 1 before keys, children and
				// names are all assigned.
				threeFunction.handler.sendEmptyMessage(1);
			} else {
				// Drains the unread body so the client can release the connection.
				response.getEntity().consumeContent();
				threeFunction.handler.sendEmptyMessage(0);
			}
		} catch (Exception error) {
			// 异常提醒
			threeFunction.handler.sendEmptyMessage(0);
			error.printStackTrace();
		}
	}

}
