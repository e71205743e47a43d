/*
 * Posts a refresh request for the resume whose id is in ResumeListFragment.selectedId, together
 * with a safekey from DesUtil and login values from the "loginstate" preferences. On HTTP 200 the
 * JSON "error" field goes to fragment.errorCode and message 3 is posted; any other status or any
 * exception posts message 0, the network error toast.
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
 * 刷新简历终端任务
 * */

class RefreshResumeTask implements Runnable{
	
	final ResumeListFragment fragment;

	RefreshResumeTask(ResumeListFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * Runs on a thread started by onItemClick when pendingAction is 10, so it reports only through
	 * handler messages.
	 */
	public void run() {
		try {
			HttpClient hc = fragment.app.getHttpClient();//得到网络请求客户端
			HttpPost hp = new HttpPost(fragment.app.apiUrl+"?c=refresh_resume");//实例并设置远程地址
			// Missing login values are posted as empty strings.
			SharedPreferences preferences = fragment.getActivity().getSharedPreferences("loginstate", Context.MODE_PRIVATE);//得到登录状态缓存
			List postData = new ArrayList();
			System.err.println(ResumeListFragment.selectedId);
			postData.add(new BasicNameValuePair("id",ResumeListFragment.selectedId));//注入要刷新的简历id
			postData.add(new BasicNameValuePair("safekey",DesUtil.encrypt("CHANGEME", "CHANGEME")));
			postData.add(new BasicNameValuePair("desname",preferences.getString("desname", "")));//得到加密名称
			postData.add(new BasicNameValuePair("username",preferences.getString("username", "")));//得到用户名
			postData.add(new BasicNameValuePair("desword",preferences.getString("desword", "")));
			hp.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));//注入数据
			HttpResponse httpResponse = hc.execute(hp);//执行请求
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){//请求成功时
				JSONObject jo = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));//得到JSON字符串
				// errorCode is written before the message is posted so the handler reads this
				// result; optInt gives 0 when "error" is missing or not numeric, and the handler
				// shows nothing for 0.
				fragment.errorCode = jo.optInt("error");
				fragment.handler.sendEmptyMessage(3);//刷新简历完成
			} else {
				// Draining the body lets the HTTP client reuse its connection.
				httpResponse.getEntity().consumeContent();
				fragment.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			fragment.handler.sendEmptyMessage(0);//弹出网络异常
			e.printStackTrace();
		}
	}
}
