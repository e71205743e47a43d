/*
 * Fetches the saved job intention for resume recordId on a worker thread and hands it to the
 * Purpose screen. It posts the stored login fields and eid. On an HTTP 200 reply whose error is 1,
 * it copies eight reply keys into a ResumeDetail, stores that in activity.intention and sends
 * message 3 to activity.handler. Every other outcome sends message 0, so the handler gets exactly
 * one message per run. PurposeSubmitTask later reads intention back through the same getters.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeDetail;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class PurposeLoadTask implements Runnable {

    final Purpose activity;

    PurposeLoadTask(Purpose purpose) {
        activity = purpose;
    }

    public void run() {
        try {
            // run() does blocking network I/O, so it must be started off the UI thread; the client
            // comes from the shared app object.
            HttpClient httpClient = activity.app.getHttpClient();
            String postUrl = "http://www.jobsite.example/api/app/index.php" + "?c=getpurpose";
            HttpPost httpPost = new HttpPost(postUrl);
            SharedPreferences sp = activity.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("safekey", DesUtil.encrypt("SAFE_KEY", "SAFE_KEY")));
            params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
            params.add(new BasicNameValuePair("username", sp.getString("username", "")));
            params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
            // Login values that were never stored post as empty strings and uid as "0"; nothing
            // here stops the request for lack of a login.
            params.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
            params.add(new BasicNameValuePair("eid", activity.recordId));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String strResult = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
                JSONObject obj = new JSONObject(strResult);
                // optInt yields 0 when error is absent or not numeric, so a reply without it fails
                // the same way as any code other than 1.
                if (obj.optInt("error") != 1) {
                    activity.handler.sendEmptyMessage(0);
                    return;
                }
                // the fields fillFromIntention and showSavedValues read
                ResumeDetail detail = new ResumeDetail();
                // Keys and setters do not pair by name: provinceid goes into setEmail and salary
                // into setEducation. PurposeSubmitTask sends each key from the same getter, so
                // both mappings must change together.
                detail.setWorkExperience(obj.optString("hy"));
                detail.setJobTitle(obj.optString("job_classid"));
                detail.setEmail(obj.optString("provinceid"));
                detail.setAddress(obj.optString("cityid"));
                detail.setNativePlace(obj.optString("three_cityid"));
                detail.setEducation(obj.optString("salary"));
                detail.setSchool(obj.optString("type"));
                detail.setPoliticalStatus(obj.optString("report"));
                // intention is assigned before message 3 is queued, so it is in place when the
                // handler runs.
                activity.intention = detail;
                activity.handler.sendEmptyMessage(3);
            } else {
                // Consuming the body of a non-200 reply releases the connection. A null entity
                // would throw here and still end as message 0 through the catch.
                httpResponse.getEntity().consumeContent();
                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Any exception, JSON parse errors included, ends as message 0.
            activity.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
