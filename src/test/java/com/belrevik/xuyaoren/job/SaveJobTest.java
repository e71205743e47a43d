/*
 * Follows a favourite from the job detail into the favourites list. A logged-in user favourites
 * job 9 in JobContent. SaveJob must then list it with its title, its company and the unread
 * status, and its row must reopen JobContent for id 9. A second test makes the favourites route
 * fail and waits for the network-error toast.
 */
package com.belrevik.xuyaoren.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.searchjob.JobContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveJobTest extends AppTestSupport {
    /**
     * Returns the text of the row's TextView with that id, as a plain string.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A job favourited in the job detail is listed in "my favourites", unread; its row opens the job. */
    @Test
    public void favouritedJobIsListed() {
        loginAsTestUser();
        JobContent job = Robolectric.buildActivity(JobContent.class, new Intent().putExtra("id", "9")).setup().get();
        // The detail loads asynchronously, so the favourite tab is clicked only after the job name
        // has appeared.
        waitFor(() -> "市场专员".equals(((TextView) job.findViewById(R.id.job_name_text)).getText().toString()));
        job.findViewById(R.id.tab_one_layout).performClick();
        // String.valueOf turns a missing toast into the text "null", so contains never throws
        // while the test waits.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("收藏"));

        SaveJob saved = Robolectric.buildActivity(SaveJob.class, new Intent().putExtra("title", "我的收藏")).setup().get();
        waitFor(() -> saved.listView.getAdapter() != null);
        assertEquals("我的收藏", ((TextView) saved.findViewById(R.id.save_job_title)).getText().toString());
        // The list can hold other favourites, so the row is found by job id 9. If job 9 is absent,
        // get runs past the end and the test fails with an index error.
        int position = 0;
        while (!"9".equals(((JobItem) saved.jobs.get(position)).getId())) {
            position++;
        }
        View row = saved.listView.getAdapter().getView(position, null, saved.listView);
        assertEquals("市场专员", text(row, R.id.job_title));
        assertEquals("明光教育科技有限公司", text(row, R.id.job_company));
        assertEquals("未阅", text(row, R.id.job_status));
        saved.listView.performItemClick(row, position, position);
        Intent next = shadowOf(saved).getNextStartedActivity();
        assertEquals(JobContent.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("id"));
    }

    @Test
    public void aFailingFavouritesLoadIsTold() {
        loginAsTestUser();
        withRouteDown("job/favlist", () -> {
            Robolectric.buildActivity(SaveJob.class).setup();
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
