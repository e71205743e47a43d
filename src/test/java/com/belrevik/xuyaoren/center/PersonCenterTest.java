/*
 * Robolectric tests of the personal centre and the screens it opens, all run against the
 * JobSiteServer. Each test either logs in as the seeded user or starts from StandIn.newUser,
 * builds the activity, and waits on the looper for its background load. It then checks fields,
 * toasts and the intents the screen started. Failure cases take single routes down with
 * withRouteDown and expect the network-error toast, a closed loading dialog or a finished screen.
 * The helpers read a TextView's text, take the next started intent and pick a row in an XListView,
 * whose header occupies row 0.
 */
package com.belrevik.xuyaoren.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.cominfo.CompanyActivity;
import com.belrevik.xuyaoren.consult.ConsultList;
import com.belrevik.xuyaoren.job.SaveJob;
import com.belrevik.xuyaoren.liuyan.LiuYanList;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.privateletter.PrivateLetterList;
import com.belrevik.xuyaoren.record.AskRecord;
import com.belrevik.xuyaoren.resume.ResumeCenter;
import com.belrevik.xuyaoren.searchjob.City;
import com.belrevik.xuyaoren.searchjob.JobContent;
import com.belrevik.xuyaoren.userinfo.UserInfo;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest extends AppTestSupport {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the list row of items[index] (the XListView header is row 0) and picks the dialog item. */
    static void pick(android.widget.ListView list, int index, int dialogItem) {
        // Row 0 is the header, so items[2] is clicked at position 3.
        list.performItemClick(null, index + 1, index + 1);
        // The click opens a choice dialog, and dialogItem indexes its entries from 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(dialogItem);
    }

    @Test
    public void personCentreShowsTheAccountAndOpensItsRows() {
        // Without a stored login the centre starts Login instead of loading.
        PersonCenter loggedOut = Robolectric.buildActivity(PersonCenter.class).setup().get();
        assertEquals(Login.class.getName(), next(loggedOut).getComponent().getClassName());

        loginAsTestUser();
        PersonCenter center = Robolectric.buildActivity(PersonCenter.class).setup().get();
        // Both the account reply and the resume reply have to arrive before the fields are read.
        waitFor(() -> center.userInfo != null && center.resumeInfo != null);
        assertEquals(" 用户名：testuser", text(center, R.id.MyLogin_textView));
        assertEquals(" 男", text(center, R.id.gender_textView));
        assertEquals("张伟", text(center, R.id.Name_textView));
        assertEquals("testuser@example.com", text(center, R.id.Email_textView));
        assertEquals("1995-06-15", text(center, R.id.Birth_textView));
        assertEquals("正常状态", text(center, R.id.State_textView));
        assertTrue(text(center, R.id.my_resume_textView).matches("\\d+ 简历数"));
        assertTrue(text(center, R.id.my_apply_textView).matches("\\d+ 申请职位"));
        assertEquals("http://www.jobsite.example/data/photo/1.png", center.resumeInfo.getAvatarUrl());

        // Each row id is paired with the screen its click has to start; next() consumes each
        // intent, so the pairs do not mix.
        Object[][] rows = {{R.id.my_reg_layout, PersonInfo.class}, {R.id.my_apply_layout, AskRecord.class},
            {R.id.my_favorite_layout, SaveJob.class}, {R.id.my_resume_layout, ResumeCenter.class},
            {R.id.password_layout, RePassword.class}, {R.id.my_look_layout, BrowseActivity.class},
            {R.id.my_belook_layout, BeBrowseActivity.class}, {R.id.my_consult_layout, ConsultList.class},
            {R.id.my_liuyan_layout, LiuYanList.class}, {R.id.my_letter_layout, PrivateLetterList.class}};
        for (Object[] row : rows) {
            center.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), next(center).getComponent().getClassName());
        }

        // The title's right button logs out: the stored state turns false and the centre closes.
        center.findViewById(R.id.title_right_btn).performClick();
        assertFalse(center.getSharedPreferences("loginstate", Context.MODE_PRIVATE).getBoolean("state", false));
        assertTrue(center.isFinishing());
    }

    @Test
    public void profileIsSavedAndShownOnTheNextLoad() throws Exception {
        String name = StandIn.newUser("pi");
        KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication());
        // Pairs education id 73 with 本科 in the store's user group, the same pair that is written
        // to the user_edu preferences below.
        store.replaceAll(Map.of("73", "本科"), "user");
        store.close();
        PersonInfo info = Robolectric.buildActivity(PersonInfo.class).setup().get();
        waitFor(() -> info.resume != null);
        assertEquals(name + "@example.com", text(info, R.id.email_edit));

        info.findViewById(R.id.city_edit).performClick();
        assertEquals(City.class.getName(), next(info).getComponent().getClassName());
        info.findViewById(R.id.domicile_edit).performClick();
        assertEquals(com.belrevik.xuyaoren.cominfo.City.class.getName(), next(info).getComponent().getClassName());
        info.findViewById(R.id.edu_button).performClick();
        Intent edu = next(info);
        assertEquals(UserInfo.class.getName(), edu.getComponent().getClassName());
        assertEquals("user_edu", edu.getStringExtra("key"));
        // What the area pickers and the class picker store when a choice is made there.
        info.getSharedPreferences("city", 0).edit().putString("province", "北京").putString("city", "北京市")
                .putString("three_city", "朝阳区").commit();
        info.getSharedPreferences("city_huji", 0).edit().putString("province", "浙江").putString("city", "杭州市").commit();
        info.getSharedPreferences("user_edu", 0).edit().putString("user_edu", "本科").putString("user_eduid", "73").commit();

        ((EditText) info.findViewById(R.id.name_edit)).setText("李娜");
        ((RadioButton) info.findViewById(R.id.female_radio)).setChecked(true);
        info.findViewById(R.id.birthday_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0 here, so 4 is May and the saved date reads 1990-05-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's click reach the birthday button before saving.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) info.findViewById(R.id.phone_edit)).setText("13900000009");
        ((EditText) info.findViewById(R.id.living_edit)).setText("上海路2号");
        info.findViewById(R.id.button_save).performClick();
        waitForToast("保存成功");
        assertTrue(info.isFinishing());

        // A new screen reloads from the server, so these checks show what was saved, not what was
        // typed.
        PersonInfo again = Robolectric.buildActivity(PersonInfo.class).setup().get();
        waitFor(() -> again.resume != null);
        assertEquals("李娜", text(again, R.id.name_edit));
        assertTrue(((RadioButton) again.findViewById(R.id.female_radio)).isChecked());
        assertEquals("1990-05-20", text(again, R.id.birthday_button));
        // The city field shows the third level of the area choice, and the domicile field the
        // second.
        assertEquals("朝阳区", text(again, R.id.city_edit));
        assertEquals("杭州市", text(again, R.id.domicile_edit));
        assertEquals(name + "@example.com", text(again, R.id.email_edit));
        assertEquals("13900000009", text(again, R.id.phone_edit));
        assertEquals("本科", text(again, R.id.edu_button));
        assertEquals("上海路2号", text(again, R.id.living_edit));
    }

    static RePassword submitPassword(String old, String password, String confirm) {
        RePassword screen = Robolectric.buildActivity(RePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.oldpassword_edit)).setText(old);
        ((EditText) screen.findViewById(R.id.newpassword_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.confirmpassword_edit)).setText(confirm);
        screen.findViewById(R.id.submit_button).performClick();
        return screen;
    }

    @Test
    public void passwordChangeLetsTheNewPasswordLogIn() throws Exception {
        String name = StandIn.newUser("pw");
        // A mismatch is caught on the screen without a request, so the toast is checked at once.
        submitPassword("123456", "abc111", "abc222");
        assertEquals("两次输入的密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        RePassword screen = submitPassword("123456", "abc111", "abc111");
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // error 1 is the success code, so the new password now logs the user in.
        assertEquals(1, StandIn.post("?c=login", "username", name, "password", "abc111").getInt("error"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        String name = StandIn.newUser("pw");
        RePassword screen = submitPassword("654321", "abc111", "abc111");
        waitForToast("原始密码错误");
        // The screen stays open after a refused change, and the old password still works.
        assertFalse(screen.isFinishing());
        assertEquals(1, StandIn.post("?c=login", "username", name, "password", "123456").getInt("error"));
    }

    @Test
    public void viewedJobsAndResumeViewsListAndOpen() {
        loginAsTestUser();
        BrowseActivity jobs = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        waitFor(() -> jobs.listView.getAdapter() != null);
        int row = 0;
        // The row order is not relied on; the loop finds the job with id 2.
        while (!"2".equals(((BrowseItem) jobs.items.get(row)).getJobId())) {
            row++;
        }
        BrowseItem job = (BrowseItem) jobs.items.get(row);
        assertEquals("Android工程师", job.getTitle());
        assertEquals("星辰软件有限公司", job.getSubtitle());
        // Dialog item 1 opens the job, sending its id in the intent.
        pick(jobs.listView, row, 1);
        Intent opened = next(jobs);
        assertEquals(JobContent.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));

        BeBrowseActivity views = Robolectric.buildActivity(BeBrowseActivity.class).setup().get();
        waitFor(() -> views.listView.getAdapter() != null);
        row = 0;
        while (!"2".equals(((BeBrowseItem) views.items.get(row)).getResumeId())) {
            row++;
        }
        assertEquals("金桥银行股份有限公司", ((BeBrowseItem) views.items.get(row)).getTitle());
        assertEquals("测试工程师简历", ((BeBrowseItem) views.items.get(row)).getSubtitle());
        // For a resume view, item 1 opens the company that looked, by its uid.
        pick(views.listView, row, 1);
        opened = next(views);
        assertEquals(CompanyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("uid"));
    }

    @Test
    public void deletingAViewedJobRemovesItFromTheNextPageLoad() throws Exception {
        StandIn.newUser("bj");
        // Posting ids 3 and 4 to the job info route leaves exactly two viewed jobs for this
        // account, as the wait below expects.
        StandIn.post("?m=job&c=info", "id", "3");
        StandIn.post("?m=job&c=info", "id", "4");
        BrowseActivity jobs = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        waitFor(() -> jobs.items.size() == 2 && jobs.listView.getAdapter() != null);
        // Item 0 asks to delete, and the row of job 3 is chosen whatever the order.
        pick(jobs.listView, "3".equals(((BrowseItem) jobs.items.get(0)).getJobId()) ? 0 : 1, 0);
        // The delete waits for the confirm button of a second dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // Moving the looper clock 2 s ahead runs anything the screen posted with a delay after the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> jobs.items.size() == 1);
        assertEquals("4", ((BrowseItem) jobs.items.get(0)).getJobId());

        // A fresh screen confirms that the server dropped job 3, not only the shown list.
        BrowseActivity again = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        waitFor(() -> again.items.size() == 1);
        assertEquals("4", ((BrowseItem) again.items.get(0)).getJobId());
    }

    @Test
    public void aFailingProfileLoadOrDeleteIsToldAndClosesTheDialog() throws Exception {
        StandIn.newUser("pf");
        StandIn.post("?m=job&c=info", "id", "3");
        // With the profile route down, the profile screen closes its dialog and toasts, and the
        // centre finishes.
        withRouteDown("/getinfo", () -> {
            PersonInfo info = Robolectric.buildActivity(PersonInfo.class).setup().get();
            waitFor(() -> !info.loadingDialog.isShowing());
            assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
            PersonCenter center = Robolectric.buildActivity(PersonCenter.class).setup().get();
            waitFor(center::isFinishing);
        });
        // The toast record is cleared so the delete check cannot pass on the earlier toast.
        ShadowToast.reset();
        BrowseActivity jobs = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        waitFor(() -> jobs.items.size() == 1 && jobs.listView.getAdapter() != null);
        // Only the delete route is down, so the list has loaded and the failure comes from the
        // confirm.
        withRouteDown("/look_job_del", () -> {
            pick(jobs.listView, 0, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForToast("网络异常，请重试");
        });
    }

    @Test
    public void aFailingAccountSavePasswordOrViewsLoadIsTold() throws Exception {
        StandIn.newUser("pa");
        // A failing account load closes the centre without leaving its loading dialog up.
        withRouteDown("/account", () -> {
            PersonCenter center = Robolectric.buildActivity(PersonCenter.class).setup().get();
            waitFor(center::isFinishing);
            assertFalse(center.loadingDialog.isShowing());
        });
        PersonInfo info = Robolectric.buildActivity(PersonInfo.class).setup().get();
        waitFor(() -> info.resume != null);
        // The profile is loaded before the save route goes down, so only the save fails.
        withRouteDown("/saveinfo", () -> {
            ShadowToast.reset();
            info.findViewById(R.id.button_save).performClick();
            waitForToast("网络异常，请重试");
        });
        withRouteDown("/repassword", () -> {
            ShadowToast.reset();
            submitPassword("123456", "abc111", "abc111");
            waitForToast("网络异常，请重试");
        });
        // Each list screen is built while its own route is down; the cast to an Activity class is
        // unchecked.
        for (Object[] down : new Object[][] {{"/look_job", BrowseActivity.class}, {"/look_resume", BeBrowseActivity.class}}) {
            withRouteDown((String) down[0], () -> {
                ShadowToast.reset();
                Robolectric.buildActivity((Class<? extends Activity>) down[1]).setup();
                waitForToast("网络异常，请重试");
            });
        }
    }
}
