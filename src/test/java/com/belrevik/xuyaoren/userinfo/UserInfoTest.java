/*
 * Robolectric tests of UserInfo, a picker that lists the options for one profile field and saves
 * the choice. The extras name the field: "key" is both the SharedPreferences file and the key of
 * the chosen text, and "keyid" the key of its id. A pick saves both and finishes the screen.
 */
package com.belrevik.xuyaoren.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends AppTestSupport {

	@Test
	public void listsTheKeysOptionsAndStoresTheChoice() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfo.class)
				.putExtra("key", "user_word").putExtra("keyid", "user_wordid").putExtra("title", "工作经验");
		UserInfo picker = Robolectric.buildActivity(UserInfo.class, intent).setup().get();
		waitFor(() -> picker.listView.getAdapter() != null);
		assertEquals(4, picker.listView.getAdapter().getCount());
		// Row 1 of the four options is 1-3年; clicking it below stores that text and its id 12.
		assertEquals("1-3年", picker.listView.getAdapter().getItem(1));

		picker.listView.performItemClick(null, 1, 1);
		// The file is opened by the key's value, user_word, the same name the picker took from the
		// intent.
		SharedPreferences prefs = picker.getSharedPreferences("user_word", Context.MODE_PRIVATE);
		assertEquals("1-3年", prefs.getString("user_word", ""));
		assertEquals("12", prefs.getString("user_wordid", ""));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void aFailingServerClosesTheLoadingDialog() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfo.class)
				.putExtra("key", "user_word").putExtra("keyid", "user_wordid").putExtra("title", "工作经验");
		withRouteDown("public/user", () -> {
			UserInfo picker = Robolectric.buildActivity(UserInfo.class, intent).setup().get();
			// With public/user down, the loading dialog must still close, and the network-error
			// toast follows.
			waitFor(() -> !picker.loadingDialog.isShowing());
			assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
		});
	}
}
