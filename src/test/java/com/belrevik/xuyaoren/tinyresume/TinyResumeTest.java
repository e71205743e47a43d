/*
 * Robolectric tests of the tiny-resume list, TinyResume, and its keyword search, KeyWord: paging,
 * opening a row by its id and the empty and failing cases. Both screens load asynchronously, so
 * every check waits through waitFor.
 */
package com.belrevik.xuyaoren.tinyresume;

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
public class TinyResumeTest extends AppTestSupport {

	@Test
	public void listPagesSearchesAndOpensARow() {
		TinyResume list = Robolectric.buildActivity(TinyResume.class).setup().get();
		waitFor(() -> list.items.size() == 10 && list.listView.getAdapter() != null);
		list.onLoadMore();
		// idleFor moves the main looper's clock on by two seconds and runs the tasks that fall
		// due, which the second page needs before it can appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitFor(() -> list.items.size() > 10);

		list.findViewById(R.id.searchInput).performClick();
		assertEquals(KeyWord.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		ResumeItem first = (ResumeItem) list.items.get(0);
		// Position 1 opens items.get(0), so the list's positions run one ahead of items.
		list.listView.performItemClick(null, 1, 1);
		Intent row = shadowOf(list).getNextStartedActivity();
		assertEquals(TinyResumContent.class.getName(), row.getComponent().getClassName());
		assertEquals(first.getId(), row.getStringExtra("id"));
	}

	@Test
	public void keywordSearchesAsTypedAndMatchesNothing() {
		KeyWord search = Robolectric.buildActivity(KeyWord.class).setup().get();
		search.searchInput.setText("会计");
		waitFor(() -> search.resultList.getAdapter() != null && search.resultList.getAdapter().getCount() == 1);
		// In the search results position 0 is the first result, with no offset; the one match for
		// 会计 is resume "2".
		search.resultList.performItemClick(null, 0, 0);
		Intent row = shadowOf(search).getNextStartedActivity();
		assertEquals("2", row.getStringExtra("id"));

		search.searchInput.setText("没有这个词");
		waitFor(() -> "很抱歉，没有找到满足条件的职位".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(search.results.isEmpty());
	}

	@Test
	public void aFailingListOrSearchIsToldAndClosesTheDialog() {
		withRouteDown("tiny/list", () -> {
			TinyResume list = Robolectric.buildActivity(TinyResume.class).setup().get();
			waitFor(() -> !list.loadingDialog.isShowing() && "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
			// Both screens show the same toast text, so it is cleared first, or the list's toast
			// would satisfy the search check.
			ShadowToast.reset();
			KeyWord search = Robolectric.buildActivity(KeyWord.class).setup().get();
			// The search fails while only tiny/list is down, so KeyWord goes through the same
			// route as the list.
			search.searchInput.setText("会计");
			waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
