/*
 * Checks the job-application record screen on a user created through StandIn. The first test
 * creates a resume, applies with it to job 5, and then expects the row for that job to open the
 * job screen with id 5. The second test expects a user with no applications to get a toast and
 * have the screen close before any adapter is set. The third fails the route ending in
 * "/userid_job" and waits for the network-error toast.
 */
package com.belrevik.xuyaoren.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.center.StandIn;
import com.belrevik.xuyaoren.searchjob.JobContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskRecordTest extends AppTestSupport {
    @Test
    public void applicationsListTheJobsAndOpenThem() throws Exception {
        // Each test starts from a new user, so the record holds only the application made here.
        StandIn.newUser("ar");
        StandIn.newResume("申请简历");
        // Reads the id of the first, and only, resume of the user to use as eid in the
        // application.
        String eid = StandIn.post("?c=resume_list").getJSONArray("list").getJSONObject(0).getString("id");
        StandIn.post("?m=job&c=apply", "jobid", "5", "eid", eid);
        // The title extra becomes the screen heading checked below.
        AskRecord record = Robolectric.buildActivity(AskRecord.class, new Intent().putExtra("title", "我的申请")).setup().get();
        waitFor(() -> record.listView.getAdapter() != null);
        assertEquals("我的申请", ((TextView) record.findViewById(R.id.ask_record_title)).getText().toString());
        View row = record.listView.getAdapter().getView(0, null, record.listView);
        assertEquals("客户经理", ((TextView) row.findViewById(R.id.ask_record_item_title)).getText().toString());
        assertEquals("金桥银行股份有限公司", ((TextView) row.findViewById(R.id.ask_record_item_company)).getText().toString());
        // An application the company has not yet seen shows the unread status.
        assertEquals("未阅", ((TextView) row.findViewById(R.id.ask_record_item_status)).getText().toString());
        record.listView.performItemClick(row, 0, 0);
        Intent job = shadowOf(record).getNextStartedActivity();
        assertEquals(JobContent.class.getName(), job.getComponent().getClassName());
        // The row opens JobContent with the applied job's id, "5", as its id extra.
        assertEquals("5", job.getStringExtra("id"));
    }

    @Test
    public void noApplicationsToastsAndCloses() throws Exception {
        StandIn.newUser("ar");
        AskRecord record = Robolectric.buildActivity(AskRecord.class).setup().get();
        // With nothing to list, the screen finishes itself.
        waitFor(record::isFinishing);
        assertEquals("您没有申请职位", ShadowToast.getTextOfLatestToast());
        // The adapter is never set on this path, so the list stays empty.
        assertTrue(record.listView.getAdapter() == null);
    }

    @Test
    public void aFailingApplicationsLoadIsTold() throws Exception {
        StandIn.newUser("ar");
        // The screen is built inside the failing-route block, so its load hits the failure. The
        // wait must also finish inside that block.
        withRouteDown("/userid_job", () -> {
            Robolectric.buildActivity(AskRecord.class).setup();
            waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
