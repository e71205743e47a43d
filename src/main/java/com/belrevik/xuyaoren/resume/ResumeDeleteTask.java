/*
 * Deletes the resume whose id the fragment keeps in the static selectedId, sending the stored
 * login fields with it, and reports the outcome through the fragment's handler. The reply's error
 * value is stored on the fragment before the message goes out, so the handler can read errorCode
 * when it builds its toast.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;

/**
 * 删除简历任务 (?c=resume_del): errorCode takes the reply's error; a deleted resume closes the
 * choice dialog and sends 2 (the centre closes), any other reply 1 (its toast); 0 on any
 * exception.
 * */
class ResumeDeleteTask implements Runnable{
	
	/**
	 * Source of the HTTP client, the login preferences and the handler, and the object whose
	 * errorCode receives the reply's error.
	 */
	final ResumeListFragment fragment;

	ResumeDeleteTask(ResumeListFragment fragment){
		this.fragment = fragment;
	}
	
	public void run() {
		try {
			HttpClient hc = fragment.app.getHttpClient();//得到网络请求客户端
			HttpPost hp = new HttpPost(fragment.app.apiUrl+"?c=resume_del");
			SharedPreferences preferences = fragment.getActivity().getSharedPreferences("loginstate", Context.MODE_PRIVATE);//得到登录状态缓存
			List postData = new ArrayList();
			// selectedId must be set before this task starts; this task reads it only here.
			postData.add(new BasicNameValuePair("id",ResumeListFragment.selectedId));
			postData.add(new BasicNameValuePair("safekey",DesUtil.encrypt("CHANGEME", "CHANGEME")));
			postData.add(new BasicNameValuePair("desname",preferences.getString("desname", "")));//得到加密名称
			postData.add(new BasicNameValuePair("username",preferences.getString("username", "")));//得到用户名
			postData.add(new BasicNameValuePair("desword",preferences.getString("desword", "")));
			hp.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));//注入数据
			HttpResponse httpResponse = hc.execute(hp);//执行请求
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){//请求成功时
				// The body is parsed as it arrives, without the unicode unescaping the other
				// loaders apply.
				JSONObject jo = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));//得到JSON字符串
				// optInt gives 0 when error is missing, which counts as a failed delete and sends
				// 1.
				fragment.errorCode = jo.optInt("error");
				if (fragment.errorCode == 1) {
					ResumeListFragment.dialog.cancel();//销毁简历选择对话框
				}
				fragment.handler.sendEmptyMessage(fragment.errorCode == 1 ? 2 : 1);
			} else {
				httpResponse.getEntity().consumeContent();
				fragment.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			fragment.handler.sendEmptyMessage(0);//弹出网络异常
			e.printStackTrace();
		}
	}
}
