/*
 * Loads the job category tree for the `ThreeFuction1` screen. It posts one encrypted `safekey`
 * form field and reads three sections from the JSON reply. `job_index` fills `keys`, `job_type`
 * fills `childMap` from parent id to child id array, and `job_name` fills `nameMap` from id to
 * label. Success is reported to `threeFunction.handler` as message 1 after everything is stored; a
 * non-OK status or any exception sends 0. The handler then builds the checkable adapter over these
 * fields.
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

class ThreeFunctionLoader implements Runnable
{
	final ThreeFuction1 threeFunction;

	ThreeFunctionLoader(ThreeFuction1 threeFunction)
	{
		this.threeFunction = threeFunction;
	}

	public void run() {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("m", "public");
		params.put("c", "job");
		if (params != null)
		{
			// Assembles an encoded query string from `params` purely for logging; entry order
			// follows the `HashMap`.
			StringBuffer url = new StringBuffer("http://www.jobsite.example/api/app/index.php");
			url.append("?");
			for (String key : params.keySet())
				try
				{
					url.append(key);
					url.append("=");
					url.append(URLEncoder.encode(params.get(key), "UTF-8"));
					url.append("&");
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}

			// Strips the final '&' the loop appended; with two parameters there is always one.
			url.deleteCharAt(-1 + url.length());
			System.out.println("路径：  " + url.toString());
		}
		try
		{
			HttpClient httpClient = threeFunction.app.getHttpClient();
			HttpPost httpRequest = new HttpPost("http://www.jobsite.example/api/app/index.php" + "?m=public&c=job");
			ArrayList<BasicNameValuePair> formParams = new ArrayList<BasicNameValuePair>();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			formParams.add(new BasicNameValuePair("safekey",safekey));
			httpRequest.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
			// Waits for the whole response, so it runs on a worker thread.
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String result = EntityUtils.toString(httpResponse.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(result));
				String code = UnicodeUtil.unescapeUnicode(result);
				JSONObject json = new JSONObject(code);
				JSONArray indexArray = json.getJSONArray("job_index");
				int count = indexArray.length();
				// Ids arrive as integers and are stored as strings, e.g. `[4, 7]` → `{"4","7"}`,
				// matching the JSON object keys used below. `keys` is replaced before the other
				// sections parse, so a later failure leaves it new and the maps old.
				threeFunction.keys = new String[count];
				for (int j = 0; j < count; j++)
				{
					threeFunction.keys[j] = String.valueOf(indexArray.getInt(j));
					System.out.println("function[i]:" + threeFunction.keys[j]);
				}
				JSONObject typeJson = json.getJSONObject("job_type");

				Iterator typeKeys = typeJson.keys();
				threeFunction.childMap = new HashMap<String,String[]>();
				while (typeKeys.hasNext())
				{
					String parentKey = typeKeys.next().toString();
					JSONArray childArray = typeJson.getJSONArray(parentKey);
					int childCount = childArray.length();
					// A new array goes into the shared `childKeys` field for each parent before it
					// is filled and stored, so map entries never alias. After the loop the field
					// holds the last parent's children.
					threeFunction.childKeys = new String[childCount];
					for (int m = 0; m < childCount; m++)
					{
						threeFunction.childKeys[m] = String.valueOf(childArray.getInt(m));
						System.out.println("threeFunction[j]:::" + threeFunction.childKeys[m]);
					}
					threeFunction.childMap.put(parentKey, threeFunction.childKeys);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + threeFunction.childMap.size());

				JSONObject nameJson = json.getJSONObject("job_name");
				nameJson.length();

				Iterator nameKeys = nameJson.keys();
				// Every id in `job_name` must be read with `getString`; a `{"41":"Driver"}` entry
				// maps `"41"` to `"Driver"`.
				threeFunction.nameMap = new HashMap<String,String>();
				while (nameKeys.hasNext())
				{
					String nameKey = nameKeys.next().toString();
					String name = nameJson.getString(nameKey);
					threeFunction.nameMap.put(nameKey, name);
				}
				System.out.println(threeFunction.nameMap.size());

				// Reached only when all three sections parsed, so the adapter built on this
				// message sees complete data.
				threeFunction.handler.sendEmptyMessage(1);
			}
			else
			{
				// Draining the body frees the connection of the shared client before reporting
				// failure.
				httpResponse.getEntity().consumeContent();
				threeFunction.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// Covers network errors and bad JSON alike; the user sees the same network-error
			// toast.
			threeFunction.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
