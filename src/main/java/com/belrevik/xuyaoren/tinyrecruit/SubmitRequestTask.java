/*
 * Background job that posts the edited recruitment entry as a UTF-8 URL-encoded form and reports
 * the outcome to the content's handler. It reads every value through the listener's content: the
 * dialog password, the form inputs and the id of the recruitInfo being edited. On a 200 reply the
 * body is parsed as JSON, its error field is stored in content.editResult, and message 6 is sent.
 * Any other status or any exception sends message 7 instead. editResult is always written before
 * message 6 is sent, so the handler can read it.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;

class SubmitRequestTask implements Runnable {
	final SubmitClickListener listener;
	
	SubmitRequestTask(SubmitClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = listener.content.app.getHttpClient();
			String apiURL = "http://www.recruit.example/api/app/index.php" + "?m=once&c=edit";
			HttpPost httpPost = new HttpPost(apiURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Each value is trimmed before it is added, so surrounding blanks never reach the
			// server.
			String pwd = listener.content.dialogInput.getText().toString().trim();
			params.add(new BasicNameValuePair("password", pwd));                   // 密码
			// The safekey is made fresh on each request by DesUtil.encrypt. If that call throws,
			// the catch below sends message 7 and nothing is posted.
			String safekey = DesUtil.encrypt("SAFE_KEY_PLACEHOLDER", "SAFE_KEY_PLACEHOLDER");
			params.add(new BasicNameValuePair("safekey", safekey));                // 安全密码
			String title = listener.content.titleInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("title", title));              // 标题
			String mans = listener.content.mansInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("mans", mans));                   // 人数要求
			String require = listener.content.requireInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("require", require));            // 岗位要求
			String companyName = listener.content.companyNameInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("companyname", companyName));      // 企业名称
			String phone = listener.content.phoneInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("phone", phone));            // 联系电话
			String linkman = listener.content.linkmanInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("linkman", linkman));        // 联系人
			String address = listener.content.addressInput.getText().toString().trim(); 
			params.add(new BasicNameValuePair("address", address));            // 工作地点
			// If getId() returns null, trim() throws, the request is never sent, and the catch
			// reports message 7.
			String id = listener.content.recruitInfo.getId().trim();
			params.add(new BasicNameValuePair("id", id));
			
			HttpEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
			httpPost.setEntity(httpEntity);

			HttpResponse response = client.execute(httpPost);
	
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(response.getEntity());
				Log.i("TinyResumContent", strResult);
				JSONObject jsonObj = new JSONObject(strResult);
				// If the error field is missing or not numeric, Integer.valueOf throws. The catch
				// then sends message 7 instead of 6, and editResult keeps its previous value.
				listener.content.editResult = Integer.valueOf(jsonObj.optString("error"));
				listener.content.handler.sendEmptyMessage(6);
			} else {
				// The body of a non-200 reply is consumed so the connection can be released before
				// failure is reported.
				response.getEntity().consumeContent();
				listener.content.handler.sendEmptyMessage(7);
			}
		} catch (Exception e) {
			listener.content.handler.sendEmptyMessage(7);
			e.printStackTrace();
		}
	}
}
