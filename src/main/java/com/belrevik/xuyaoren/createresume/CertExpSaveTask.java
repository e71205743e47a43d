/*
 * Background job that sends the CertExp screen's certificate form to the server, creating a record
 * or updating an existing one. It reads the trimmed text of the date, name, title and content
 * fields. It adds the uid and login values from the "loginstate" preferences, plus the id and eid
 * extras of the screen's intent. It posts all of these as a UTF-8 form. On HTTP 200 it stores the
 * JSON "error" code in saveResult, and on code 1 also numresume, then sends message 1. A non-200
 * status or any exception sends message 0.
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

class CertExpSaveTask implements Runnable {

    final CertExp activity;

    CertExpSaveTask(final CertExp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final HttpClient httpClient = this.activity.app.getHttpClient();
            final String strUrl = "http://www.jobsite.example/api/app/index.php"
                    + "?c=savecert";
            final HttpPost post = new HttpPost(strUrl);
            SharedPreferences spf = activity.getSharedPreferences("loginstate", Activity.MODE_PRIVATE);
            // uid falls back to "0" when the preference is missing, while the other login values
            // default to empty.
            final String uid = spf.getString("uid", "0");
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            String eid = this.activity.intent.getStringExtra("eid");
            String sdate = activity.startDateView.getText().toString().trim();
            parameters.add(new BasicNameValuePair("sdate", sdate));
            String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
            parameters.add(new BasicNameValuePair("safekey",safekey));
            String desname = spf.getString("desname", "");
            parameters.add(new BasicNameValuePair("desname", desname));
            String username = spf.getString("username", "");
            parameters.add(new BasicNameValuePair("username", username));
            String desword = spf.getString("desword", "");
            parameters.add(new BasicNameValuePair("desword", desword));
            String edate = activity.endDateView.getText().toString().trim();
            parameters.add(new BasicNameValuePair("edate", edate));
            String name = activity.nameInput.getText().toString().trim();
            parameters.add(new BasicNameValuePair("name", name));
            String title = activity.titleInput.getText().toString().trim();
            parameters.add(new BasicNameValuePair("title", title));
            String content = activity.contentInput.getText().toString().trim();
            parameters.add(new BasicNameValuePair("content", content));             
            Log.i("技能id",String.valueOf(this.activity.intent.getStringExtra("id")));
            String id=this.activity.intent.getStringExtra("id");
            // The id is sent only when the intent carries a non-empty one, as it does when the
            // editor was opened from an existing list item.
            if(id!=null&&!id.equals("")){
                parameters.add(new BasicNameValuePair("id", id));            
            }
            parameters.add(new BasicNameValuePair("uid", uid));
            parameters.add(new BasicNameValuePair("eid", eid));
            Log.i("返回值：", "id:"+id+",sdate:"+activity.startDateView.getText().toString().trim()+
                    ",edate:" +
                    activity.endDateView.getText().toString().trim() + 
                    ",name:" + activity.nameInput.getText().toString().trim() +
                    ",specialty:" +
                    activity.titleInput.getText().toString().trim() + 
                    ",title:" +
                    activity.extraInput.getText().toString().trim() + 
                    ",content:"+  activity.contentInput.getText().toString().trim()+
                    ",uid:"+uid+",eid:"+eid
                    );            
            post.setEntity(new UrlEncodedFormEntity(parameters, HTTP.UTF_8));
            final HttpResponse response = httpClient.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {            
                final String result = EntityUtils.toString(response.getEntity());
                System.out.println("xxxxxxxxxxxxx"+result);
                JSONObject jsonObject=new JSONObject(result);
                // getString throws when "error" is absent, and a non-numeric value makes
                // Integer.valueOf throw; both cases end in the catch and send message 0.
                activity.saveResult = Integer.valueOf(jsonObject.getString("error"));
                if(activity.saveResult==1){
                    // numresume is read only on code 1, so after a failed save numResume keeps its
                    // previous value.
                    activity.numResume=jsonObject.getString("numresume");
                }
                // Message 1 is sent for every parsed response, whatever its code, so only
                // saveResult tells success from failure.
                this.activity.handler.sendEmptyMessage(1);
            } else {
                // Draining the body frees the connection so the app's HttpClient can reuse it.
                response.getEntity().consumeContent();
                this.activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            this.activity.handler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
    }

}
