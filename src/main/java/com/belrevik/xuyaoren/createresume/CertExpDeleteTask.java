/*
 * Background job that asks the server to delete one certificate record and reports the outcome to
 * the list activity's handler. It reads the selected record id and user id from the activity and
 * adds the login values stored in the "loginstate" preferences. It posts all of them as a UTF-8
 * form. On HTTP 200 it stores the JSON "error" field in deleteResult before sending message 4, so
 * the handler reads the new value. Any other status, or any exception, sends message 0 instead.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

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
import org.json.JSONObject;
import com.belrevik.xuyaoren.util.DesUtil;

class CertExpDeleteTask implements Runnable {

    final CertExpList activity;

    CertExpDeleteTask(final CertExpList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final HttpClient httpClient = this.activity.app.getHttpClient();
            final String strUrl = "http://www.jobsite.example/api/app/index.php"
                    + "?c=del_resume";
            final HttpPost post = new HttpPost(strUrl);
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            SharedPreferences spf = activity.getSharedPreferences("loginstate", Activity.MODE_PRIVATE);
            // The record to delete comes from the activity's selectedId, read when the task runs
            // rather than when it was constructed.
            String id=this.activity.selectedId;
            parameters.add(new BasicNameValuePair("id", id));
            parameters.add(new BasicNameValuePair("table", "cert"));
            String uid=this.activity.userId;
            parameters.add( new BasicNameValuePair("uid", uid));            
            String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
            parameters.add(new BasicNameValuePair("safekey",safekey));
            String desname = spf.getString("desname", "");
            parameters.add(new BasicNameValuePair("desname", desname));
            String username = spf.getString("username", "");
            parameters.add(new BasicNameValuePair("username", username));
            String desword = spf.getString("desword", "");
            parameters.add(new BasicNameValuePair("desword", desword));
            System.out.println("id:"+id+",table:cert,uid:"+uid);
            post.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));
            final HttpResponse response = httpClient.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {              
                final String result = EntityUtils.toString(response.getEntity());
                Log.i("删除结果", result);
                
                JSONObject jsonObject=new JSONObject(result);
                // optString returns an empty string when "error" is missing, so parseInt then
                // throws and the catch sends message 0 instead of 4.
                activity.deleteResult=Integer.parseInt(jsonObject.optString("error"));
                this.activity.handler.sendEmptyMessage(4);
            } else {
                // Draining the unused body lets the app's HttpClient release the connection for
                // later requests.
                response.getEntity().consumeContent();
                this.activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            this.activity.handler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
    }

}
