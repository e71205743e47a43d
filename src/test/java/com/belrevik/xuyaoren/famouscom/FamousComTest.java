/*
 * Drives the FamousCom list screen under Robolectric and checks three things. The loaded companies
 * appear as rows. A footer click whose next page is empty hides the footer and adds nothing. A row
 * tap starts CompanyActivity with that company's uid. The second test passes the list route and
 * its error toast to the shared failure helper.
 */
package com.belrevik.xuyaoren.famouscom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamousComTest extends AppTestSupport {
    /** The famous companies; an empty next page ends loading more; a row opens the profile. */
    @Test
    public void listsFamousCompanies() {
        FamousCom famous = Robolectric.buildActivity(FamousCom.class).setup().get();
        waitFor(() -> famous.companies.size() == 2 && famous.listView.getAdapter() != null);
        // Adapter index 1 is the second of the two loaded companies. Passing a null convertView
        // makes the adapter inflate a fresh row, so its name view can be read.
        View row = famous.listView.getAdapter().getView(1, null, famous.listView);
        assertEquals("星辰软件有限公司", ((TextView) row.findViewById(R.id.famousinfo_nameView)).getText().toString());
        View footer = famous.findViewById(R.id.xlistview_footer_content);
        footer.performClick();
        // Idling the main looper for two seconds runs any work posted to it within that time
        // before the footer's visibility is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> footer.getVisibility() == View.GONE);
        // The count stays at 2 because the empty page appended nothing.
        assertEquals(2, famous.companies.size());
        famous.listView.performItemClick(null, 2, 2);
        android.content.Intent next = shadowOf(famous).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("uid"));
    }

    @Test
    public void aFailingLoadIsToldAndClosesTheDialog() {
        failsTwiceThenLoads("com/famous", FamousCom.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
    }
}
