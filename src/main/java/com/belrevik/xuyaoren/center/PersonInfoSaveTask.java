/*
 * Sends the personal-info form of PersonInfo to ?c=saveinfo and reports the outcome through its
 * handler. run gathers the stored login fields, the form values already copied into the activity's
 * fields and the checked sex button. It also gathers the area, education and experience choices,
 * preferring what the pickers wrote to their own preference files over the values typed or loaded.
 * On a 200 reply the error code goes into info.saveResult before message 2 is sent. A non-200
 * status or any exception sends 0 and leaves saveResult untouched.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 保存个人资料 (?c=saveinfo): posts the collected fields; the areas, education and experience come
 * from the pickers' preferences when a choice was made there, else from what was loaded. saveResult
 * takes the reply's error (1 saved, 2 failed, 3 incomplete), then 2 to the handler; 0 on any
 * exception.
 */
class PersonInfoSaveTask implements Runnable {
	/**
	 * The activity whose fields, views and preferences are read. saveResult is written back to it
	 * from this thread.
	 */
	final PersonInfo info;

	PersonInfoSaveTask(PersonInfo info) {
		this.info = info;
	}

	/** The most precise area name the picker stored in the preferences file, else the fallback. */
	private String pickedArea(String file, String fallback) {
		SharedPreferences sp = info.getSharedPreferences(file, Context.MODE_PRIVATE);
		// The nested defaults try three_city, then city, then province. A key present with an
		// empty value stops the chain there and leads to the fallback, even when a broader level
		// is stored. For example, with only province stored, the province name is returned.
		String area = sp.getString("three_city", sp.getString("city", sp.getString("province", "")));
		return area.equals("") ? fallback : area;
	}

	@Override
	public void run() {
		try {
			SharedPreferences sp = info.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			SharedPreferences eduSP = info.getSharedPreferences("user_edu", Context.MODE_PRIVATE);
			SharedPreferences wordSP = info.getSharedPreferences("user_word", Context.MODE_PRIVATE);
			HttpClient client = info.app.getHttpClient();
			HttpPost post = new HttpPost(info.app.apiUrl + "?c=saveinfo");
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
			pairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt("CHANGEME", "CHANGEME")));
			pairs.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			pairs.add(new BasicNameValuePair("username", sp.getString("username", "")));
			pairs.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			pairs.add(new BasicNameValuePair("name", info.name));
			String sex = "";
			// The male button sends 6 and the female button sends 7. With neither checked, sex
			// goes out as an empty string.
			if (info.sexGroup.getCheckedRadioButtonId() == R.id.male_radio) {
				sex = "6";
			} else if (info.sexGroup.getCheckedRadioButtonId() == R.id.female_radio) {
				sex = "7";
			}
			pairs.add(new BasicNameValuePair("sex", sex));
			pairs.add(new BasicNameValuePair("birthday", info.birthday));
			// living reads the city preferences file and domicile reads city_huji. Each falls back
			// to the trimmed text of its own edit field.
			pairs.add(new BasicNameValuePair("living", pickedArea("city", info.cityEdit.getText().toString().trim())));
			pairs.add(new BasicNameValuePair("domicile", pickedArea("city_huji", info.domicileEdit.getText().toString().trim())));
			pairs.add(new BasicNameValuePair("email", info.email));
			pairs.add(new BasicNameValuePair("telphone", info.telephone));
			// A stored picker id wins over the loaded resume's value. With no stored id and no
			// resume, an empty string is sent, and the same holds for exp below.
			pairs.add(new BasicNameValuePair("edu", eduSP.getString("user_eduid", info.resume == null ? "" : info.resume.getEdu())));
			pairs.add(new BasicNameValuePair("exp", wordSP.getString("user_wordid", info.resume == null ? "" : info.resume.getExp())));
			// address carries info.living, not the picked living area sent above.
			pairs.add(new BasicNameValuePair("address", info.living));
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
				// optInt makes saveResult 0 when error is missing or non-numeric, a value outside
				// the 1, 2 and 3 that the reply normally carries.
				info.saveResult = new JSONObject(result).optInt("error");
				// Sent only after saveResult is written, so the handler reads the new value.
				info.handler.sendEmptyMessage(2);
			} else {
				// The unread body is consumed to free the connection.
				response.getEntity().consumeContent();
				info.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			info.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
