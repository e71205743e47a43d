/*
 * Posts the job-intention form to the savepurpose endpoint and reports back to Purpose. For each
 * field it prefers what the user picked this session, read from per-picker SharedPreferences
 * files. When nothing was picked it falls back to the value loaded earlier into
 * activity.intention, and otherwise sends an empty string. On HTTP 200 it stores the server's
 * error code in saveResult and numresume in numResume, then sends message 1. A non-200 reply or
 * any exception sends message 0.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeDetail;
import com.belrevik.xuyaoren.util.DesUtil;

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

class PurposeSubmitTask implements Runnable {

    final Purpose activity;

    PurposeSubmitTask(Purpose purpose) {
        activity = purpose;
    }

    /** The id a picker stored, else the loaded intention's value ("" when creating). */
    private String choice(SharedPreferences picked, String key, String loaded) {
        // A picker that never stored a value yields "", which is what marks "nothing picked".
        String id = picked.getString(key, "");
        // Example: picked "5" with loaded "12" gives "5"; picked "" with loaded "12" gives "12";
        // picked "" with loaded null gives "".
        return !id.equals("") || loaded == null ? id : loaded;
    }

    public void run() {
        try {
            HttpClient httpClient = activity.app.getHttpClient();
            String postUrl = "http://www.jobsite.example/api/app/index.php" + "?c=savepurpose";
            HttpPost httpPost = new HttpPost(postUrl);
            SharedPreferences sp = activity.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("safekey", DesUtil.encrypt("SAFE_KEY", "SAFE_KEY")));
            params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
            params.add(new BasicNameValuePair("username", sp.getString("username", "")));
            params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
            // The name text is trimmed, so surrounding spaces never reach the server.
            params.add(new BasicNameValuePair("name", activity.purposeInput.getText().toString().trim()));
            // When no intention was loaded, an empty ResumeDetail is used so the getters below
            // need no null check on intention.
            ResumeDetail loaded = activity.intention != null ? activity.intention : new ResumeDetail();
            StringBuffer jobClassId = new StringBuffer();
            // Joins jobIds with commas and no trailing comma: ids 3 and 7 give "3,7", and a single
            // id 3 gives "3".
            for (int i = 0; i < activity.jobIds.size(); i++) {
                jobClassId.append(i == 0 ? "" : ",").append(activity.jobIds.get(i));
            }
            // Only an empty selection falls back to the loaded job_classid. If the loaded value is
            // null too, the empty string is sent.
            params.add(new BasicNameValuePair("job_classid", jobClassId.length() > 0 || loaded.getJobTitle() == null
                    ? jobClassId.toString() : loaded.getJobTitle()));
            params.add(new BasicNameValuePair("hy", choice(activity.getSharedPreferences("industry", Context.MODE_PRIVATE), "industryid",
                    loaded.getWorkExperience())));
            // a newly picked area replaces all three levels of the loaded one
            SharedPreferences city = activity.getSharedPreferences("city", Context.MODE_PRIVATE);
            // Example: loaded 1/2/3 and the user picks only province 9. The post then carries
            // provinceid 9 with empty cityid and three_cityid, never 9 with the old city 2.
            boolean newArea = !city.getString("provinceid", "").equals("");
            params.add(new BasicNameValuePair("provinceid", choice(city, "provinceid", loaded.getEmail())));
            params.add(new BasicNameValuePair("cityid", choice(city, "cityid", newArea ? "" : loaded.getAddress())));
            params.add(new BasicNameValuePair("three_cityid", choice(city, "three_cityid", newArea ? "" : loaded.getNativePlace())));
            params.add(new BasicNameValuePair("salary", choice(activity.getSharedPreferences("user_salary", Context.MODE_PRIVATE),
                    "user_salaryid", loaded.getEducation())));
            params.add(new BasicNameValuePair("type", choice(activity.getSharedPreferences("user_type", Context.MODE_PRIVATE),
                    "user_typeid", loaded.getSchool())));
            params.add(new BasicNameValuePair("report", choice(activity.getSharedPreferences("user_report", Context.MODE_PRIVATE),
                    "user_reportid", loaded.getPoliticalStatus())));
            // no eid: the server creates the resume
            if (activity.recordId != null) {
                params.add(new BasicNameValuePair("eid", activity.recordId));
            }
            params.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                JSONObject obj = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
                // parseInt throws when error is missing or not a whole number; that lands in the
                // catch and sends 0 instead of 1.
                activity.saveResult = Integer.parseInt(obj.getString("error"));
                // saveResult and numResume are written before message 1, so the handler reads this
                // run's values; numresume becomes "" when absent.
                activity.numResume = obj.optString("numresume");
                activity.handler.sendEmptyMessage(1);
            } else {
                // Releases the connection of a non-200 reply before reporting failure.
                httpResponse.getEntity().consumeContent();
                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Network, encoding and JSON failures all collapse into message 0.
            activity.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
