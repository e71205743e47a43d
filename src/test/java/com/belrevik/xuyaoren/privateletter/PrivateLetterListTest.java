/*
 * Checks the private letter list of the logged-in test user. The first test loads two letters,
 * reads the first row's sender and recipient, and opens it. The letter screen combines sender,
 * recipient and body into one text. The second test fails the list route twice before it loads,
 * checking the toast and the loading dialog.
 */
package com.belrevik.xuyaoren.privateletter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateLetterListTest extends AppTestSupport {

	@Test
	public void listsTheLettersAndOpensOne() {
		// The list loads the current user's letters, so a login is needed first.
		loginAsTestUser();
		PrivateLetterList list = Robolectric.buildActivity(PrivateLetterList.class).setup().get();
		waitFor(() -> list.listView.getAdapter() != null);
		assertEquals(2, list.listView.getAdapter().getCount());
		View row = list.listView.getAdapter().getView(0, null, list.listView);
		assertEquals("金桥银行", ((TextView) row.findViewById(R.id.pri_letter_item_nickname)).getText().toString());
		assertEquals("testuser", ((TextView) row.findViewById(R.id.pri_letter_item_name)).getText().toString());

		// The built row is passed as the clicked view. Position 0 selects the letter that the next
		// screen shows.
		list.listView.performItemClick(row, 0, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		PrivateLetterContent content = Robolectric.buildActivity(PrivateLetterContent.class, intent).setup().get();
		// Sender, recipient and body are joined by newlines into a single text view.
		assertEquals("发件人：金桥银行\n收件人：testuser\n您的简历已通过初审",
				((TextView) content.findViewById(R.id.pri_letter_content)).getText().toString());
	}

	@Test
	public void aFailingLoadIsToldAndKeepsNoConnection() {
		loginAsTestUser();
		// This screen's failure toast differs from the news screens'. Its loading dialog is
		// reached through loadingDialog.
		failsTwiceThenLoads("letter/list", PrivateLetterList.class, new Intent(), "网络异常，请稍后",
				s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
	}
}
