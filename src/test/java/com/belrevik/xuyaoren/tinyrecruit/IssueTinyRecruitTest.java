/*
 * Checks publishing a tiny recruit through IssueTinyRecruit. Fields are typed into the form, the
 * deadline comes from the date dialog, and a confirm dialog submits. The saved row is then read
 * back through server() and compared. A second test expects the network toast while the add route
 * is down.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IssueTinyRecruitTest extends AppTestSupport {

	@Test
	public void publishesAllFieldsWithTheDeadline() throws Exception {
		IssueTinyRecruit issue = Robolectric.buildActivity(IssueTinyRecruit.class).setup().get();
		issue.companyNameInput.setText("新开公司");
		issue.linkmanInput.setText("钱经理");
		issue.phoneInput.setText("13600000000");
		issue.addressInput.setText("杭州西湖区");
		issue.requireInput.setText("会开车");
		issue.mansInput.setText("3");
		issue.titleInput.setText("招送货员");
		issue.passwordInput.setText("pw2");
		issue.deadlineView.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so month 0 is shown as 01 in the deadline text.
		picker.updateDate(2027, 0, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's click reach the date listener before the text is
		// checked.
		ShadowLooper.idleMainLooper();
		assertEquals("2027-01-15", issue.deadlineView.getText().toString());

		// The right button only opens a confirmation; yes_button in that dialog sends the form.
		issue.findViewById(R.id.rightButton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(issue.isFinishing());
		// The title is UTF-8 URL-encoded as the keyword, the first listed row is taken as the new
		// one, and issuedId must equal its id.
		JSONObject row = server("m=once&c=list&keyword=" + URLEncoder.encode("招送货员", "UTF-8")).getJSONArray("list").getJSONObject(0);
		assertEquals("3", row.getString("mans"));
		assertEquals("新开公司", row.getString("companyname"));
		assertEquals(issue.issuedId, row.getString("id"));
	}

	@Test
	public void failingServerIsReported() {
		IssueTinyRecruit issue = Robolectric.buildActivity(IssueTinyRecruit.class).setup().get();
		// Nothing is typed into the form, yet the request is still expected to go out and fail
		// with the network toast.
		withRouteDown("once/add", () -> {
			issue.findViewById(R.id.rightButton).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}

	static JSONObject server(String query) throws Exception {
		// Appends the query to a plain HTTP GET; try-with-resources closes the stream even when
		// parsing throws.
		try (InputStream in = new URL("http://127.0.0.1/api/app/index.php?" + query).openStream()) {
			// The whole body is read and decoded as UTF-8 before parsing, so a body that is not a
			// JSON object fails with a JSONException.
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}
}
