/*
 * Loads the job function tree with a form POST to the public/job endpoint, sending only the
 * encrypted safekey, and fills three fields on the owner Function: functionCodes for the top-level
 * order, subFunctionMap from each code to its child codes, and functionNames from code to display
 * name. The opening block only builds and prints a query string. After all three are set message 1
 * goes to the owner's handler; a non-200 status or any exception sends message 0.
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

class JobFunctionLoader implements Runnable {
	final Function owner;

	JobFunctionLoader(Function owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("m", "public");
		map.put("c", "job");
		// The URL built here is only printed
		StringBuffer sb = new StringBuffer("http://www.jobsite.example/api/app/index.php");
		if (map != null) {
			sb.append("?");
			// Pairs are joined in HashMap order and the trailing "&" is removed by deleteCharAt.
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {

				try {
					String key = iterator.next();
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
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=public&c=job";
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

				JSONArray jsonArray = object.getJSONArray("job_index");
				int size = jsonArray.length();
				// Integer codes are stored as strings so they can be looked up against the string
				// keys of job_type and job_name; array order becomes list order.
				owner.functionCodes = new String[size];
				for (int i = 0; i < size; i++) {
					owner.functionCodes[i] = String.valueOf(jsonArray.getInt(i));
					System.out.println("function[i]:" + owner.functionCodes[i]);
				}

				JSONObject jobTypeObject = object.getJSONObject("job_type");

				@SuppressWarnings("unchecked")
				Iterator<String> keys = jobTypeObject.keys();

				// Each job_type key maps to an array of child codes, e.g. "1": [11, 12] gives
				// subFunctionMap "1" -> {"11", "12"}; a value that is not an array of ints throws
				// and the catch sends message 0, though the fields assigned before stay replaced.
				owner.subFunctionMap = new HashMap<String, String[]>();
				while (keys.hasNext()) {
					String code = keys.next().toString();

					JSONArray subArray = jobTypeObject
							.getJSONArray(code);
					int subCount = subArray.length();
					String[] subCodes = new String[subCount];
					for (int j = 0; j < subCount; j++) {
						subCodes[j] = String
								.valueOf(subArray.getInt(j));
						System.out.println("threeFunction[j]:::"
								+ subCodes[j]);
					}
					owner.subFunctionMap.put(code, subCodes);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx"
						+ owner.subFunctionMap.size());
				JSONObject nameJson = object.getJSONObject("job_name");
				int jobNameNumber = nameJson.length();

				@SuppressWarnings("unchecked")

				Iterator<String> jobNameKeys = nameJson.keys();

				// Fields are replaced one at a time, so until message 1 arrives the owner can hold
				// new codes beside old names.
				owner.functionNames = new HashMap<String, String>();

				while (jobNameKeys.hasNext()) {
					String jobKey = jobNameKeys.next().toString();

					String jobName = nameJson.getString(jobKey);
					owner.functionNames.put(jobKey, jobName);
				}
				System.out.println(owner.functionNames.size());

				// Sent last so the handler never builds the adapter before the names map exists.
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
