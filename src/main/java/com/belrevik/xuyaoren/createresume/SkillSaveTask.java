/*
 * Saves one skill entry of a resume and reports the outcome to the Skill screen. The skill and ing
 * values come from ids the pickers left in the user_skill and user_ing preference files. The name
 * and duration come from the screen's inputs, and an id extra, when present, names an existing
 * row. On HTTP 200 it records the server's error code in saveResult, keeps numresume only when
 * that code is 1, and sends message 1; otherwise it sends message 0.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.util.DesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class SkillSaveTask implements Runnable {

    final Skill skill;

    SkillSaveTask(Skill skill) {
        this.skill = skill;
    }

    public void run() {
        try {
            HttpClient httpclient = skill.app.getHttpClient();
            String url = "http://www.resumeapp.example/api/app/index.php" + "?c=saveskill";
            HttpPost httpost = new HttpPost(url);
            SharedPreferences sp = skill.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            List nvps = new ArrayList();
            String safekey = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            nvps.add(new BasicNameValuePair("safekey", safekey));
            nvps.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
            nvps.add(new BasicNameValuePair("username", sp.getString("username", "")));
            nvps.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
            // the ids the two UserInfo pickers stored, as Skill's save check reads them
            nvps.add(new BasicNameValuePair("skill", skill.getSharedPreferences("user_skill", Context.MODE_PRIVATE)
                    .getString("user_skill" + "id", "")));
            nvps.add(new BasicNameValuePair("ing", skill.getSharedPreferences("user_ing", Context.MODE_PRIVATE)
                    .getString("user_ing" + "id", "")));
            // Both text inputs are trimmed, so a field of only spaces posts as empty.
            nvps.add(new BasicNameValuePair("name", skill.nameInput.getText().toString().trim()));
            nvps.add(new BasicNameValuePair("longtime", skill.durationInput.getText().toString().trim()));
            String id = skill.intent.getStringExtra("id");
            // A null or empty id extra leaves id out of the request, so blank and missing extras
            // are handled alike.
            if (id != null && !id.equals("")) {
                nvps.add(new BasicNameValuePair("id", id));
            }
            nvps.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
            nvps.add(new BasicNameValuePair("eid", skill.intent.getStringExtra("eid")));
            httpost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            HttpResponse response = httpclient.execute(httpost);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String message = EntityUtils.toString(response.getEntity());
                JSONObject jsonobject = new JSONObject(message);
                // valueOf throws on a missing or non-numeric error, which lands in the catch.
                skill.saveResult = Integer.valueOf(jsonobject.getString("error"));
                if (skill.saveResult == 1) {
                    // getString throws when numresume is absent even with error 1; saveResult then
                    // already holds 1, but the handler receives 0.
                    skill.numResume = jsonobject.getString("numresume");
                }
                // Message 1 means a reply was parsed, not that the save succeeded; the handler
                // must check saveResult.
                skill.handler.sendEmptyMessage(1);
            } else {
                response.getEntity().consumeContent();
                skill.handler.sendEmptyMessage(0);
            }
        } catch (Exception exception) {
            skill.handler.sendEmptyMessage(0);
            exception.printStackTrace();
        }
    }
}
