/*
 * Tests the tiny recruit list and its keyword search. The list loads ten items, loads more, opens
 * the keyword screen and opens a row. KeyWord searches as text is typed and toasts when nothing
 * matches. A last test runs both screens with the list route down and expects the error toast.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TinyRecruitTest extends AppTestSupport {

	@Test
	public void listPagesSearchesAndOpensARow() {
		TinyRecruit list = Robolectric.buildActivity(TinyRecruit.class).setup().get();
		waitFor(() -> list.recruitItems.size() == 10 && list.listView.getAdapter() != null);
		// onLoadMore is called directly, and the two-second idle runs delayed work before the wait
		// for more than ten items.
		list.onLoadMore();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> list.recruitItems.size() > 10);

		list.findViewById(R.id.keywordInput).performClick();
		assertEquals(KeyWord.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		RecruitInfo first = (RecruitInfo) list.recruitItems.get(0);
		// Position 1 opens recruitItems.get(0), so list positions sit one ahead of the items.
		list.listView.performItemClick(null, 1, 1);
		Intent row = shadowOf(list).getNextStartedActivity();
		assertEquals(TinyRecruitContent.class.getName(), row.getComponent().getClassName());
		assertEquals(first.getId(), row.getStringExtra("id"));
	}

	@Test
	public void keywordSearchesAsTypedAndMatchesNothing() {
		KeyWord search = Robolectric.buildActivity(KeyWord.class).setup().get();
		// Setting the text alone starts the search; no button is clicked.
		search.keywordInput.setText("金桥");
		waitFor(() -> search.resultList.getAdapter() != null && search.resultList.getAdapter().getCount() == 1);
		search.resultList.performItemClick(null, 0, 0);
		assertEquals("2", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

		// A word with no match must toast and leave resultItems empty.
		search.keywordInput.setText("没有这个词");
		waitFor(() -> "很抱歉，没有找到满足条件的职位".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(search.resultItems.isEmpty());
	}

	@Test
	public void aFailingListOrSearchIsToldAndClosesTheDialog() {
		// KeyWord is expected to fail on the same list route, so one route being down covers both
		// screens.
		withRouteDown("once/list", () -> {
			TinyRecruit list = Robolectric.buildActivity(TinyRecruit.class).setup().get();
			waitFor(() -> !list.loadingDialog.isShowing() && "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
			ShadowToast.reset();
			KeyWord search = Robolectric.buildActivity(KeyWord.class).setup().get();
			search.keywordInput.setText("金桥");
			waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
