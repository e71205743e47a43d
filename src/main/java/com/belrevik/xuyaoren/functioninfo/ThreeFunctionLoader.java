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

class ThreeFunctionLoader implements Runnable
{
	final ThreeFuction1 threefunction;

	ThreeFunctionLoader(ThreeFuction1 paramThreeFuction1)
	{
		this.threefunction=paramThreeFuction1;
	}

	public void run() {
		HashMap<String,String> localHashMap = new HashMap<String,String>();
		localHashMap.put("m", "public");
		localHashMap.put("c", "job");
		if (localHashMap != null)
		{
			StringBuffer localStringBuffer = new StringBuffer("http://www.jobsite.example/api/app/index.php");
			localStringBuffer.append("?");
			for (String tmpKey : localHashMap.keySet())
				try
				{
					Object localObject = tmpKey;
					localStringBuffer.append((String) localObject);
					localStringBuffer.append("=");
					localStringBuffer.append(URLEncoder.encode((String) localHashMap.get(localObject), "UTF-8"));
					localStringBuffer.append("&");
				}
				catch (UnsupportedEncodingException localException1)
				{
					localException1.printStackTrace();
				}

			localStringBuffer.deleteCharAt(-1 + localStringBuffer.length());
			System.out.println("路径：  " + localStringBuffer.toString());
		}
		try
		{
			HttpClient localHttpClient = this.threefunction.app.getHttpClient();
			HttpPost localHttpPost = new HttpPost("http://www.jobsite.example/api/app/index.php" + "?m=public&c=job");
			ArrayList<BasicNameValuePair> localArrayList = new ArrayList<BasicNameValuePair>();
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
				JSONArray localJSONArray1 = localJSONObject1.getJSONArray("job_index");
				int i = localJSONArray1.length();
				this.threefunction.keys = new String[i];
				String[] localObject1;
				for (int j = 0; j < i; j++)
				{
					localObject1 = this.threefunction.keys;
					String str3 = String.valueOf(localJSONArray1.getInt(j));
					localObject1[j] = str3;
					System.out.println("function[i]:" + this.threefunction.keys[j]);
				}
				JSONObject localJSONObject2 = localJSONObject1.getJSONObject("job_type");

				Iterator localIterator1 = localJSONObject2.keys();
				this.threefunction.childMap = new HashMap<String,String[]>();
				while (localIterator1.hasNext())
				{
					String str4 = localIterator1.next().toString();
					JSONArray localJSONArray2 = localJSONObject2.getJSONArray(str4);
					int k = localJSONArray2.length();
					this.threefunction.fallbackKeys = new String[k];
					for (int m = 0; m < k; m++)
					{
						String[] arrayOfString2 = this.threefunction.fallbackKeys;
						String arrayOfString = String.valueOf(localJSONArray2.getInt(m));
						arrayOfString2[m] = arrayOfString;
						System.out.println("threeFunction[j]:::" + this.threefunction.fallbackKeys[m]);
					}
					HashMap<String,String[]> localHashMap1 = this.threefunction.childMap;
					String[] arrayOfString1 = this.threefunction.fallbackKeys;
					localHashMap1.put(str4, arrayOfString1);
				}
				System.out.println("xxxxxxxxxxxxxxxxxx" + this.threefunction.childMap.size());

				JSONObject localJSONObject3 = localJSONObject1.getJSONObject("job_name");
				localJSONObject3.length();

				Iterator localIterator2 = localJSONObject3.keys();
				this.threefunction.nameMap = new HashMap<String,String>();
				while (localIterator2.hasNext())
				{
					String str5 = localIterator2.next().toString();
					String str6 = localJSONObject3.getString(str5);
					this.threefunction.nameMap.put(str5, str6);
				}
				System.out.println(this.threefunction.nameMap.size());

				this.threefunction.handler.sendEmptyMessage(1);
			}
			else
			{
				localHttpResponse.getEntity().consumeContent();
				this.threefunction.handler.sendEmptyMessage(0);
			}
		} catch (Exception localException2) {
			this.threefunction.handler.sendEmptyMessage(0);
			localException2.printStackTrace();
		}
	}
}
