/*
 * Fetches the whole city tree from the server and stores it on ThreeCity. It then signals
 * ThreeCityHandler with 1 on success, or with 0 on any non-200 status or exception. The JSON
 * answer fills three structures: cityIds from city_index, subCities from city_type, and names from
 * city_name. Each field is replaced as it is parsed, so a failure partway through leaves some
 * fields new and some old. Being a Runnable, it runs on whatever thread the caller chooses.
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
 * 三级城市 数据翻译中心的远程取数 
 * @see ThreeCity
 */
class ThreeCityFetchTask implements Runnable
{
    final ThreeCity city;

    ThreeCityFetchTask(ThreeCity city)
    {
        this.city = city;
    }

    @Override
    public void run()
    {
        HashMap params = new HashMap();
        params.put("m", "public");
        params.put("c", "city");
        StringBuffer url = new StringBuffer("http://www.jobsite.example/api/app/index.php");
        if (params != null)
        {
            url.append("?");
            for (Iterator iter = params.keySet().iterator(); iter.hasNext();)
                try
                {
                    String name = (String)iter.next();
                    url.append(name).append("=").append(URLEncoder.encode((String)params.get(name), "UTF-8")).append("&");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

            url.deleteCharAt(url.length() - 1);
            System.out.println("路径：  " + url.toString());
        }
        try
        {
            // Uses the client held by city.app rather than creating its own.
            HttpClient httpClient = city.app.getHttpClient();
            HttpPost httpRequest = new HttpPost(new StringBuilder()
            		.append("http://www.jobsite.example/api/app/index.php").append("?m=public&c=city")
                    .toString());
            List formParams = new ArrayList();
            // The result is sent in the POST body as the form field safekey, UTF-8 encoded.
            String safeKey = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            formParams.add(new BasicNameValuePair("safekey", safeKey));
            httpRequest.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            // Only status 200 is parsed; any other status drains the body and reports 0.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String res = EntityUtils.toString(httpResponse.getEntity());
                System.out.println((new StringBuilder())
                        .append("登录结果：")
                        .append(UnicodeUtil.unescapeUnicode(res))
                        .toString());
                // Unicode escapes are undone before parsing; the same conversion also runs once
                // for the log line above.
                String list = UnicodeUtil.unescapeUnicode(res);
                JSONObject json = new JSONObject(list);
                
                //获取父级城市编号
                JSONArray indexArray = json.getJSONArray("city_index");
                int count = indexArray.length();
                // Sized from the answer, so a city_index of [1, 2, 3] gives cityIds {"1", "2",
                // "3"}. A non-numeric entry makes getInt throw, which ends in message 0.
                city.cityIds = new String[count];
                for (int i = 0; i < count; i++)
                {
                    city.cityIds[i] = String.valueOf(indexArray.getInt(i));
                    System.out.println((new StringBuilder("city[i]:")).append(city.cityIds[i]).toString());
                }
                
                //获取每个父级下的子级城市编号
                JSONObject typeJson = json.getJSONObject("city_type");
                Iterator iterator = typeJson.keys();
                // Keys are the parent ids from city_type as strings, each mapped to its own array
                // of child ids.
                city.subCities = new HashMap();
                while (iterator.hasNext()) 
                {
                
					String key = iterator.next().toString();
					JSONArray subArray = typeJson.getJSONArray(key);
                    int subCount = subArray.length();
                    // Gets a fresh array for every key, so each map entry keeps its own array;
                    // after the loop it holds the last key's array.
                    city.pendingIds = new String[subCount];
                    for (int j = 0; j < subCount; j++)
                    {
                    city.pendingIds[j] = String.valueOf(subArray.getInt(j));
                        System.out.println((new StringBuilder("threeCity[j]:::")).append(city.pendingIds[j]).toString());
                    }
                    // Stores the array itself, so "5": [51, 52] puts "5" -> {"51", "52"}.
                    city.subCities.put(key, city.pendingIds);
				}
                System.out.println((new StringBuilder())
                        .append("xxxxxxxxxxxxxxxxxx")
                        .append(city.subCities.size())
                        .toString());
                
              //把编号和城市名对应起来
                JSONObject nameJson = json.getJSONObject("city_name");
                int nameCount = nameJson.length();
                iterator = nameJson.keys();
                city.names = new HashMap();
                while(iterator.hasNext())
                {
                    String key = iterator.next().toString();
                    String value = nameJson.getString(key);
                    // Each name is stored under its id string, the same form used in cityIds and
                    // subCities, so the adapters can look names up directly.
                    city.names.put(key, value);
                }
                System.out.println(city.names.size());
                // Sent only after all three structures are set, so the adapter the handler builds
                // sees complete data.
                city.handler.sendEmptyMessage(1);
            }
            else
            {
                // Consumes the unread body so the connection is released before reporting failure.
                httpResponse.getEntity().consumeContent();
                city.handler.sendEmptyMessage(0);
            }
        }
        catch (Exception e)
        {
            // Any exception becomes message 0, including a missing JSON field or one of the wrong
            // type.
            city.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
