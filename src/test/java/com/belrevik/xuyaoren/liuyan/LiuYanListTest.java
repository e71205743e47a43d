/*
 * Covers the message list screen, opened by a logged-in user. It checks the read and unread labels
 * and that a row's content is handed to LiuYanContent. Submitting through the dialog must check
 * the name first and the content second, then reload the list. The list view must keep up with the
 * items during that reload, and failing load or submit requests must be reported with a toast.
 */
package com.belrevik.xuyaoren.liuyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiuYanListTest extends AppTestSupport {

	/**
	 * Logs in, opens the list and waits until its adapter is set, so callers can read rows and
	 * items at once.
	 */
	private LiuYanList open() {
		loginAsTestUser();
		LiuYanList list = Robolectric.buildActivity(LiuYanList.class).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		return list;
	}

	@Test
	public void listsReadAndUnreadAndOpensARow() {
		LiuYanList list = open();
		// The last two rows are expected to be unread and then read. With four items, for example,
		// unread is row 2 and read is row 3.
		int unread = list.items.size() - 2, read = unread + 1;
		View row = list.listView.getAdapter().getView(unread, null, list.listView);
		assertEquals("未读", ((TextView) row.findViewById(R.id.job_status)).getText().toString());
		assertEquals("已读", ((TextView) list.listView.getAdapter().getView(read, null, list.listView).findViewById(R.id.job_status)).getText().toString());
		list.listView.performItemClick(row, unread, unread);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals("简历上传照片时很慢", intent.getStringExtra("content"));
		LiuYanContent content = Robolectric.buildActivity(LiuYanContent.class, intent).setup().get();
		assertEquals("简历上传照片时很慢", ((TextView) content.findViewById(R.id.liuyan_content)).getText().toString());
	}

	@Test
	public void addsAMessageAndAsksForNameAndContent() {
		LiuYanList list = open();
		int before = list.items.size();
		// The action button opens the input dialog. Each submit with a missing field is refused
		// with its own toast, and the name is checked before the content.
		list.findViewById(R.id.action_button).performClick();
		list.dialog.findViewById(R.id.submit).performClick();
		waitFor(() -> "亲，请输入您的大名哦".equals(ShadowToast.getTextOfLatestToast()));
		list.nameInput.setText("小红");
		list.dialog.findViewById(R.id.submit).performClick();
		waitFor(() -> "亲，您想和我们说什么呢".equals(ShadowToast.getTextOfLatestToast()));
		list.contentInput.setText("希望有夜班岗位");
		list.dialog.findViewById(R.id.submit).performClick();
		waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful post the list reloads. Both the item list and the adapter count must
		// reach one more than before.
		waitFor(() -> list.items.size() == before + 1 && list.listView.getAdapter().getCount() == before + 1);
	}

	/** While the list reloads after a submit, the list view and its rows agree. */
	@Test
	public void listViewKeepsUpDuringTheReload() {
		LiuYanList list = open();
		list.findViewById(R.id.action_button).performClick();
		// Feeds the handler message what 3 with resultCode 1, the state reached after a submit,
		// without a network round trip. The view's count is compared with items right after.
		list.resultCode = 1;
		list.handler.handleMessage(Message.obtain(list.handler, 3));
		assertEquals(list.items.size(), list.listView.getCount());
	}

	/** A failing load or submit is told, and the failed replies keep no connection. */
	@Test
	public void aFailingLoadOrSubmitIsTold() {
		loginAsTestUser();
		// First the list route fails for the shared helper. Then a working list is opened, and
		// only the add route is taken down for the submit.
		failsTwiceThenLoads("liuyan/list", LiuYanList.class, new Intent(), "网络异常，请稍后",
				s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
		LiuYanList list = open();
		withRouteDown("liuyan/add", () -> {
			// Clearing earlier toasts means the wait below can only match a toast raised by this
			// submit.
			ShadowToast.reset();
			list.findViewById(R.id.action_button).performClick();
			list.nameInput.setText("小红");
			list.contentInput.setText("希望有夜班岗位");
			list.dialog.findViewById(R.id.submit).performClick();
			waitFor(() -> "网络异常，请稍后".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
