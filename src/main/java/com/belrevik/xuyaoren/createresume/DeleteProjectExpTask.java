/*
 * Sends a delete request for one project entry from ProjectExpList's résumé and reports the result
 * to that list's handler. It runs on the worker thread that ProjectExpDeleteConfirmListener
 * starts. It reads selectedId and uid from the list and login fields from the "loginstate"
 * preferences. It stores the server's "error" code in list.deleteResult and then sends message 4.
 * Every failure (a non-200 status, an exception or an unparseable reply) ends in message 0
 * instead.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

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

class DeleteProjectExpTask implements Runnable {

    final ProjectExpList list;

    DeleteProjectExpTask(ProjectExpList projectExpList) {
        list = projectExpList;
    }

    public void run() {
        try {
            HttpClient httpclient = list.app.getHttpClient();
            String url = "http://www.resumeapp.example/api/app/index.php" + "?c=del_resume";
            HttpPost httpost = new HttpPost(url);
            List nvps = new ArrayList();
            // The id comes from list.selectedId, so that field must already name the entry to
            // delete before the thread starts.
            nvps.add(new BasicNameValuePair("id", list.selectedId));
            nvps.add(new BasicNameValuePair("table", "project"));
            nvps.add(new BasicNameValuePair("uid", list.uid));
            SharedPreferences sp = list.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
            String safekey = DesUtil.encrypt("YOUR_SAFE_KEY", "YOUR_SAFE_KEY");
            nvps.add(new BasicNameValuePair("safekey", safekey));
            // A missing preference key falls back to an empty string, so the request is still sent
            // when no login is stored.
            String desname = sp.getString("desname", "");
            nvps.add(new BasicNameValuePair("desname", desname));
            String username = sp.getString("username", "");
            nvps.add(new BasicNameValuePair("username", username));
            String desword = sp.getString("desword", "");
            nvps.add(new BasicNameValuePair("desword", desword));
            System.out.println("id:" + list.selectedId + ",table:cert,uid:" + list.uid);
            httpost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
            HttpResponse response = httpclient.execute(httpost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                String message = EntityUtils.toString(response.getEntity());
                Log.i("\u5220\u9664\u7ed3\u679c", message);
                JSONObject jsonobject = new JSONObject(message);
                // If "error" is absent, optString returns an empty string and parseInt throws, so
                // the catch sends message 0 instead of 4.
                list.deleteResult = Integer.parseInt(jsonobject.optString("error"));
                // deleteResult is assigned before the message is posted, so the handler reads the
                // new value.
                list.handler.sendEmptyMessage(4);
                return;
            }
            // Releases the unread body of a non-200 response before reporting failure.
            response.getEntity().consumeContent();
            list.handler.sendEmptyMessage(0);
        } catch (Exception exception) {
            list.handler.sendEmptyMessage(0);
            exception.printStackTrace();
            return;
        }
    }
}
