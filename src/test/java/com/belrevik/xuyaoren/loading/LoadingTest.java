/*
 * Covers the app's start-up path. The launcher LoadingActivity writes the guide images and then
 * starts Loading. Loading fetches five dictionaries into the KeyValueStore, raises one done flag
 * per set, and marks bCity in the isskip preferences. Once all sets exist, a later start goes
 * straight to MainActivity. Other tests feed the launcher's progress handler a full download and
 * step through the three guide pages to the enter button.
 */
package com.belrevik.xuyaoren.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.phpyun.MainActivity;
import com.belrevik.xuyaoren.util.FileUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest extends AppTestSupport {
    /**
     * Polls the application's started-activity queue until an intent appears. The one-element
     * array lets the lambda keep the intent it took, because getNextStartedActivity removes it
     * from the queue.
     */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The launcher saves the guide images, then Loading fills the local tables from the server. */
    @Test
    public void appStartsAndLoadsTheDictionaries() {
        LoadingActivity launcher = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent toLoading = nextStarted();
        assertEquals(Loading.class.getName(), toLoading.getComponent().getClassName());
        // The third guide image must exist and be non-empty, which shows the launcher wrote its
        // files before starting Loading.
        assertTrue(new File(FileUtil.getMyFileDirPath(launcher) + "globalguide_photo3.png").length() > 0);
        Loading loading = Robolectric.buildActivity(Loading.class, toLoading).setup().get();
        // The store is read only after all five done flags are true. Reading earlier could find a
        // table not yet filled.
        waitFor(() -> loading.userDone && loading.comDone && loading.industryDone && loading.functionDone && loading.cityDone);
        KeyValueStore store = new KeyValueStore(loading);
        // Keys repeat across tables: 1 is a city in city and an industry in industry. So every
        // lookup names its table as well as its key.
        assertEquals("北京", store.getValue("1", "city"));
        assertEquals("计算机/互联网", store.getValue("1", "industry"));
        assertEquals("Java工程师", store.getValue("111", "function"));
        assertEquals("20人以下", store.getValue("101", "comscale"));
        assertEquals("本科", store.getValue("73", "user"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("isskip", Context.MODE_PRIVATE).getBoolean("bCity", false));

        // Next start: all five sets are there, so Loading goes straight to the home screen.
        Loading again = Robolectric.buildActivity(Loading.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A 30 MB download counts as complete once all of it is saved. */
    @Test
    public void largeDownloadReachesTheNextScreen() {
        LoadingActivity launcher = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        nextStarted();
        // The total is set after setup, so it replaces whatever the launcher set. Message what 1
        // then reports 30000000 bytes as obj, equal to the total, and this must count as complete
        // and start Loading.
        launcher.totalSize = 30000000;
        new ProgressHandler(launcher).handleMessage(Message.obtain(null, 1, 30000000));
        assertEquals(Loading.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A first start shows three guide pages; the enter button on the last opens the home screen. */
    @Test
    public void guidePagesLeadToTheHomeScreen() {
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        ViewPager pager = (ViewPager) loading.findViewById(R.id.viewpaper);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 2 is the last of three. Moving the pager there must be recorded in selectedPage
        // before the enter button on that page is used.
        pager.setCurrentItem(2);
        assertEquals(2, loading.selectedPage);
        loading.guideViews.get(2).findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
