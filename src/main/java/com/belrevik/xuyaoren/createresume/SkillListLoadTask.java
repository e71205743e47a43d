/*
 * Loads the skill rows of the resume named by the screen's eid extra and swaps them into
 * SkillList.skills. The request carries eid, the list's userId and the stored login fields. A
 * reply with error 1 is turned into ResumeSkillInfo objects on the worker thread, and the list
 * itself is only replaced on the UI thread, where message 1 is then handled at once. A code other
 * than 1 sends message 2, and a non-200 reply or any exception sends message 0.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeSkillInfo;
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

class SkillListLoadTask implements Runnable {

    final SkillList list;

    SkillListLoadTask(SkillList skillList) {
        list = skillList;
    }

    public void run() {
        try {
            // Blocking I/O follows, so this must run on a worker thread.
            HttpClient httpclient = list.app.getHttpClient();
            String url = "http://www.resumeapp.example/api/app/index.php" + "?c=getskill";
            HttpPost httpost = new HttpPost(url);
            SharedPreferences sp = list.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            List nvps = new ArrayList();
            // eid comes from the Intent that opened SkillList, so that screen must be started with
            // it.
            nvps.add(new BasicNameValuePair("eid", list.getIntent().getStringExtra("eid")));
            nvps.add(new BasicNameValuePair("uid", list.userId));
            String safekey = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            nvps.add(new BasicNameValuePair("safekey", safekey));
            String desname = sp.getString("desname", "");
            nvps.add(new BasicNameValuePair("desname", desname));
            String username = sp.getString("username", "");
            nvps.add(new BasicNameValuePair("username", username));
            String desword = sp.getString("desword", "");
            nvps.add(new BasicNameValuePair("desword", desword));
            httpost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            HttpResponse response = httpclient.execute(httpost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                String message = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
                JSONObject jsonobject = new JSONObject(message);
                // A missing or non-numeric error reads as 0 through optInt and takes the message-2
                // path like any other non-1 code.
                if (jsonobject.optInt("error") != 1) {
                    list.handler.sendEmptyMessage(2);
                    return;
                }
                // getJSONArray throws when list is absent, so a success reply without rows ends as
                // message 0, not 2.
                JSONArray rows = jsonobject.getJSONArray("list");
                // Rows are collected into a separate list first, so skills is never touched from
                // this worker thread.
                final List loaded = new ArrayList();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ResumeSkillInfo info = new ResumeSkillInfo();
                    // the order SkillItemClickListener reads them back in: name holds the row id
                    info.setId(row.optString("id"));
                    // level comes from skill and description from ing; optString turns any missing
                    // key into "".
                    info.setLevel(row.optString("skill"));
                    info.setDescription(row.optString("ing"));
                    info.setSkillName(row.optString("name"));
                    info.setDuration(row.optString("longtime"));
                    loaded.add(info);
                }
                list.runOnUiThread(new Runnable() {
                    public void run() {
                        // clear then addAll replaces the old rows instead of appending, so a
                        // reload shows no duplicates.
                        list.skills.clear();
                        list.skills.addAll(loaded);
                        // dispatchMessage runs the handler synchronously in this UI-thread turn,
                        // right after the list changed, instead of queueing it.
                        list.handler.dispatchMessage(list.handler.obtainMessage(1));
                    }
                });
            } else {
                response.getEntity().consumeContent();
                // A non-200 reply has its body consumed to free the connection, then reports 0.
                list.handler.sendEmptyMessage(0);
            }
        } catch (Exception exception) {
            list.handler.sendEmptyMessage(0);
            exception.printStackTrace();
        }
    }
}
