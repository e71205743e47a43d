/*
 * Drives the Login screen. A successful login stores the logged-in state and the uid in
 * loginstate, remembers the account when asked, and goes on to the screen chosen by the stored
 * location. A refused login must write a logged-out state and toast the server's reason. The
 * forgotten-password dialog is tried for a freshly registered user and for an unknown one. Failing
 * routes must produce the network-error toast, even right after a refusal.
 */
package com.belrevik.xuyaoren.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.center.PersonCenter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {
    /**
     * Fills both fields and presses login. The request finishes later, so callers wait for its
     * toast or its next activity.
     */
    private static void submit(Login login, String name, String password) {
        ((EditText) login.findViewById(R.id.account)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /**
     * Waits until the latest toast equals the text exactly, so an earlier toast with other text
     * never satisfies it.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sent to log in by the personal-centre item (location 1), the user goes on to PersonCenter. */
    @Test
    public void loginGoesOnToTheScreenThatAsked() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        SharedPreferences state = login.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
        // The location is stored before submitting because Login reads it after success to choose
        // the next screen. Location 1 leads to PersonCenter.
        state.edit().putInt("location", 1).commit();
        ((CheckBox) login.findViewById(R.id.remember_password)).setChecked(true);
        submit(login, "testuser", "123456");
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PersonCenter.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(state.getBoolean("state", false));
        assertEquals("1", state.getString("uid", ""));
        // A new Login shows the saved account name because remember password was ticked.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals("testuser", ((EditText) again.findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void failedLoginToastsItsCodeAndLeavesTheUserLoggedOut() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        submit(login, "testuser", "wrong");
        waitForToast("密码错误");
        SharedPreferences state = login.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
        // The defaults are the opposite of the expected values, true and x. These asserts
        // therefore pass only if the failed login actually wrote state false and an empty uid.
        assertFalse(state.getBoolean("state", true));
        assertEquals("", state.getString("uid", "x"));
        submit(login, "nobody", "123456");
        waitForToast("用户名不存在");
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsSentForAKnownUser() throws Exception {
        // nanoTime modulo 100000000 gives at most eight digits, so each run registers a new name
        // and avoids clashing with an account left by an earlier run.
        String name = "fp" + System.nanoTime() % 100000000;
        // Registers the user over HTTP first, so the known-user case has an account behind it. A
        // 200 only shows that the request was answered.
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.jobsite.example/api/app/index.php?c=reg").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The at sign is sent as %40 because the body is form-encoded.
            out.write(("username=" + name + "&password=a1&passconfirm=a1&moblie=13900000000&email=" + name + "%40example.com").getBytes());
        }
        assertEquals(200, c.getResponseCode());

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Each pair is a name to type and the toast it must bring. The new user gets the
        // sent-password message, and nobody gets the no-such-user message.
        for (String[] ask : new String[][] {{name, "新密码已经发送到您手机上，请注意查收"}, {"nobody", "该用户不存在"}}) {
            login.findViewById(R.id.forgot_password).performClick();
            // The dialog's custom view is the EditText itself, so the view is cast directly before
            // the name is typed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(ask[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForToast(ask[1]);
        }
    }

    /** A server failure after a refused attempt is told as one, not as the earlier refusal. */
    @Test
    public void aServerFailureAfterARefusalToastsANetworkError() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The exact-match wait means a repeated 密码错误 would keep waiting and fail. Only the
        // network-error text ends it.
        submit(login, "testuser", "wrong");
        waitForToast("密码错误");
        withRouteDown("/login", () -> {
            submit(login, "testuser", "123456");
            waitForToast("网络异常,请稍后再试");
        });
    }

    @Test
    public void aFailingForgottenPasswordRequestIsTold() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        withRouteDown("forgetpw/", () -> {
            login.findViewById(R.id.forgot_password).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("testuser");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForToast("网络异常,请稍后再试");
        });
    }
}
