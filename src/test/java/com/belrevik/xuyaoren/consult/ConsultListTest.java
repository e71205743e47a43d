/*
 * Tests the consultation list under a company login. Rows show the job and hide or show the reply,
 * and a reply sent from the item dialog reloads the list. A failing load or reply route ends in a
 * toast.
 */
package com.belrevik.xuyaoren.consult;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultListTest extends AppTestSupport {

	@Test
	public void listsTheConsultationsOnTheCompanysJobsAndReplies() {
		loginAs("101", "starsoft", "123456", 2);
		ConsultList list = Robolectric.buildActivity(ConsultList.class).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		assertEquals(2, list.items.size());
		View row = list.adapter.getView(0, null, list.listView);
		assertEquals("Android工程师", ((TextView) row.findViewById(R.id.job_name)).getText().toString());
		// Item 0 has no reply, so its reply view is gone; item 1 has one, so its reply view shows.
		assertEquals(View.GONE, row.findViewById(R.id.replay).getVisibility());
		View replied = list.adapter.getView(1, null, list.listView);
		assertEquals(View.VISIBLE, replied.findViewById(R.id.replay).getVisibility());
		// A recycled row of a replied consultation hides the reply again for one without a reply.
		assertEquals(View.GONE, list.adapter.getView(0, replied, list.listView).findViewById(R.id.replay).getVisibility());

		// Tapping the first row opens the reply dialog; the text is typed into it and sent from
		// its button.
		list.listView.performItemClick(row, 0, 0);
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.replyContent_DailogConsultRussume)).setText("包住宿");
		ShadowDialog.getLatestDialog().findViewById(R.id.replyButton_DailogConsultRussume).performClick();
		waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
		// The reply shows only after the list is reloaded from the server, still with two items.
		waitFor(() -> list.items.size() == 2 && "包住宿".equals(((ConsultItem) list.items.get(0)).getReply()));
	}

	/** While the list reloads after a reply, the list view and its rows agree. */
	@Test
	public void listViewKeepsUpDuringTheReload() {
		loginAs("101", "starsoft", "123456", 2);
		ConsultList list = Robolectric.buildActivity(ConsultList.class).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		// A null view is enough to open the reply dialog for item 0.
		list.listView.performItemClick(null, 0, 0);
		// The result code is set before message 3 is handled directly on this thread, so the
		// reload path runs at once without a network reply.
		list.replyResultCode = 1;
		list.handler.handleMessage(Message.obtain(list.handler, 3));
		// The ListView's count must match the item list right after the message, with no looper
		// turn in between.
		assertEquals(list.items.size(), list.listView.getCount());
	}

	/** A failing load or reply is told, and the failed replies keep no connection. */
	@Test
	public void aFailingLoadOrReplyIsTold() {
		loginAs("101", "starsoft", "123456", 2);
		failsTwiceThenLoads("job/zixun_list", ConsultList.class, new Intent(), "网络异常，请稍后",
				s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
		ConsultList list = Robolectric.buildActivity(ConsultList.class).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		withRouteDown("job/reply_zixun", () -> {
			// Clears the toast left by the failing load above, so only the reply's toast can end
			// the wait.
			ShadowToast.reset();
			list.listView.performItemClick(null, 0, 0);
			((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.replyContent_DailogConsultRussume)).setText("包住宿");
			ShadowDialog.getLatestDialog().findViewById(R.id.replyButton_DailogConsultRussume).performClick();
			waitFor(() -> "网络异常，请稍后".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
