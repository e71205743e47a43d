/*
 * Robolectric tests for the company screens and the area and size pickers. Each screen is started
 * from an Intent and awaited with waitFor until its server data has loaded. It is then checked
 * through its views, the preferences it writes and the Intent it starts next. The two static
 * helpers click a list position and read a TextView of CompanyActivity.
 */
package com.belrevik.xuyaoren.cominfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.searchjob.JobContent;

import java.time.Duration;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CominfoTest extends AppTestSupport {
    /**
     * Builds the row's view from the adapter and passes position as both position and id, so the
     * listener sees what a real tap on that row would give.
     */
    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String text(CompanyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The profile shows the company with its class names; share opens the panel; the jobs row opens CompanyJob. */
    @Test
    public void companyProfile() {
        // The industry, scale and size names asserted below are the ones seeded into this store
        // here.
        KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication());
        store.replaceAll(Map.of("2", "金融/银行"), "industry");
        store.replaceAll(Map.of("222", "国企", "104", "500人以上"), "comscale");
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class,
                new Intent().putExtra("uid", "102")).setup().get();
        // Waiting for the dialog to close as well as for the data keeps the text asserts from
        // running before the views are filled.
        waitFor(() -> activity.companyInfo != null && !activity.loadingDialog.isShowing());
        assertEquals("金桥银行股份有限公司", text(activity, R.id.companyName));
        assertEquals("金融/银行", text(activity, R.id.companyIndustry));
        assertEquals("国企", text(activity, R.id.companyScale));
        assertEquals("500人以上", text(activity, R.id.companySize));
        assertEquals("广州市天河区珠江新城金融大厦", text(activity, R.id.companyAddress));
        activity.findViewById(R.id.rightButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.companyJobsLayout).performClick();
        // Robolectric records started activities instead of launching them, so the Intent is read
        // back and checked for the company uid.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyJob.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("uid"));
    }

    /** A company's jobs, newest first; an empty next page toasts; a row opens the job. */
    @Test
    public void companyJobs() {
        CompanyJob jobs = Robolectric.buildActivity(CompanyJob.class, new Intent().putExtra("uid", "103")).setup().get();
        // Four jobs and a set adapter mean the first page is both loaded and shown.
        waitFor(() -> jobs.jobs.size() == 4 && jobs.listView.getAdapter() != null);
        View row = jobs.listView.getAdapter().getView(1, null, jobs.listView);
        assertEquals("Java工程师", ((TextView) row.findViewById(R.id.jobTitle)).getText().toString());
        assertEquals("人数:1人", ((TextView) row.findViewById(R.id.jobHeadcount)).getText().toString());
        // The footer click asks for the next page; idling the main looper for two seconds lets
        // delayed posts run before the wait for the toast.
        jobs.findViewById(R.id.xlistview_footer_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "没有职位列表".equals(ShadowToast.getTextOfLatestToast()));
        // Clicks position 1 with the row view built above; that job must open with id 12.
        jobs.listView.performItemClick(row, 1, 1);
        Intent next = shadowOf(jobs).getNextStartedActivity();
        assertEquals(JobContent.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
    }

    /** City > TwoCity > ThreeCity writes the three levels to "city_huji" and closes all three. */
    @Test
    public void domicileAreaPicker() {
        City city = Robolectric.buildActivity(City.class, new Intent().putExtra("title", "选择地区")).setup().get();
        waitFor(() -> city.listView.getAdapter() != null);
        click(city.listView, 0);
        // Each level is built from the Intent the previous one recorded, so it carries the extras
        // a real launch would.
        TwoCity two = Robolectric.buildActivity(TwoCity.class, shadowOf(city).getNextStartedActivity()).setup().get();
        waitFor(() -> two.listView.getAdapter() != null);
        click(two.listView, 0);
        ThreeCity three = Robolectric.buildActivity(ThreeCity.class, shadowOf(two).getNextStartedActivity()).setup().get();
        waitFor(() -> three.listView.getAdapter() != null);
        click(three.listView, 0);
        // One tap on the last level must finish all three screens, and the four values land in the
        // one preferences file.
        assertTrue(three.isFinishing() && two.isFinishing() && city.isFinishing());
        SharedPreferences prefs = city.getSharedPreferences("city_huji", Context.MODE_PRIVATE);
        assertEquals("北京", prefs.getString("province", ""));
        assertEquals("101", prefs.getString("cityid", ""));
        assertEquals("朝阳区", prefs.getString("three_city", ""));
        assertEquals("1011", prefs.getString("hujithree_cityid", ""));
    }

    /** ComScale lists the class of its key; a tap writes name and id to that key's file and closes. */
    @Test
    public void companySizePicker() {
        // key names both the preferences file and the entry for the picked name, and keyid names
        // the entry for its id, as the asserts below read them.
        ComScale scale = Robolectric.buildActivity(ComScale.class, new Intent().putExtra("key", "job_mun")
                .putExtra("keyid", "job_munid").putExtra("title", "企业规模")).setup().get();
        waitFor(() -> scale.listView.getAdapter() != null);
        // The class of key job_mun has four entries here; tapping position 1 picks the second.
        assertEquals(4, scale.listView.getAdapter().getCount());
        click(scale.listView, 1);
        SharedPreferences prefs = scale.getSharedPreferences("job_mun", Context.MODE_PRIVATE);
        assertEquals("20-99人", prefs.getString("job_mun", ""));
        assertEquals("102", prefs.getString("job_munid", ""));
        assertTrue(scale.isFinishing());
    }

    /** A failing server closes each loading dialog with the error toast; the next opening loads. */
    @Test
    public void pickersAndCompanyScreensTellAFailingServer() {
        // The arguments are the route that fails, the screen and its Intent, the expected toast, a
        // check that the loading dialog shows and a check that the data arrived.
        failsTwiceThenLoads("public/city", City.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/city", TwoCity.class, new Intent().putExtra("citykey", "1"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/city", ThreeCity.class, new Intent().putExtra("citykey", "101"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/com", ComScale.class, new Intent().putExtra("key", "job_mun"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        // The company screens expect a different toast text from the pickers.
        failsTwiceThenLoads("com/info", CompanyActivity.class, new Intent().putExtra("uid", "102"), "网络异常，请重试",
                s -> s.loadingDialog.isShowing(), s -> s.companyInfo != null);
        failsTwiceThenLoads("com/job", CompanyJob.class, new Intent().putExtra("uid", "103"), "网络异常，请重试",
                s -> s.loadingDialog.isShowing(), s -> !s.jobs.isEmpty());
    }

}
