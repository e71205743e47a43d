/*
 * Loads the certificate entries of one resume on a worker thread and replaces activity.items with
 * them. The form POST carries the intent's eid extra, activity.userId as uid, the safekey, and the
 * desname, username and desword values saved under loginstate, each defaulting to an empty string.
 * The handler gets 1 after the swap, 2 when error is not 1, and 0 for a non-200 status or any
 * exception.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.resume.ResumeCertEntry;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class CertListLoadRunnable implements Runnable {

    final CertExpList activity;

    CertListLoadRunnable(final CertExpList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final HttpClient httpClient = this.activity.app.getHttpClient();
            final String strUrl = "http://www.jobsite.example/api/app/index.php"
                    + "?c=getcert";
            final HttpPost post = new HttpPost(strUrl);
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            SharedPreferences spf = activity.getSharedPreferences("loginstate", Activity.MODE_PRIVATE);
            parameters.add(new BasicNameValuePair("eid", this.activity.getIntent().getStringExtra("eid")));
            parameters.add(new BasicNameValuePair("uid", this.activity.userId));
            // safekey is DesUtil applied to one fixed string, with that same string as the key.
            String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
            parameters.add(new BasicNameValuePair("safekey", safekey));
            parameters.add(new BasicNameValuePair("desname", spf.getString("desname", "")));
            parameters.add(new BasicNameValuePair("username", spf.getString("username", "")));
            parameters.add(new BasicNameValuePair("desword", spf.getString("desword", "")));
            post.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));
            final HttpResponse response = httpClient.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                final String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
                JSONObject jsonObject = new JSONObject(result);
                // A missing error field reads as 0, so it takes the early-return path with message
                // 2.
                if (jsonObject.optInt("error") != 1) {
                    this.activity.handler.sendEmptyMessage(2);
                    return;
                }
                // An absent or non-array list throws and lands in the catch, which gives message
                // 0.
                JSONArray rows = jsonObject.getJSONArray("list");
                final List loaded = new ArrayList();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ResumeCertEntry entry = new ResumeCertEntry();
                    // Every field is read with optString, so a row lacking sdate or edate yields
                    // empty strings rather than an exception.
                    entry.setId(row.optString("id"));
                    entry.setStartDate(row.optString("sdate"));
                    entry.setEndDate(row.optString("edate"));
                    entry.setName(row.optString("name"));
                    entry.setTitle(row.optString("title"));
                    entry.setContent(row.optString("content"));
                    loaded.add(entry);
                }
                // The list is built off the UI thread and swapped in here, so activity.items only
                // ever changes on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Clearing first makes each run a full replacement: a reply of 2 rows
                        // leaves exactly 2 items, whatever was there before.
                        activity.items.clear();
                        activity.items.addAll(loaded);
                        // dispatchMessage runs the handler immediately in this step instead of
                        // queueing it, so the handler sees the new items.
                        activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
                    }
                });
            } else {
                response.getEntity().consumeContent();
                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            this.activity.handler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
    }

}
