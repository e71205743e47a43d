/*
 * Exercises the personal (UserRegister) and company (CompanyRegister) registration screens, which
 * share the same form field ids. submit fills every field and taps submit, and freshName makes a
 * user name unlikely to exist on the server already. A successful personal registration writes
 * login state and finishes. A duplicate name or a mismatched confirmation only toasts. The company
 * screen refuses to submit until its agree box is checked, and on success starts MainActivity. A
 * failing server route gives a network toast on both screens.
 */
package com.belrevik.xuyaoren.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.phpyun.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {
    /**
     * Appends the last eight digits of System.nanoTime to the prefix. For example, a nanoTime of
     * 123456789012 gives "u56789012".
     */
    private static String freshName(String prefix) {
        return prefix + System.nanoTime() % 100000000;
    }

    /** Fills the form the two registration screens share and submits it. */
    private static void submit(Activity screen, String name, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.username_input_cr)).setText(name);
        ((EditText) screen.findViewById(R.id.password_input_cr)).setText(password);
        ((EditText) screen.findViewById(R.id.password_confirm_cr)).setText(confirm);
        ((EditText) screen.findViewById(R.id.email_input_cr)).setText(name + "@example.com");
        ((EditText) screen.findViewById(R.id.mobile_input_cr)).setText("13900000000");
        // Email is derived from the name and the mobile number is fixed. Only the name and the two
        // passwords vary between tests.
        screen.findViewById(R.id.submit_button_cr).performClick();
    }

    /**
     * Consumes the started intent, so a second call sees the next one.
     */
    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void personalRegistrationLogsTheNewUserIn() {
        UserRegister screen = Robolectric.buildActivity(UserRegister.class).setup().get();
        String name = freshName("u");
        submit(screen, name, "pw1234", "pw1234");
        // A successful registration finishes the screen, so waiting for finishing also waits for
        // the server reply.
        waitFor(screen::isFinishing);
        assertEquals("恭喜您，注册成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences state = screen.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
        assertTrue(state.getBoolean("state", false));
        assertEquals(name, state.getString("username", ""));
        // The server-assigned uid is stored, so it must not be empty.
        assertFalse(state.getString("uid", "").isEmpty());
    }

    @Test
    public void duplicateOrMismatchedRegistrationIsRefused() {
        String name = freshName("d");
        UserRegister first = Robolectric.buildActivity(UserRegister.class).setup().get();
        // The first registration must finish before the same name is tried again.
        submit(first, name, "pw1234", "pw1234");
        waitFor(first::isFinishing);
        UserRegister second = Robolectric.buildActivity(UserRegister.class).setup().get();
        submit(second, name, "pw1234", "pw1234");
        waitFor(() -> "账户名或邮箱已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh name isolates the password check from the duplicate check.
        submit(second, freshName("m"), "pw1234", "other");
        waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal closes the screen.
        assertFalse(second.isFinishing());
    }

    @Test
    public void personalScreenLinksToTermsAndCompanyRegistration() {
        UserRegister screen = Robolectric.buildActivity(UserRegister.class).setup().get();
        screen.findViewById(R.id.terms_link_cr).performClick();
        // Both links start a new screen without closing this one.
        assertEquals(Terms.class.getName(), next(screen));
        screen.findViewById(R.id.company_link_cr).performClick();
        assertEquals(CompanyRegister.class.getName(), next(screen));

        Terms terms = Robolectric.buildActivity(Terms.class).setup().get();
        terms.findViewById(R.id.terms_back_button).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void companyRegistrationNeedsTheAgreeBoxThenEntersTheApp() {
        CompanyRegister screen = Robolectric.buildActivity(CompanyRegister.class).setup().get();
        screen.findViewById(R.id.terms_link_cr).performClick();
        assertEquals(Terms.class.getName(), next(screen));
        String name = freshName("c");
        ((EditText) screen.findViewById(R.id.company_edit_cr)).setText("Test Co");
        submit(screen, name, "pw1234", "pw1234");
        // With the agree box unchecked, submit shows an alert instead of sending the form.
        assertEquals("请先阅读服务条款", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((CheckBox) screen.findViewById(R.id.agree_checkbox_cr)).setChecked(true);
        submit(screen, name, "pw1234", "pw1234");
        // Peeking leaves the intent in place for next() to consume.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(screen));
    }

    @Test
    public void aServerFailureToastsANetworkErrorOnBothScreens() {
        withRouteDown("/reg", () -> {
            UserRegister screen = Robolectric.buildActivity(UserRegister.class).setup().get();
            submit(screen, freshName("f"), "pw1234", "pw1234");
            waitFor(() -> "网络异常,请售后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Clears the first block's toast so the second wait cannot pass on it.
        ShadowToast.reset();
        // The company screen posts to a different route than the personal screen.
        withRouteDown("com/reg", () -> {
            CompanyRegister screen = Robolectric.buildActivity(CompanyRegister.class).setup().get();
            ((EditText) screen.findViewById(R.id.company_edit_cr)).setText("Test Co");
            ((CheckBox) screen.findViewById(R.id.agree_checkbox_cr)).setChecked(true);
            submit(screen, freshName("g"), "pw1234", "pw1234");
            waitFor(() -> "网络异常,请售后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
