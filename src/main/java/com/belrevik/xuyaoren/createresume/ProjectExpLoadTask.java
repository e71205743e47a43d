/*
 * Loads one resume's project entries on a worker thread and replaces list.items with them on the
 * UI thread. The POST sends the intent's eid, list.uid, a safekey, and the login values stored
 * under loginstate, with any missing one sent as an empty string. Rows map name to projectName,
 * sys to system, title to role and content to description. The handler gets 1 after the swap, 2
 * when error is not 1, and 0 for other statuses or exceptions.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeProjectEntry;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

import java.util.ArrayList;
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

class ProjectExpLoadTask implements Runnable {

    final ProjectExpList list;

    ProjectExpLoadTask(ProjectExpList projectExpList) {
        list = projectExpList;
    }

    public void run() {
        try {
            HttpClient httpclient = list.app.getHttpClient();
            String url = "http://www.resumeapp.example/api/app/index.php" + "?c=getproject";
            HttpPost httpost = new HttpPost(url);
            List nvps = new ArrayList();
            nvps.add(new BasicNameValuePair("eid", list.getIntent().getStringExtra("eid")));
            nvps.add(new BasicNameValuePair("uid", list.uid));
            SharedPreferences sp = list.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            // safekey is a fixed string encrypted by DesUtil with itself as the key.
            String safekey = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            nvps.add(new BasicNameValuePair("safekey", safekey));
            nvps.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
            nvps.add(new BasicNameValuePair("username", sp.getString("username", "")));
            nvps.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
            // The literal "UTF-8" names the same charset as the HTTP.UTF_8 constant used by the
            // other loaders.
            httpost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            HttpResponse response = httpclient.execute(httpost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                String message = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
                JSONObject jsonobject = new JSONObject(message);
                // A reply without an error field reads as 0, so it also returns with message 2.
                if (jsonobject.optInt("error") != 1) {
                    list.handler.sendEmptyMessage(2);
                    return;
                }
                // getJSONArray throws when list is absent, which sends this run to the catch and
                // message 0.
                JSONArray rows = jsonobject.getJSONArray("list");
                final List loaded = new ArrayList();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ResumeProjectEntry entry = new ResumeProjectEntry();
                    entry.setId(row.optString("id"));
                    entry.setStartDate(row.optString("sdate"));
                    entry.setEndDate(row.optString("edate"));
                    entry.setProjectName(row.optString("name"));
                    entry.setSystem(row.optString("sys"));
                    entry.setRole(row.optString("title"));
                    entry.setDescription(row.optString("content"));
                    loaded.add(entry);
                }
                // Entries are built off the UI thread and swapped in here, so list.items only
                // changes on the UI thread.
                list.runOnUiThread(new Runnable() {
                    public void run() {
                        list.items.clear();
                        list.items.addAll(loaded);
                        // dispatchMessage runs the handler right away in this step, so it reads
                        // the refreshed items, while messages 2 and 0 go through the message queue
                        // instead.
                        list.handler.dispatchMessage(list.handler.obtainMessage(1));
                    }
                });
            } else {
                response.getEntity().consumeContent();
                list.handler.sendEmptyMessage(0);
            }
        } catch (Exception exception) {
            list.handler.sendEmptyMessage(0);
            exception.printStackTrace();
        }
    }
}
