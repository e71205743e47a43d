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
            HttpClient client = city.app.getHttpClient();
            String url1 = new StringBuilder()
            		.append("http://www.jobsite.example/api/app/index.php").append("?m=public&c=city")
                    .toString();
            HttpPost post1 = new HttpPost(url1);
            List nvps1 = new ArrayList();
            String keys1 = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            nvps1.add(new BasicNameValuePair("safekey", keys1));
            post1.setEntity(new UrlEncodedFormEntity(nvps1, "UTF-8"));
            HttpResponse mResponse = client.execute(post1);
            if (mResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String res = EntityUtils.toString(mResponse.getEntity());
                System.out.println((new StringBuilder())
                        .append("登录结果：")
                        .append(UnicodeUtil.unescapeUnicode(res))
                        .toString());
                String list = UnicodeUtil.unescapeUnicode(res);
                JSONObject jsonObjectA = new JSONObject(list);
                
                //获取父级城市编号
                JSONArray jsonarray = jsonObjectA.getJSONArray("city_index");
                int count = jsonarray.length();
                city.cityIds = new String[count];
                for (int i = 0; i < count; i++)
                {
                    city.cityIds[i] = String.valueOf(jsonarray.getInt(i));
                    System.out.println((new StringBuilder("city[i]:")).append(city.cityIds[i]).toString());
                }
                
                //获取每个父级下的子级城市编号
                JSONObject jsonObjectB = jsonObjectA.getJSONObject("city_type");
                Iterator iterator = jsonObjectB.keys();
                city.subCities = new HashMap();
                while (iterator.hasNext()) 
                {
                
					String key = iterator.next().toString();
					JSONArray jsonarray2 = jsonObjectB.getJSONArray(key);
                    int subCount = jsonarray2.length();
                    city.pendingIds = new String[subCount];
                    for (int j = 0; j < subCount; j++)
                    {
                    city.pendingIds[j] = String.valueOf(jsonarray2.getInt(j));
                        System.out.println((new StringBuilder("threeCity[j]:::")).append(city.pendingIds[j]).toString());
                    }
                    city.subCities.put(key, city.pendingIds);
				}
                System.out.println((new StringBuilder())
                        .append("xxxxxxxxxxxxxxxxxx")
                        .append(city.subCities.size())
                        .toString());
                
              //把编号和城市名对应起来
                JSONObject jsonObjectC = jsonObjectA.getJSONObject("city_name");
                int nameCount = jsonObjectC.length();
                iterator = jsonObjectC.keys();
                city.names = new HashMap();
                while(iterator.hasNext())
                {
                    String key = iterator.next().toString();
                    String value = jsonObjectC.getString(key);
                    city.names.put(key, value);
                }
                System.out.println(city.names.size());
                city.handler.sendEmptyMessage(1);
            }
            else
            {
                mResponse.getEntity().consumeContent();
                city.handler.sendEmptyMessage(0);
            }
        }
        catch (Exception e)
        {
            city.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
