/*
 * Robolectric tests of TinyResumContent, which shows one tiny resume chosen by the "id" extra and
 * lets its owner edit or delete it after a password dialog accepts that resume's password. Each
 * test opens the screen with open(), unlocks with password(), then checks the widgets, the latest
 * toast and, through IssueTinyResumeTest.server, the record the server keeps. withRouteDown wraps
 * each step that must end in the network-error toast.
 */
package com.belrevik.xuyaoren.tinyresume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TinyResumContentTest extends AppTestSupport {

	/**
	 * Runs the activity through setup() (create, start, resume) and returns only once item is set
	 * and the name is in nameInput, so callers always read loaded fields.
	 */
	private TinyResumContent open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyResumContent.class).putExtra("id", id);
		TinyResumContent content = Robolectric.buildActivity(TinyResumContent.class, intent).setup().get();
		waitFor(() -> content.item != null && content.nameInput.getText().length() > 0);
		return content;
	}

	private void password(int button, String password) {
		// Clicks on the static TinyResumContent.instance, the activity built most recently, not on
		// one the caller holds. The click has to come first, because the dialog it opens is the
		// one getLatestDialog then fills and confirms.
		TinyResumContent.instance.findViewById(button).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInput)).setText(password);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
	}

	@Test
	public void showsThenEditsBehindThePassword() throws Exception {
		TinyResumContent content = open("3");
		assertEquals("张伟", content.nameInput.getText().toString());
		assertTrue(content.maleButton.isChecked());
		assertFalse(content.jobInput.isEnabled());

		password(R.id.vipButton, "tiny3");
		// The button reading 提交 marks edit mode; only then is jobInput typed into and the same
		// button clicked to submit.
		waitFor(() -> content.editButton.getText().toString().equals("提交"));
		content.jobInput.setText("仓库主管");
		content.editButton.performClick();
		waitFor(() -> "恭喜您，修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("仓库主管", IssueTinyResumeTest.server("m=tiny&c=show&id=3").getJSONObject("info").getString("job"));
	}

	@Test
	public void deletesBehindThePassword() throws Exception {
		open("4");
		password(R.id.logoutButton, "tiny4");
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", IssueTinyResumeTest.server("m=tiny&c=show&id=4").getString("error"));
	}

	@Test
	public void wrongPasswordIsRefusedOnEditAndOnDelete() throws Exception {
		TinyResumContent content = open("5");
		password(R.id.vipButton, "wrong");
		waitFor(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("修改", content.editButton.getText().toString());
		password(R.id.logoutButton, "wrong");
		waitFor(() -> "密码不正确，请重试".equals(ShadowToast.getTextOfLatestToast()));
		// Resume 5 still answers error code 1 from the show route, where the deleted resume 4
		// answered 4.
		assertEquals("1", IssueTinyResumeTest.server("m=tiny&c=show&id=5").getString("error"));
	}

	@Test
	public void aFailingLoadPasswordSaveOrDeleteIsTold() {
		withRouteDown("tiny/show", () -> {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyResumContent.class).putExtra("id", "3");
			TinyResumContent failed = Robolectric.buildActivity(TinyResumContent.class, intent).setup().get();
			// A fresh intent is built here because open() would wait for a name that never
			// arrives; the failed load must both close loadingDialog and toast.
			waitFor(() -> !failed.loadingDialog.isShowing() && "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
		TinyResumContent content = open("3");
		// Every failure shows the same toast text, so each is cleared first, or waitFor could pass
		// on the toast left from the step before.
		ShadowToast.reset();
		withRouteDown("tiny/pass", () -> {
			password(R.id.vipButton, "tiny3");
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
		ShadowToast.reset();
		withRouteDown("tiny/del", () -> {
			password(R.id.logoutButton, "tiny3");
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
		// With every route up, the resume is unlocked first, so the button is in submit mode
		// before tiny/edit is taken down.
		password(R.id.vipButton, "tiny3");
		waitFor(() -> content.editButton.getText().toString().equals("提交"));
		ShadowToast.reset();
		withRouteDown("tiny/edit", () -> {
			content.editButton.performClick();
			waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
