package com.belrevik.xuyaoren.functioninfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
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

	FunctionLoader(Function paramFunction)
	{
		this.function = paramFunction;
	}

	public void run()
	{
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("m", "public");
		params.put("c", "job");
		if (params != null)
		{
			StringBuffer localStringBuffer = new StringBuffer("http://www.jobsite.example/api/app/index.php");
			localStringBuffer.append("?");
			for (String tmpKey : params.keySet())
				try
				{
					Object localObject = tmpKey;
					localStringBuffer.append((String) localObject);
					localStringBuffer.append("=");
					localStringBuffer.append(URLEncoder.encode((String) params.get(localObject), "UTF-8"));
					localStringBuffer.append("&");
				} catch (UnsupportedEncodingException localException) {
					localException.printStackTrace();
				}
			localStringBuffer.deleteCharAt(-1 + localStringBuffer.length());
			System.out.println("路径：  " + localStringBuffer.toString());
		}
		try {
			HttpClient localHttpClient = this.function.app.getHttpClient();
			HttpPost localHttpPost = new HttpPost("http://www.jobsite.example/api/app/index.php" + "?m=public&c=job");
			ArrayList localArrayList = new ArrayList();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			localArrayList.add(new BasicNameValuePair("safekey",safekey));
			localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList, "UTF-8"));
			HttpResponse localHttpResponse = localHttpClient.execute(localHttpPost);
			if (localHttpResponse.getStatusLine().getStatusCode() == 200)
			{
				String str1 = EntityUtils.toString(localHttpResponse.getEntity());
				System.out.println("登录结果：" + UnicodeUtil.unescapeUnicode(str1));
				String str2 = UnicodeUtil.unescapeUnicode(str1);
				JSONObject localJSONObject1 = new JSONObject(str2);
				JSONArray localJSONArray = localJSONObject1.getJSONArray("job_index");
				int k = localJSONArray.length();
				this.function.keys = new String[k];
				int localObject = 0;
				while(localObject < k)
				{
					this.function.keys[localObject] = String.valueOf(localJSONArray.getInt(localObject));
					System.out.println("function[i]:" + this.function.keys[localObject]);
					localObject++;
				}
				JSONObject localJSONObject2 = localJSONObject1.getJSONObject("job_type");

				Iterator localIterator1 = localJSONObject2.keys();

				this.function.childMap = new HashMap<String,String[]>();
				while (localIterator1.hasNext())
				{
					String localObject1 = localIterator1.next().toString();
					JSONArray localJSONArray2 = localJSONObject2.getJSONArray(localObject1);
					int m = localJSONArray2.length();
					String[] arrayOfString = new String[m];
					for (int n = 0; n < m; n++)
					{
						arrayOfString[n] = String.valueOf(localJSONArray2.getInt(n));
						System.out.println("threeFunction[j]:::" + arrayOfString[n]);
					}
					this.function.childMap.put(localObject1, arrayOfString);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + this.function.childMap.size());

				JSONObject localJSONObject3 = localJSONObject1.getJSONObject("job_name");
				localJSONObject3.length();

				Iterator localIterator2 = localJSONObject3.keys();
				this.function.nameMap = new HashMap<String,String>();
				while (localIterator2.hasNext()) {
					String localObject2 = localIterator2.next().toString();
					String str3 = localJSONObject3.getString(localObject2);
					this.function.nameMap.put(localObject2, str3);
				}
				System.out.println(this.function.nameMap.size());

				this.function.handler.sendEmptyMessage(1);
			}
			else
			{
				localHttpResponse.getEntity().consumeContent();
				this.function.handler.sendEmptyMessage(0);
			}
		}catch (Exception localException1) {
			this.function.handler.sendEmptyMessage(0);
			localException1.printStackTrace();
		}
	}
}
