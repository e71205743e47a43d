/*
 * Tests the resume centre and the resume preview screen against users and resumes created through
 * StandIn. The centre shows a grid of actions. Actions 0, 1, 2 and 5 open
 * ResumeListFragment.dialog, a static dialog listing the user's resumes, and the tapped row picks
 * the resume to act on. Actions 3 and 4 act on the first resume directly. The tests then check the
 * toast, the started intent or the server's resume list that each action produces. The preview
 * tests cover the section lists, the labels the preview takes from the KeyValueStore, blanked
 * periods on recycled rows, and the failure path of every server call.
 */
package com.belrevik.xuyaoren.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.center.StandIn;
import com.belrevik.xuyaoren.createresume.Modification;
import com.belrevik.xuyaoren.createresume.Purpose;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumeCenterTest extends AppTestSupport {
    /**
     * The grid only exists once the resume list has loaded, so returning after it appears means
     * the centre is ready for act.
     */
    static ResumeCenter open() {
        ResumeCenter center = Robolectric.buildActivity(ResumeCenter.class).setup().get();
        waitFor(() -> center.findViewById(R.id.resume_grid) != null);
        return center;
    }

    /** Taps the grid action, then the row of the resume dialog that the action opens. */
    static void act(ResumeCenter center, int action, int row) {
        GridView grid = center.findViewById(R.id.resume_grid);
        grid.performItemClick(null, action, action);
        // The dialog is a static field of ResumeListFragment, so it outlives a single centre and
        // may still hold one from an earlier call.
        waitFor(() -> ResumeListFragment.dialog != null && ResumeListFragment.dialog.isShowing());
        ListView list = ResumeListFragment.dialog.findViewById(R.id.resumelist);
        list.performItemClick(null, row, row);
    }

    /**
     * Peeks without consuming, so a later getNextStartedActivity still returns the same intent.
     */
    static String startedClass(ResumeCenter center) {
        return shadowOf(center).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void resumeCentreActions() throws Exception {
        StandIn.newUser("rc");
        StandIn.newResume("甲简历");
        StandIn.newResume("乙简历");
        ResumeCenter center = open();
        // With two resumes, the title shows the first one created.
        assertEquals("甲简历", ((TextView) center.findViewById(R.id.title)).getText().toString());
        center.findViewById(R.id.button_resume_add_intention).performClick();
        assertEquals(Purpose.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        act(center, 0, 0);
        waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // Making the second resume the default leaves defaults "0" on the first and "1" on the
        // second in the list fetched next.
        act(center, 1, 1);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray resumes = StandIn.post("?c=resume_list").getJSONArray("list");
        assertEquals("0", resumes.getJSONObject(0).getString("defaults"));
        assertEquals("1", resumes.getJSONObject(1).getString("defaults"));

        act(center, 2, 0);
        Intent modify = shadowOf(center).getNextStartedActivity();
        assertEquals(Modification.class.getName(), modify.getComponent().getClassName());
        // The modify screen receives the chosen resume's title and id, taken from the first row.
        assertEquals("甲简历", modify.getStringExtra("title"));
        assertEquals(resumes.getJSONObject(0).getString("id"), modify.getStringExtra("id"));
        // Closes the list dialog, because the grid actions that follow open no dialog.
        ResumeListFragment.dialog.findViewById(R.id.cancel).performClick();

        ((GridView) center.findViewById(R.id.resume_grid)).performItemClick(null, 3, 3);
        // Position 3 previews the first resume without asking which one.
        Intent preview = shadowOf(center).getNextStartedActivity();
        assertEquals(ResumeContent.class.getName(), preview.getComponent().getClassName());
        assertEquals(resumes.getJSONObject(0).getString("id"), preview.getStringExtra("id"));
        ((GridView) center.findViewById(R.id.resume_grid)).performItemClick(null, 4, 4);
        assertEquals(Purpose.class.getName(), startedClass(center));
        // Position 4 opens Purpose for the same first resume.
        assertEquals(resumes.getJSONObject(0).getString("id"), shadowOf(center).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aResumeDeletedIsGoneFromTheCentre() throws Exception {
        StandIn.newUser("rd");
        StandIn.newResume("甲简历");
        StandIn.newResume("乙简历");
        ResumeCenter center = open();
        act(center, 5, 0);
        // Deleting asks for confirmation, which the neutral button gives. The centre then finishes
        // and the list dialog is dismissed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(center::isFinishing);
        assertFalse(ResumeListFragment.dialog.isShowing());

        ResumeCenter again = open();
        assertEquals("乙简历", ((TextView) again.findViewById(R.id.title)).getText().toString());
        // resumeData is static and reloaded by the new centre, so after the delete it holds the
        // remaining resume only.
        assertEquals(1, ResumeCenter.resumeData.size());
    }

    @Test
    public void noResumeOffersToCreateOne() throws Exception {
        StandIn.newUser("rn");
        ResumeCenter center = Robolectric.buildActivity(ResumeCenter.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With no resume, an alert appears. Its negative button starts Purpose and closes the
        // centre.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper before checking the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Purpose.class.getName(), startedClass(center));
        assertTrue(center.isFinishing());
    }

    @Test
    public void previewShowsTheResumeAndFoldsItsSections() {
        loginAsTestUser();
        KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication());
        // Stores labels under the ids the preview looks up, so 53 shows as "5000-8000" in the
        // salary field and 43 and 61 show on the skill row.
        store.replaceAll(Map.of("53", "5000-8000", "61", "计算机", "43", "精通"), "user");
        store.close();
        ResumeContent content = Robolectric.buildActivity(ResumeContent.class,
                new Intent().putExtra("id", "1").putExtra("title", "Java开发简历")).setup().get();
        waitFor(() -> content.findViewById(R.id.content_list_project) != null);
        assertEquals("Java开发简历", ((TextView) content.findViewById(R.id.text_resume_center_title)).getText().toString());
        assertEquals("张伟", ((TextView) content.findViewById(R.id.content_resume_summary_name)).getText().toString());
        assertEquals("5000-8000", ((TextView) content.findViewById(R.id.content_resume_summary_salary)).getText().toString());
        // Each of the seven section lists must have at least one entry and be able to build its
        // first row.
        int[] lists = {R.id.content_list_project, R.id.data_resume_work_experience_list, R.id.data_resume_education_list,
            R.id.data_resume_intention_list, R.id.content_list_description, R.id.content_list_training, R.id.list_certificate};
        for (int id : lists) {
            ListView list = content.findViewById(id);
            assertTrue(list.getAdapter().getCount() > 0);
            assertTrue(list.getAdapter().getView(0, null, list) != null);
        }
        // the skill row: its proficiency (ing 43) as the level, its kind (skill 61) as the category
        ListView skills = content.findViewById(R.id.data_resume_intention_list);
        View skill = skills.getAdapter().getView(0, null, skills);
        assertEquals("精通", ((TextView) skill.findViewById(R.id.skill_level)).getText().toString());
        assertEquals("计算机", ((TextView) skill.findViewById(R.id.skill_cate)).getText().toString());
        View edu = content.findViewById(R.id.data_resume_education_list);
        // Tapping the education header hides its list, and tapping it again shows it.
        content.findViewById(R.id.data_resume_info_education).performClick();
        assertEquals(View.GONE, edu.getVisibility());
        content.findViewById(R.id.data_resume_info_education).performClick();
        assertEquals(View.VISIBLE, edu.getVisibility());
        assertFalse(content.isFinishing());
    }

    @Test
    public void aRecycledRowOfASectionWithoutUsableDatesShowsNoPeriodAndItsOwnFields() throws Exception {
        StandIn.newUser("rp");
        StandIn.newResume("丙简历");
        String eid = StandIn.post("?c=resume_list").getJSONArray("list").getJSONObject(0).getString("id");
        // Each section gets three entries: one with a full date, one with an empty date and one
        // with "x". Only the first has a usable period.
        String[] dates = {"2015-01-01", "", "x"};
        for (String section : new String[] {"work", "project", "edu", "cert", "training"}) {
            for (int i = 0; i < dates.length; i++) {
                // The section name completes the save route, so one loop fills all five sections
                // with entries named 名0 to 名2.
                StandIn.post("?c=save" + section, "eid", eid, "name", "名" + i, "sdate", dates[i], "edate", dates[i]);
            }
        }
        ResumeContent content = Robolectric.buildActivity(ResumeContent.class, new Intent().putExtra("id", eid)).setup().get();
        waitFor(() -> content.findViewById(R.id.content_list_project) != null);
        // Each triple gives the list, the text view for the period in its rows, and the text view
        // for the entry's name.
        int[][] views = {{R.id.content_list_project, R.id.ResumeDATE, R.id.ResumeTitle},
            {R.id.data_resume_work_experience_list, R.id.project_time, R.id.comname_project_info},
            {R.id.data_resume_education_list, R.id.uni_time, R.id.uni_name},
            {R.id.content_list_description, R.id.workcome_time, R.id.post_details},
            {R.id.content_list_training, R.id.reward_time, R.id.rewardsname}};
        for (int[] ids : views) {
            ListView list = content.findViewById(ids[0]);
            // Starts at 1, because entry 0 is the dated one whose row is reused.
            for (int i = 1; i < dates.length; i++) {
                // the row the dated entry showed, recycled as a list view recycles it
                View row = list.getAdapter().getView(i, list.getAdapter().getView(0, null, list), list);
                assertEquals("", ((TextView) row.findViewById(ids[1])).getText().toString());
                assertEquals("名" + i, ((TextView) row.findViewById(ids[2])).getText().toString());
            }
        }
    }

    @Test
    public void aFailingResumeActionOrPreviewIsTold() throws Exception {
        StandIn.newUser("rf");
        StandIn.newResume("甲简历");
        ResumeCenter center = open();
        // Each pair gives a route to fail and the grid action that calls it.
        String[][] actions = {{"/refresh_resume", "0"}, {"/default_resume", "1"}, {"/resume_del", "5"}};
        for (String[] action : actions) {
            withRouteDown(action[0], () -> {
                ShadowToast.reset();
                act(center, Integer.parseInt(action[1]), 0);
                // The delete action only reaches the server after its confirmation.
                if (action[1].equals("5")) {
                    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
                }
                waitFor(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            });
            // Cancels the static dialog so the next action's wait is satisfied only by the dialog
            // that action opens.
            ResumeListFragment.dialog.cancel();
        }
        String eid = StandIn.post("?c=resume_list").getJSONArray("list").getJSONObject(0).getString("id");
        withRouteDown("/resume_detail", () -> {
            ResumeContent content = Robolectric.buildActivity(ResumeContent.class, new Intent().putExtra("id", eid)).setup().get();
            // A failed preview load finishes the screen and dismisses its loading dialog.
            waitFor(content::isFinishing);
            assertFalse(content.loadingDialog.isShowing());
        });
        // The centre is started with an explicit component. Its loading dialog and the resume grid
        // serve as the failing and loaded checks.
        failsTwiceThenLoads("/resume_list", ResumeCenter.class, new Intent(RuntimeEnvironment.getApplication(), ResumeCenter.class),
                "网络异常，请重试", c -> c.loadingDialog.isShowing(), c -> c.findViewById(R.id.resume_grid) != null);
    }
}
