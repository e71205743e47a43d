/*
 * Tests publishing a tiny resume. The form is filled, the publish button opens a password dialog,
 * and confirming sends the post. The saved row is read back from the server to check the stored
 * fields and that the dialog's password was kept. A second test expects the network toast when the
 * add route is down.
 */
package com.belrevik.xuyaoren.tinyresume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IssueTinyResumeTest extends AppTestSupport {

	@Test
	public void publishesWithThePasswordOfTheDialog() throws Exception {
		IssueTinyResume issue = Robolectric.buildActivity(IssueTinyResume.class).setup().get();
		// user_wordid is written to the user_word preferences before publishing and must come back
		// as the row's exp value "13".
		issue.getSharedPreferences("user_word", Context.MODE_PRIVATE).edit().putString("user_wordid", "13").commit();
		issue.nameInput.setText("发布者甲");
		// Choosing the female button is expected to be stored as sex "7".
		issue.findViewById(R.id.femaleButton).performClick();
		issue.jobInput.setText("出纳");
		issue.mobileInput.setText("13700000000");
		issue.productionInput.setText("细心");
		issue.findViewById(R.id.publishButton).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInput)).setText("pw1");
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		waitFor(() -> "恭喜您，发布成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(issue.isFinishing());

		JSONObject row = server("m=tiny&c=list&keyword=" + URLEncoder.encode("发布者甲", "UTF-8")).getJSONArray("list").getJSONObject(0);
		assertEquals("7", row.getString("sex"));
		assertEquals("13", row.getString("exp"));
		assertEquals("出纳", row.getString("job"));
		// Checking the dialog's password against the new row's id is expected to give error "1".
		assertEquals("1", server("m=tiny&c=pass&password=pw1&id=" + row.getString("id")).getString("error"));
	}

	/**
	 * Sends a GET with the query, reads the whole body as UTF-8 and parses it as a JSON object;
	 * try-with-resources closes the stream.
	 */
	static JSONObject server(String query) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1/api/app/index.php?" + query).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	@Test
	public void aFailingPublishIsTold() {
		IssueTinyResume issue = Robolectric.buildActivity(IssueTinyResume.class).setup().get();
		issue.nameInput.setText("发布者乙");
		// The password dialog is opened before the route goes down, so only the confirm click
		// meets the failure.
		issue.findViewById(R.id.publishButton).performClick();
		withRouteDown("tiny/add", () -> {
			ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
