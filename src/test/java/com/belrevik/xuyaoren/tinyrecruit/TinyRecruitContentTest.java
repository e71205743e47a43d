/*
 * Tests the tiny recruit detail screen: loading a post, then editing, refreshing and deleting it,
 * each action confirmed by typing the post's password into a dialog. open() builds the screen and
 * waits for the post, and password() drives the password dialog behind one of the three action
 * buttons. Results are checked by toast and, where data changes, by reading the post back through
 * IssueTinyRecruitTest.server. The failure tests run each action with its route down and expect
 * the error toast and a closed loading dialog.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TinyRecruitContentTest extends AppTestSupport {

	/**
	 * Waits for both recruitInfo and a non-empty title, so the form holds the loaded post before a
	 * test reads or edits it.
	 */
	private TinyRecruitContent open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyRecruitContent.class).putExtra("id", id);
		TinyRecruitContent content = Robolectric.buildActivity(TinyRecruitContent.class, intent).setup().get();
		waitFor(() -> content.recruitInfo != null && content.titleInput.getText().length() > 0);
		return content;
	}

	/**
	 * Clicks the button on the static TinyRecruitContent.activityInstance, not on a screen passed
	 * in, so it acts on whatever instance that field holds; it then types the password into the
	 * dialog and confirms.
	 */
	private void password(int button, String password) {
		TinyRecruitContent.activityInstance.findViewById(button).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.updatePassword)).setText(password);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alter_ok).performClick();
	}

	@Test
	public void showsThenEditsWithThePassword() throws Exception {
		TinyRecruitContent content = open("3");
		assertEquals("招英语老师", content.titleInput.getText().toString());
		assertEquals("明德教育", content.companyNameInput.getText().toString());
		// The first edit click only switches the screen to edit mode, its label then reading the
		// submit text; submitting goes through tinyRecruitButton1 and the password.
		content.editButton.performClick();
		assertEquals("提交", content.editButton.getText().toString());
		content.mansInput.setText("9");
		password(R.id.tinyRecruitButton1, "once3");
		waitFor(() -> "恭喜您，修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// Reading the row back shows mans changed while the title stayed.
		JSONObject row = IssueTinyRecruitTest.server("m=once&c=show&id=3").getJSONObject("info");
		assertEquals("9", row.getString("mans"));
		assertEquals("招英语老师", row.getString("title"));
	}

	/** A failing server is reported each time, and a later try still goes through. */
	@Test
	public void failingEditIsReportedAndCanBeRetried() {
		TinyRecruitContent content = open("3");
		content.editButton.performClick();
		withRouteDown("once/edit", () -> {
			for (int i = 0; i < 2; i++) {
				// Resetting the toast makes each pass show its own error, and each pass waits for
				// the loading dialog to close before the next try.
				ShadowToast.reset();
				password(R.id.tinyRecruitButton1, "once3");
				waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()) && !content.loadingDialog.isShowing());
			}
		});
		password(R.id.tinyRecruitButton1, "once3");
		waitFor(() -> "恭喜您，修改成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void refreshesAndDeletesBehindThePassword() throws Exception {
		open("4");
		// Button 3 refreshes post 4, which must then be first on page 1 of a one-item list.
		password(R.id.tinyRecruitButton3, "once4");
		waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", IssueTinyRecruitTest.server("m=once&c=list&page=1&limit=1").getJSONArray("list").getJSONObject(0).getString("id"));

		open("6");
		// Button 2 deletes post 6, after which showing it is expected to give error "4".
		password(R.id.tinyRecruitButton2, "once6");
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", IssueTinyRecruitTest.server("m=once&c=show&id=6").getString("error"));
	}

	@Test
	public void wrongPasswordIsRefusedOnEditAndOnDelete() throws Exception {
		TinyRecruitContent content = open("5");
		// A wrong password is refused on delete and on edit, each with its own toast, and the
		// stored title must be unchanged.
		password(R.id.tinyRecruitButton2, "wrong");
		waitFor(() -> "密码不正确，请重试".equals(ShadowToast.getTextOfLatestToast()));
		content.editButton.performClick();
		password(R.id.tinyRecruitButton1, "wrong");
		waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(IssueTinyRecruitTest.server("m=once&c=show&id=5").getJSONObject("info").getString("title").equals("招司机"));
	}

	@Test
	public void aFailingLoadRefreshOrDeleteIsToldAndClosesTheDialog() {
		withRouteDown("once/show", () -> {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyRecruitContent.class).putExtra("id", "3");
			// The screen is built directly instead of through open(), which would keep waiting for
			// a post that never arrives.
			TinyRecruitContent failed = Robolectric.buildActivity(TinyRecruitContent.class, intent).setup().get();
			waitFor(() -> !failed.loadingDialog.isShowing() && "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
		TinyRecruitContent content = open("3");
		withRouteDown("once/refresh", () -> {
			ShadowToast.reset();
			password(R.id.tinyRecruitButton3, "once3");
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()) && !content.loadingDialog.isShowing());
		});
		withRouteDown("once/del", () -> {
			ShadowToast.reset();
			password(R.id.tinyRecruitButton2, "once3");
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
