/*
 * Robolectric tests for the resume sections. Each list screen adds, views and deletes an entry,
 * the edit forms validate and save, and the intention form creates or edits a resume. Failing
 * routes must close loading dialogs and keep list views in step with their rows. All tests work on
 * one resume, created once in the @Before through call, a direct post to the server as uid 1. The
 * view helpers read rows as joined text and find a screen's ListView, and pick writes a choice
 * into the preferences file a picker screen would fill.
 */
package com.belrevik.xuyaoren.createresume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.resume.ResumeCenter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumeEditTest extends AppTestSupport {
    /** A resume of the test user made for these tests, so the seeded ones stay as they are. */
    private static String eid;

    @Before
    public void login() throws Exception {
        loginAsTestUser();
        // The resume is made only while eid is still null, so later tests reuse the first one; the
        // timestamped name lets resumeId find it among the user's other resumes.
        if (eid == null) {
            String name = "sections" + System.nanoTime();
            call("savepurpose", "name=" + name + "&hy=1&job_classid=111&provinceid=1&salary=51&type=21&report=31");
            eid = resumeId(name);
        }
    }

    /** Posts to the stand-in as the test user (by uid). */
    private static JSONObject call(String c, String form) throws Exception {
        // Unlike StandIn.post, this sends uid=1 instead of desname and desword, and it appends
        // form as given, without URL encoding, so callers pass values with no & or =.
        HttpURLConnection http = (HttpURLConnection) new URL("http://www.jobsite.example/api/app/index.php?c=" + c).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("uid=1&" + form).getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String resumeId(String name) throws Exception {
        // The first resume whose name matches wins; an unknown name ends the test with an
        // AssertionError.
        JSONArray list = call("resume_list", "").getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("name").equals(name)) {
                return list.getJSONObject(i).getString("id");
            }
        }
        throw new AssertionError("no resume " + name);
    }

    private static void pick(String file, String key, String id) {
        // commit writes synchronously, so a screen built next already reads the choice.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, id).commit();
    }

    /** The text of every row the list shows, one line a row. */
    private static String shown(ListView list) {
        StringBuilder text = new StringBuilder();
        // A list with no adapter yields an empty string; each row ends with a newline, so
        // contains(name + "\n") matches a row whose text ends with the name.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            text.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return text.toString();
    }

    private static String texts(View v) {
        // Gives the text of a view tree in depth-first order with no separator: a row with
        // TextViews a and b gives ab.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return text.toString();
    }

    private static ListView listView(View v) {
        // Children are searched before the view itself, so the first ListView in depth-first order
        // is returned, or null when there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    private static void clickRow(ListView list, String name, int option) {
        String[] rows = shown(list).split("\n");
        // A row matches only if its whole text equals name; option is the position in the row's
        // item menu, which section uses as 1 to view and 0 to delete.
        int position = Arrays.asList(rows).indexOf(name);
        list.performItemClick(null, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    /**
     * A section's list: add opens the empty edit screen, dates come from the pickers, the save
     * shows in the list; a row's view opens the edit screen with the entry, its delete removes it.
     */
    private void section(Class<? extends Activity> listClass, int add, int[] dates, BiConsumer<Activity, String> fill, int save, String nameExtra) throws Exception {
        // A fresh name keeps this run's entry apart from rows already on the resume.
        String name = "n" + System.nanoTime();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(listClass,
                new Intent().putExtra("eid", eid).putExtra("title", "section")).setup();
        Activity screen = controller.get();
        ListView list = listView(screen.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null);
        screen.findViewById(add).performClick();
        Intent addIntent = shadowOf(screen).getNextStartedActivity();
        // Stopping the list before the edit screen lets restart().resume() below replay a return
        // to it, which reloads the rows.
        controller.pause().stop();
        // Robolectric only records started activities, so the edit screen is built from the
        // captured Intent.
        Activity edit = Robolectric.buildActivity(Class.forName(addIntent.getComponent().getClassName()).asSubclass(Activity.class), addIntent).setup().get();
        for (int date : dates) {
            edit.findViewById(date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months start at zero, so 0 is January; the positive button sets the date,
            // and the looper is idled so the posted work runs.
            picker.updateDate(2015, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        fill.accept(edit, name);
        edit.findViewById(save).performClick();
        // The save is asynchronous: the screen finishes only after the server replies.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        controller.restart().resume();
        waitFor(() -> shown(list).contains(name + "\n"));

        // The view option must reopen the same edit class, with the entry's name in the extra this
        // section uses.
        clickRow(list, name, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(addIntent.getComponent(), view.getComponent());
        assertEquals(name, view.getStringExtra(nameExtra));
        if (dates.length > 0) {
            // sdate holds seconds since the epoch, hence the multiply by 1000; java.sql.Date
            // prints it as yyyy-MM-dd in the default time zone.
            assertEquals("2015-01-01", new java.sql.Date(Long.parseLong(view.getStringExtra("sdate")) * 1000).toString());
        }

        clickRow(list, name, 0);
        // Delete asks for confirmation; the row must then leave the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !shown(list).contains(name + "\n"));
    }

    @Test
    public void workSection() throws Exception {
        section(WorkExpList.class, R.id.addLayout, new int[] {R.id.startDate, R.id.endDate}, (a, name) -> {
            WorkExp e = (WorkExp) a;
            e.nameEdit.setText(name);
            e.departmentEdit.setText("dev");
            e.titleEdit.setText("engineer");
            e.contentEdit.setText("apis");
        }, R.id.editButton, "name");
    }

    @Test
    public void trainingSection() throws Exception {
        section(TrainExpList.class, R.id.addLayout, new int[] {R.id.startDate, R.id.endDate}, (a, name) -> {
            TrainExp e = (TrainExp) a;
            e.nameEdit.setText(name);
            e.titleEdit.setText("android");
            e.contentEdit.setText("three months");
        }, R.id.editButton, "name");
    }

    @Test
    public void educationSection() throws Exception {
        section(EduExpList.class, R.id.add_exp_layout, new int[] {R.id.start_date_layout, R.id.end_date_layout}, (a, name) -> {
            EduExp e = (EduExp) a;
            e.schoolInput.setText(name);
            e.specialtyInput.setText("cs");
            e.extraInput.setText("bachelor");
            e.contentInput.setText("courses");
        }, R.id.save_edit, "name");
    }

    @Test
    public void certificateSection() throws Exception {
        section(CertExpList.class, R.id.add_exp_layout, new int[] {R.id.start_date_layout, R.id.end_date_layout}, (a, name) -> {
            CertExp e = (CertExp) a;
            e.nameInput.setText(name);
            e.titleInput.setText("ministry");
            e.contentInput.setText("level two");
        }, R.id.save_edit, "name");
    }

    @Test
    public void projectSection() throws Exception {
        section(ProjectExpList.class, R.id.btn_add_experience, new int[] {R.id.startDateLayout, R.id.endDateLayout}, (a, name) -> {
            ProjectExp e = (ProjectExp) a;
            e.nameInput.setText(name);
            e.environmentInput.setText("android");
            e.remarkInput.setText("lead");
            e.contentInput.setText("an app");
        }, R.id.saveButton, "name");
    }

    @Test
    public void otherSection() throws Exception {
        // This section has no dates, and its entry is keyed by its title rather than a name.
        section(OtherExpList.class, R.id.addLayout, new int[0], (a, name) -> {
            OtherExp e = (OtherExp) a;
            e.titleInput.setText(name);
            e.contentInput.setText("running");
        }, R.id.saveButton, "title");
    }

    /** Skills: the kind and the level come from the UserInfo pickers. */
    @Test
    public void skills() throws Exception {
        section(SkillList.class, R.id.addLayout, new int[0], (a, name) -> {
            // The picks are written after the form exists, as returning from the UserInfo pickers
            // would write them.
            pick("user_skill", "user_skillid", "62");
            pick("user_ing", "user_ingid", "41");
            ((Skill) a).nameInput.setText(name);
            ((Skill) a).durationInput.setText("3");
        }, R.id.btn_save, "name");
    }

    /** An edit saves only what its own form picked: picks of a saved or a left form never stand in. */
    @Test
    public void anEditedSkillKeepsItsOwnKindAndLevel() throws Exception {
        String name = "k" + System.nanoTime();
        // Two skills with different kinds and levels; the second one leaves its picks in the
        // preferences afterwards.
        String[][] added = {{name, "61", "41"}, {name + "b", "62", "42"}};
        for (String[] skill : added) {
            Skill form = Robolectric.buildActivity(Skill.class, new Intent().putExtra("id", "").putExtra("eid", eid)).setup().get();
            pick("user_skill", "user_skillid", skill[1]);
            pick("user_ing", "user_ingid", skill[2]);
            form.nameInput.setText(skill[0]);
            form.durationInput.setText("3");
            form.findViewById(R.id.btn_save).performClick();
            waitFor(form::isFinishing);
        }
        JSONObject first = skillNamed(name);
        // The edit Intent carries the first skill's own kind 61 and level 41 as extras.
        Intent edit = new Intent().putExtra("id", first.getString("id")).putExtra("eid", eid).putExtra("skilltype", "61")
                .putExtra("ing", "41").putExtra("name", name).putExtra("longtime", "3");
        Skill form = Robolectric.buildActivity(Skill.class, edit).setup().get();
        form.nameInput.setText(name + "x");
        // Saving the edit with no pick of its own must be refused, not filled from the second
        // skill's leftover picks.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请将信息填写完全", ShadowToast.getTextOfLatestToast());
        // Picks made on a form that is then left with back must not carry over to the next form.
        pick("user_skill", "user_skillid", "63");
        pick("user_ing", "user_ingid", "43");
        form.findViewById(R.id.btn_back).performClick();
        // Reset so the assert reads the toast from the new form's save.
        ShadowToast.reset();
        Robolectric.buildActivity(Skill.class, edit).setup().get().findViewById(R.id.btn_save).performClick();
        assertEquals("请将信息填写完全", ShadowToast.getTextOfLatestToast());
        JSONObject kept = skillNamed(name);
        // The stored skill still has its first kind and level, so neither refused save reached the
        // server.
        assertEquals("61:41", kept.getString("skill") + ":" + kept.getString("ing"));
    }

    private static JSONObject skillNamed(String name) throws Exception {
        // Reads the resume's skills straight from the server; a missing name fails the test.
        JSONArray rows = call("getskill", "eid=" + eid).getJSONArray("list");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("name").equals(name)) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no skill " + name);
    }

    @Test
    public void aMissingFieldToasts() {
        // Empty sdate and edate with only the name filled leave the form incomplete, so it must
        // toast and stay open.
        WorkExp exp = Robolectric.buildActivity(WorkExp.class, new Intent().putExtra("id", "").putExtra("eid", eid)
                .putExtra("sdate", "").putExtra("edate", "")).setup().get();
        exp.nameEdit.setText("company");
        exp.findViewById(R.id.editButton).performClick();
        assertEquals("请将信息填写完全", ShadowToast.getTextOfLatestToast());
        assertFalse(exp.isFinishing());
    }

    /** The eight rows open the sections of the resume the screen was started for. */
    @Test
    public void modificationOpensTheSections() {
        Modification screen = Robolectric.buildActivity(Modification.class, new Intent().putExtra("id", "1").putExtra("title", "Java")).setup().get();
        int[] rows = {R.id.purposeItem, R.id.skillItem, R.id.workItem, R.id.projectItem, R.id.eduItem, R.id.trainItem, R.id.certItem, R.id.otherItem};
        Class<?>[] screens = {Purpose.class, SkillList.class, WorkExpList.class, ProjectExpList.class, EduExpList.class,
                TrainExpList.class, CertExpList.class, OtherExpList.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The intention row passes the resume as id, and every other row passes it as eid.
            assertEquals("1", next.getStringExtra(i == 0 ? "id" : "eid"));
        }
        // next keeps the last Intent, the one from the other-info row, and its title extra is
        // checked.
        assertEquals("其他信息", next.getStringExtra("title"));
    }

    /** Without an id the intention creates a resume and returns to the centre; with one it is loaded and saved. */
    @Test
    public void intentionCreatesAResumeAndEditsIt() throws Exception {
        // Every choice the intention form needs is picked up front, and setItems supplies the job
        // classes, which are saved below joined as 111,112.
        pick("industry", "industryid", "2");
        pick("city", "provinceid", "2");
        pick("city", "cityid", "201");
        pick("user_salary", "user_salaryid", "52");
        pick("user_type", "user_typeid", "21");
        pick("user_report", "user_reportid", "31");
        ((MyApplication) RuntimeEnvironment.getApplication()).setItems(new ArrayList<>(Arrays.asList("111", "112")));
        ActivityController<Purpose> create = Robolectric.buildActivity(Purpose.class, new Intent().putExtra("title", "t")).setup();
        String name = "intention" + System.nanoTime();
        create.get().purposeInput.setText(name);
        create.get().findViewById(R.id.btn_save).performClick();
        waitFor(create.get()::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Without an id, the save starts ResumeCenter.
        assertEquals(ResumeCenter.class.getName(), shadowOf(create.get()).getNextStartedActivity().getComponent().getClassName());
        create.destroy();

        String id = resumeId(name);
        // A salary picked after the resume exists must win over the loaded one when the edit is
        // saved.
        pick("user_salary", "user_salaryid", "54");
        Purpose edit = Robolectric.buildActivity(Purpose.class, new Intent().putExtra("id", id).putExtra("purpose", name)).setup().get();
        // The save waits until intention is loaded, so the saved name comes from the loaded
        // resume.
        waitFor(() -> edit.intention != null);
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        JSONObject saved = call("getpurpose", "eid=" + id);
        assertEquals(name, saved.getString("name"));
        assertEquals("54", saved.getString("salary"));
        assertEquals("2", saved.getString("hy"));
        assertEquals("111,112", saved.getString("job_classid"));
        assertEquals("201", saved.getString("cityid"));
    }

    /** A save the server fails closes the loading dialog on every edit screen. */
    @Test
    public void aFailingSaveClosesTheLoadingDialog() {
        // Each row holds the form class, the route taken down and the save button's id.
        Object[][] forms = {{WorkExp.class, "/savework", R.id.editButton}, {TrainExp.class, "/savetraining", R.id.editButton},
                {EduExp.class, "/saveedu", R.id.save_edit}, {CertExp.class, "/savecert", R.id.save_edit}, {ProjectExp.class, "/saveproject", R.id.saveButton},
                {OtherExp.class, "/saveother", R.id.saveButton}, {Skill.class, "/saveskill", R.id.btn_save}, {Purpose.class, "/savepurpose", R.id.btn_save}};
        StringBuilder stuck = new StringBuilder();
        for (Object[] form : forms) {
            withRouteDown((String) form[1], () -> {
                // The intention form gets no extras, so it saves in create mode; the others get an
                // empty id for a new entry on the shared resume.
                Intent intent = form[0] == Purpose.class ? new Intent() : new Intent().putExtra("id", "").putExtra("eid", eid).putExtra("sdate", "").putExtra("edate", "");
                Activity screen = Robolectric.buildActivity(((Class<?>) form[0]).asSubclass(Activity.class), intent).setup().get();
                // The skill picks are set for every form; Skill needs them to pass its check.
                pick("user_skill", "user_skillid", "62");
                pick("user_ing", "user_ingid", "41");
                fillBlanks(screen.getWindow().getDecorView());
                // Clearing the dialogs makes the latest one the dialog the save opens.
                ShadowDialog.reset();
                screen.findViewById((Integer) form[2]).performClick();
                settle(1000);
                // Having no dialog at all also counts as stuck; failing routes are gathered so one
                // run names them all.
                if (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().isShowing()) {
                    stuck.append(form[1]).append(' ');
                }
            });
        }
        assertEquals("", stuck.toString());
    }

    private static void fillBlanks(View v) {
        // Children first, then the view itself: every empty TextView, EditText included, gets a
        // text that also reads as a date, so no form stops at its completeness check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            fillBlanks(((ViewGroup) v).getChildAt(i));
        }
        if (v instanceof TextView && ((TextView) v).getText().length() == 0) {
            ((TextView) v).setText("2015-01-01");
        }
    }

    @Test
    public void aFailingIntentionLoadClosesTheLoadingDialog() {
        withRouteDown("/getpurpose", () -> {
            // With an id, the form loads the resume first; with the load route down, its dialog
            // must still close.
            Purpose edit = Robolectric.buildActivity(Purpose.class, new Intent().putExtra("id", eid)).setup().get();
            waitFor(() -> !edit.loadingDialog.isShowing());
        });
    }

    /** Back on a list, and after a delete, a failed reload leaves the list view and its rows agreeing; a failed delete toasts. */
    @Test
    public void aFailedReloadKeepsTheShownRows() throws Exception {
        // Each row holds a section's list class and the suffix for its save and get routes.
        Object[][] lists = {{WorkExpList.class, "work"}, {TrainExpList.class, "training"}, {EduExpList.class, "edu"}, {CertExpList.class, "cert"},
                {ProjectExpList.class, "project"}, {OtherExpList.class, "other"}, {SkillList.class, "skill"}};
        for (Object[] l : lists) {
            // Saves one entry directly so the list has a row to delete; name and title are both
            // sent because the sections key by either one.
            call("save" + l[1], "eid=" + eid + "&name=r&title=r");
            ActivityController<? extends Activity> c = Robolectric.buildActivity(((Class<?>) l[0]).asSubclass(Activity.class), new Intent().putExtra("eid", eid)).setup();
            ListView list = listView(c.get().getWindow().getDecorView());
            waitFor(() -> list.getCount() > 0);
            c.pause().stop();
            Runnable delete = () -> {
                // Delete flow: tap row 0, choose option 0, then confirm.
                list.performItemClick(null, 0, 0);
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            };
            withRouteDown("/get" + l[1], () -> {
                ShadowToast.reset();
                // Returning to the list reloads it against the downed get route, and its toast
                // ends the wait.
                c.restart().resume();
                waitFor(() -> ShadowToast.shownToastCount() > 0);
                // The ListView count must equal the adapter count, so the failed reload left them
                // in step.
                assertEquals(l[0] + " back", list.getCount(), list.getAdapter().getCount());
                // The delete succeeds but its reload fails, which gives the second toast.
                delete.run();
                waitFor(() -> ShadowToast.shownToastCount() > 1);
                assertEquals(l[0] + " delete", list.getCount(), list.getAdapter().getCount());
            });
            // Toasts are counted on from the reset above, so the failed delete's toast is the
            // third.
            withRouteDown("/del_resume", () -> {
                delete.run();
                waitFor(() -> ShadowToast.shownToastCount() > 2);
            });
        }
    }
}
