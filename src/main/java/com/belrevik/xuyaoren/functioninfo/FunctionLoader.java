/*
 * Fetches the job category tree and stores it on the `Function` screen in three parts. `keys`
 * holds the top-level ids, `childMap` maps each parent id to its child ids, and `nameMap` maps
 * every id to its display name. The request is a form POST carrying one encrypted `safekey` field,
 * and the JSON reply is parsed in that order. The loader sends `Function.handler` message 1 once
 * all three are set, or 0 on a non-OK status or any exception. Readers should wait for message 1,
 * since the fields are replaced one after another during parsing.
 */
package com.belrevik.xuyaoren.functioninfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class FunctionLoader implements Runnable
{
	final Function function;

	FunctionLoader(Function function)
	{
		this.function = function;
	}

	public void run()
	{
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("m", "public");
		params.put("c", "job");
		if (params != null)
		{
			// Builds a query string from `params` for the log only; each value is URL-encoded and
			// joined with '&', in `HashMap` iteration order.
			StringBuffer url = new StringBuffer("http://www.jobsite.example/api/app/index.php");
			url.append("?");
			for (String key : params.keySet())
				try
				{
					url.append(key);
					url.append("=");
					url.append(URLEncoder.encode(params.get(key), "UTF-8"));
					url.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			// Drops the trailing '&' left by the loop; `params` always has two entries here, so
			// there is one to remove.
			url.deleteCharAt(-1 + url.length());
			System.out.println("路径：  " + url.toString());
		}
		try {
			HttpClient httpClient = function.app.getHttpClient();
			HttpPost httpRequest = new HttpPost("http://www.jobsite.example/api/app/index.php" + "?m=public&c=job");
			ArrayList formParams = new ArrayList();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			formParams.add(new BasicNameValuePair("safekey",safekey));
			httpRequest.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
			// Blocks until the server answers, so this runs off the thread that draws the UI.
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));
				String code = UnicodeUtil.unescapeUnicode(result);
				JSONObject json = new JSONObject(code);
				// The reply must contain `job_index`, `job_type` and `job_name`; a missing one
				// throws `JSONException` and ends in message 0.
				JSONArray indexArray = json.getJSONArray("job_index");
				int count = indexArray.length();
				// Integer ids become strings, e.g. `[1, 2]` gives `{"1","2"}`, so they match the
				// string keys of `job_type` and `job_name`. `keys` is replaced here, before the
				// later sections are read. A failure further down leaves it new while `childMap`
				// and `nameMap` keep their old values.
				function.keys = new String[count];
				int i = 0;
				while(i < count)
				{
					function.keys[i] = String.valueOf(indexArray.getInt(i));
					System.out.println("function[i]:" + function.keys[i]);
					i++;
				}
				JSONObject typeJson = json.getJSONObject("job_type");

				Iterator typeKeys = typeJson.keys();

				function.childMap = new HashMap<String,String[]>();
				while (typeKeys.hasNext())
				{
					String parentKey = typeKeys.next().toString();
					JSONArray childArray = typeJson.getJSONArray(parentKey);
					int childCount = childArray.length();
					// Each parent gets its own new array, so no two `childMap` entries share
					// storage.
					String[] childKeys = new String[childCount];
					for (int j = 0; j < childCount; j++)
					{
						childKeys[j] = String.valueOf(childArray.getInt(j));
						System.out.println("threeFunction[j]:::" + childKeys[j]);
					}
					function.childMap.put(parentKey, childKeys);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + function.childMap.size());

				JSONObject nameJson = json.getJSONObject("job_name");
				nameJson.length();

				Iterator nameKeys = nameJson.keys();
				// Example: `{"11":"Sales"}` puts `"11"` → `"Sales"`; the keys match the child id
				// strings built above.
				function.nameMap = new HashMap<String,String>();
				while (nameKeys.hasNext()) {
					String nameKey = nameKeys.next().toString();
					String name = nameJson.getString(nameKey);
					function.nameMap.put(nameKey, name);
				}
				System.out.println(function.nameMap.size());

				// Sent only after all three fields are assigned.
				function.handler.sendEmptyMessage(1);
			}
			else
			{
				// Reading out the body releases the connection of the shared client before failure
				// is reported.
				httpResponse.getEntity().consumeContent();
				function.handler.sendEmptyMessage(0);
			}
		}catch (Exception e) {
			// Any exception reports failure, including `getInt` on a non-integer id.
			function.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
