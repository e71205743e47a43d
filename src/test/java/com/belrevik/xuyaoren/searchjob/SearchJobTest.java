/*
 * Drives the job-search screens under Robolectric against the server the app calls: the search
 * form and its chained pickers, the paged results list, the job detail with favourite, apply and
 * share, the shake screen and the map search. Each test builds an activity and clicks real views.
 * It then follows the Intent started next into the following screen with next(), so a flow moves
 * from form to picker to results to detail. Answers arrive asynchronously, so checks go through
 * waitFor on a state or a toast instead of asserting at once. The later tests repeat these flows
 * under withRouteDown or failsTwiceThenLoads to check the error toast and that a retry works.
 */
package com.belrevik.xuyaoren.searchjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.baidu.mapapi.map.Marker;
import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.ComScale;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.resume.ResumeCenter;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends AppTestSupport {
    /**
     * Builds a fresh row through the adapter, with no recycled view, and passes the position as
     * the row id too, so a listener sees matching view, position and id. The adapter must already
     * be set, or this throws.
     */
    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The id must name a TextView in the activity's current layout; a missing view or a view of
     * another type throws instead of returning an empty string.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls pop started
        // activities in order, and a second call for the same start gets the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on the component name before building anything if the click opened a different
        // screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Reusing the recorded intent gives the new screen the same extras the app put in; setup()
        // then runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void pick(View list, int position) {
        // A picker list gets its adapter only after its data loads, so clicking earlier would hit
        // a null adapter.
        waitFor(() -> ((ListView) list).getAdapter() != null);
        click((ListView) list, position);
    }

    static void toast(String expected) {
        // Polls the latest toast, so an earlier toast with the same text would pass at once; the
        // failure loops call ShadowToast.reset() first for this reason.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JobContent job(String id) {
        JobContent job = Robolectric.buildActivity(JobContent.class, new Intent().putExtra("id", id)).setup().get();
        // Returns only after jobDetail is set and the loading dialog is gone, so callers click and
        // read a loaded screen.
        waitFor(() -> job.jobDetail != null && !job.loadingDialog.isShowing());
        return job;
    }

    /** The pickers write their choice, the form shows it, Search opens the matching results. */
    @Test
    public void searchFormPickers() {
        // The controller is kept so the form can be paused and resumed after the pickers have
        // written their choices.
        ActivityController<JobSearch> controller = Robolectric.buildActivity(JobSearch.class).setup();
        JobSearch form = controller.get();
        form.findViewById(R.id.industry_layout).performClick();
        // Each next() consumes the intent started by the click before it, so the order of clicks
        // and next() calls must match.
        pick(next(form, Industry.class).listView, 0);
        form.findViewById(R.id.job_city_layout).performClick();
        City city = next(form, City.class);
        // City picking chains three screens, each started from the one picked on; position 1 on
        // the third level is the choice that later reaches the results as three_cityid "1012".
        pick(city.listView, 0);
        TwoCity twoCity = next(city, TwoCity.class);
        pick(twoCity.listView, 0);
        ThreeCity threeCity = next(twoCity, ThreeCity.class);
        pick(threeCity.listView, 1);
        // After the third-level pick all three city screens must be finishing, which returns
        // control to the form.
        assertTrue(city.isFinishing() && twoCity.isFinishing() && threeCity.isFinishing());
        form.findViewById(R.id.function_layout).performClick();
        Function function = next(form, Function.class);
        pick(function.listView, 0);
        TwoFunction twoFunction = next(function, TwoFunction.class);
        pick(twoFunction.listView, 0);
        pick(next(twoFunction, ThreeFuction.class).listView, 0);
        form.findViewById(R.id.salary_layout).performClick();
        // The salary field opens ComScale, whose list sits under cityListView; row 3 is the choice
        // that later reaches the results as salary "114".
        pick(next(form, ComScale.class).findViewById(R.id.cityListView), 3);
        // The label checks run only after the form is paused and resumed, the point at which it is
        // expected to show the picked values.
        controller.pause().resume();
        // Each picked label is expected with two trailing spaces.
        assertEquals("计算机/互联网  ", text(form, R.id.industry_text));
        assertEquals("北京北京市海淀区  ", text(form, R.id.city_text));
        assertEquals("技术软件开发Java工程师  ", text(form, R.id.function_text));
        assertEquals("8000以上  ", text(form, R.id.salary_text));
        form.findViewById(R.id.ad_search_button).performClick();
        // The results screen receives the chosen codes as intent extras, checked here through the
        // city and salary ones.
        SERP serp = next(form, SERP.class);
        assertEquals("1012", serp.getIntent().getStringExtra("three_cityid"));
        assertEquals("114", serp.getIntent().getStringExtra("salary"));
        waitFor(() -> serp.listView.getAdapter() != null);
        // With all four filters set, only job "1" is expected to match.
        assertEquals(1, serp.jobs.size());
        assertEquals("1", ((JobListing) serp.jobs.get(0)).getId());
    }

    /** The search icon sends the keyword alone; the filter popup opens the shake and map screens. */
    @Test
    public void keywordSearchAndFilterPopup() {
        JobSearch form = Robolectric.buildActivity(JobSearch.class).setup().get();
        ((TextView) form.findViewById(R.id.search_input_above_divide)).setText("Java");
        form.findViewById(R.id.search_icon_above_divide).performClick();
        // The icon starts the results with the typed keyword and an empty hy extra, so no industry
        // code goes with it.
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals("Java", search.getStringExtra("keyword"));
        assertEquals("", search.getStringExtra("hy"));
        // The popup is opened again before each choice, and each choice is checked through the
        // intent it started.
        form.findViewById(R.id.filter_button).performClick();
        form.filterPopup.getContentView().findViewById(R.id.simple_filter).performClick();
        assertEquals(ShakeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        form.findViewById(R.id.filter_button).performClick();
        form.filterPopup.getContentView().findViewById(R.id.map_filter).performClick();
        assertEquals(MapSearch.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** All jobs, newest first, 10 a page, the rest on loading more; a row opens the job. */
    @Test
    public void resultsPageByPage() {
        // An empty keyword asks for every job.
        SERP serp = Robolectric.buildActivity(SERP.class, new Intent().putExtra("keyword", "")).setup().get();
        waitFor(() -> serp.listView.getAdapter() != null);
        assertEquals(10, serp.jobs.size());
        View row = serp.listAdapter.getView(0, null, serp.listView);
        assertEquals("Java工程师", ((TextView) row.findViewById(R.id.txtJobTitleDataAdpter)).getText().toString());
        assertEquals("明光教育科技有限公司", ((TextView) row.findViewById(R.id.txtCompanyTitleDataAdpter)).getText().toString());
        // The footer click asks for the next page. Idling the main looper for two seconds runs any
        // work posted with a delay up to that long, before waiting for the list to grow.
        serp.findViewById(R.id.xlistview_footer_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The two remaining jobs bring the total to 12.
        waitFor(() -> serp.jobs.size() == 12);
        // A null view is enough for the item listener; the row at position 1 is expected to carry
        // id "12".
        serp.listView.performItemClick(null, 1, 1);
        Intent next = shadowOf(serp).getNextStartedActivity();
        assertEquals(JobContent.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
    }

    /** Filters that match no job toast and close the results. */
    @Test
    public void searchMatchingNothing() {
        // The hy code "4" matches no job in the data the server returns.
        SERP serp = Robolectric.buildActivity(SERP.class, new Intent().putExtra("hy", "4")).setup().get();
        toast("没有该类型的工作列表");
        // Once the toast is shown, the results screen must have called finish.
        assertTrue(serp.isFinishing());
    }

    /** The detail with its class names; the phone, the company row and share. */
    @Test
    public void jobDetail() {
        // The code-to-name tables go into KeyValueStore before the detail opens, each under its
        // own group key. The detail then shows names for the codes of job "1".
        KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication());
        store.replaceAll(Map.of("1", "计算机/互联网"), "industry");
        store.replaceAll(Map.of("21", "全职"), "user");
        store.replaceAll(Map.of("103", "100-499人", "123", "本科", "133", "3年以上"), "comscale");
        store.replaceAll(Map.of("1", "北京", "101", "北京市", "1012", "海淀区"), "city");
        JobContent job = job("1");
        assertEquals("Java工程师", text(job, R.id.job_name_text));
        assertEquals("星辰软件有限公司", text(job, R.id.company_name_text));
        assertEquals("计算机/互联网", text(job, R.id.industry_text));
        assertEquals("全职", text(job, R.id.jobtype_text));
        assertEquals("100-499人", text(job, R.id.comscale_text));
        assertEquals("本科", text(job, R.id.degree_text));
        assertEquals("3年以上", text(job, R.id.experience_text));
        assertEquals("北京北京市海淀区", text(job, R.id.location_text));
        // The phone button starts an intent whose data is a tel URI built from the job's number.
        job.findViewById(R.id.jobphone_call).performClick();
        assertEquals("tel:13800138001", shadowOf(job).getNextStartedActivity().getDataString());
        // The company row opens CompanyActivity with the publisher's uid "101".
        job.findViewById(R.id.company_layout).performClick();
        Intent company = shadowOf(job).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("101", company.getStringExtra("uid"));
        // Share opens a dialog that itself serves as the click listener for its platform cells.
        job.findViewById(R.id.share_btn).performClick();
        Map<String, Object> shared = new HashMap<>();
        // A plain view carries the platform in its tag, as a platform cell would. The anonymous
        // Platform copies the ShareParams map into shared instead of sending anything.
        View cell = new View(job);
        cell.setTag(new Platform("test") {
            @Override
            public void share(ShareParams params) {
                shared.putAll(params.toMap());
            }
        });
        ((View.OnClickListener) ShadowDialog.getLatestDialog()).onClick(cell);
        // The shared title is the job name, and the text begins with the job description.
        assertEquals("Java工程师", shared.get("title"));
        assertTrue(String.valueOf(shared.get("text")).startsWith("负责后台服务开发"));
    }

    /** Logged out the favourite opens Login; logged in it is saved, and a second time gives 5. */
    @Test
    public void favouriteJob() {
        JobContent job = job("2");
        // Logged out, the favourite tab starts Login instead of saving.
        job.findViewById(R.id.tab_one_layout).performClick();
        assertEquals(Login.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        // The login happens while the detail stays open, and the next click on the same screen
        // must save the favourite.
        loginAsTestUser();
        job.findViewById(R.id.tab_one_layout).performClick();
        toast("收藏成功");
        // Favouriting the same job a second time is refused with a different toast.
        job.findViewById(R.id.tab_one_layout).performClick();
        toast("您已收藏过该职位");
    }

    /** The resume dialog; choosing one applies, and a second application gives 5. */
    @Test
    public void applyForJob() {
        // Logs in before opening, so the apply tab shows the resume dialog instead of Login.
        loginAsTestUser();
        JobContent job = job("3");
        // The same steps run twice: the first application succeeds, and the second, with the same
        // resume on job "3", must be refused.
        for (String expected : new String[] {"申请成功", "您已申请过该职位"}) {
            job.findViewById(R.id.tab_two_layout).performClick();
            // The resume dialog appears only after the resume list loads, so it is awaited before
            // its list is read.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ListView resumes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_resume_listview);
            click(resumes, 0);
            toast(expected);
        }
    }

    /** Logged out apply opens Login; with no resume the dialog's create button opens ResumeCenter. */
    @Test
    public void applyLoggedOutOrWithoutResume() {
        JobContent job = job("4");
        job.findViewById(R.id.tab_two_layout).performClick();
        assertEquals(Login.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        // This account has no resume, so apply shows a create prompt as an AlertDialog instead of
        // the resume list.
        loginAs("101", "starsoft", "123456", 2);
        job.findViewById(R.id.tab_two_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons pass their click through a Handler, so the main looper is idled
        // before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResumeCenter.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());
    }

    /** After the job count, a shake fetches a random job into the list; its row opens the job. */
    @Test
    public void shakeForJob() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the shake screen is built, so it exists when the
        // screen registers its listener during setup.
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        waitFor(() -> shake.shakeDialog != null);
        // The screen's count must hold 12 once shakeDialog is set.
        assertEquals(12, shake.count);
        // One reading goes to every registered listener; the two-second idle lets delayed work
        // from the shake run.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {20f, 0f, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The fetched job must be the only item, and the list must have been made visible.
        waitFor(() -> shake.items.size() == 1 && shake.listView.getVisibility() == View.VISIBLE);
        shake.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(shake).getNextStartedActivity();
        assertEquals(JobContent.class.getName(), next.getComponent().getClassName());
        // The row opens whatever job the list holds, compared by id, since the job is random.
        assertEquals(((JobListing) shake.items.get(0)).getId(), next.getStringExtra("id"));
    }

    /** Map search by industry: a marker per nearby job, its bubble, and the bubble opens the company. */
    @Test
    public void mapSearch() {
        ActivityController<MapSearch> controller = Robolectric.buildActivity(MapSearch.class).setup();
        MapSearch search = controller.get();
        search.findViewById(R.id.industry_layout).performClick();
        pick(next(search, Industry.class).listView, 0);
        // Same pause and resume as on the search form, after which the industry label shows the
        // pick.
        controller.pause().resume();
        assertEquals("计算机/互联网  ", text(search, R.id.industry_text));
        search.findViewById(R.id.ad_search_button).performClick();
        JobMapShow map = next(search, JobMapShow.class);
        // Waits until the map holds exactly one marker and has location data set.
        waitFor(() -> map.baiduMap.getMarkers().size() == 1 && map.baiduMap.getLocationData() != null);
        Marker marker = map.baiduMap.getMarkers().get(0);
        // The marker's longitude is compared within 1e-4.
        assertEquals(116.408, marker.getPosition().longitude, 1e-4);
        // Clicking the marker opens an info window whose view is the job bubble; clicking that
        // window opens the company.
        map.baiduMap.clickMarker(marker);
        View bubble = map.baiduMap.getInfoWindow().getBitmapDescriptor().getView();
        assertEquals("Java工程师", ((TextView) bubble.findViewById(R.id.jobNameView)).getText().toString());
        assertEquals("星辰软件有限公司", ((TextView) bubble.findViewById(R.id.jobCompanyView)).getText().toString());
        map.baiduMap.getInfoWindow().click();
        Intent company = shadowOf(map).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("101", company.getStringExtra("uid"));
    }

    /**
     * A failing server closes the loading dialog of each picker, the results and the detail with the error
     * toast; the next opening loads.
     */
    @Test
    public void pickersResultsAndDetailTellAFailingServer() {
        // Each call gives the route, the screen, its start intent and the toast expected while the
        // route fails. The first check is the state a failure must end, here the loading dialog
        // showing; the second shows that the next opening loaded.
        failsTwiceThenLoads("public/industry", Industry.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/city", City.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        // Second- and third-level pickers need the parent key as an extra: citykey for cities,
        // functionkey for functions.
        failsTwiceThenLoads("public/city", TwoCity.class, new Intent().putExtra("citykey", "1"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/city", ThreeCity.class, new Intent().putExtra("citykey", "101"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/job", Function.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/job", TwoFunction.class, new Intent().putExtra("functionkey", "1"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/job", ThreeFuction.class, new Intent().putExtra("functionkey", "11"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("job/search", SERP.class, new Intent().putExtra("keyword", ""), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        // JobContent reports the failure with a different toast text from the other screens.
        failsTwiceThenLoads("job/info", JobContent.class, new Intent().putExtra("id", "1"), "网络异常，请重试",
                s -> s.loadingDialog.isShowing(), s -> s.jobDetail != null);
    }

    /** A failing server toasts and closes the map; the next opening places the markers. */
    @Test
    public void mapFailingServer() {
        // For the map, the state a failure must end is the screen still running, and a load shows
        // as markers present.
        failsTwiceThenLoads("job/nearby", JobMapShow.class, new Intent().putExtra("hy", "1"), "网络异常，请稍后再试",
                s -> !s.isFinishing(), s -> !s.baiduMap.getMarkers().isEmpty());
    }

    /** A failing server toasts the favourite, twice; the third try saves it. */
    @Test
    public void favouriteFailingServer() {
        loginAsTestUser();
        JobContent job = job("6");
        // Only the favourite request fails here; the detail itself loaded before.
        withRouteDown("job/fav", () -> {
            for (int i = 0; i < 2; i++) {
                // Clearing the last toast makes each pass wait for its own error toast.
                ShadowToast.reset();
                job.findViewById(R.id.tab_one_layout).performClick();
                toast("网络异常，请重试");
            }
        });
        // After the block the route works again, so the third click saves.
        job.findViewById(R.id.tab_one_layout).performClick();
        toast("收藏成功");
    }

    /** A failing resume list toasts, twice; the third try shows the resume dialog. */
    @Test
    public void resumeListFailingServer() {
        loginAsTestUser();
        JobContent job = job("7");
        // Only the resume list request fails, and each of the two clicks must toast; afterwards
        // the dialog must appear.
        withRouteDown("/resume_list", () -> {
            for (int i = 0; i < 2; i++) {
                ShadowToast.reset();
                job.findViewById(R.id.tab_two_layout).performClick();
                toast("网络异常，请重试");
            }
        });
        job.findViewById(R.id.tab_two_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failing application toasts, twice; the third applies. */
    @Test
    public void applyFailingServer() {
        loginAsTestUser();
        JobContent job = job("8");
        // The resume list still loads here, so each pass opens the dialog and picks a resume; only
        // the application request fails.
        withRouteDown("job/apply", () -> {
            for (int i = 0; i < 2; i++) {
                ShadowToast.reset();
                job.findViewById(R.id.tab_two_layout).performClick();
                waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_resume_listview), 0);
                toast("网络异常，请重试");
            }
        });
        job.findViewById(R.id.tab_two_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_resume_listview), 0);
        toast("申请成功");
    }

    /** A failing job count closes the shake screen with a toast, and leaving it then does not crash. */
    @Test
    public void shakeCountFailing() {
        withRouteDown("job/get_jobnum", () -> {
            // The screen finishes on its own and is then paused, stopped and destroyed, all while
            // the route is down. The toast is checked only after that teardown.
            ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class).setup();
            waitFor(() -> controller.get().isFinishing());
            controller.pause().stop().destroy();
            toast("网络异常，请稍后再摇");
        });
    }

    /** A failing random job toasts after a shake, twice; the third shake lists a job. */
    @Test
    public void shakeFailingServer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
        waitFor(() -> shake.shakeDialog != null);
        // Clears the toast, sends one reading and advances two seconds so delayed work from the
        // shake runs.
        Runnable shakeOnce = () -> {
            ShadowToast.reset();
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {20f, 0f, 9.8f}).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        };
        withRouteDown("job/rand_job", () -> {
            for (int i = 0; i < 2; i++) {
                shakeOnce.run();
                toast("网络异常，请稍后再摇");
            }
        });
        // With the route back, one more shake must list a job.
        shakeOnce.run();
        waitFor(() -> shake.items.size() == 1);
    }

    /** A job with an empty latitude is skipped, and the jobs after it still get their markers. */
    @Test
    public void mapSkipsAJobWithoutLatitude() {
        JobMapShow map = Robolectric.buildActivity(JobMapShow.class, new Intent().putExtra("hy", "4")).setup().get();
        // setCity and setEducation carry the two coordinates that addMarkers reads. The first
        // job's empty setEducation value is the missing latitude.
        JobInfo noLatitude = new JobInfo();
        noLatitude.setCity("116.4");
        noLatitude.setEducation("");
        JobInfo placed = new JobInfo();
        placed.setCity("116.4");
        placed.setEducation("39.9");
        map.addMarkers(Arrays.asList(noLatitude, placed), null);
        // Exactly one marker means the empty value was skipped without stopping the loop before
        // the second job.
        assertEquals(1, map.baiduMap.getMarkers().size());
    }
}
