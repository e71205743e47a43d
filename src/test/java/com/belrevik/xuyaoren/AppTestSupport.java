/*
 * Base for the Robolectric tests: each test starts the JobSiteServer, and the helpers drive the
 * main looper while the app's background threads talk to it. waitFor and settle alternate looper
 * idling with 20 ms sleeps, so replies posted from other threads get handled. The other helpers
 * take a server route down for a block, check that a screen survives two failed loads, and write
 * the login state straight to preferences.
 */
package com.belrevik.xuyaoren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belrevik.xuyaoren.util.DesUtil;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.JobSiteServer;

/** Shared by the tests: starts the server stand-in and waits for the app's background requests. */
public abstract class AppTestSupport {
    @Before
    public void startServer() throws Exception {
        // Runs before every test of every subclass.
        JobSiteServer.start();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so tasks posted by background threads have
            // run when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after the full 10 s pass without the condition holding.
        Assert.fail("condition not met in 10 s");
    }

    /** Runs the main looper for a while, letting background requests finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Unlike waitFor, this never ends early; it always spends the whole interval.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the body while the server answers the route "m/c" with 404, as a failing server would. */
    public static void withRouteDown(String key, Runnable body) {
        JobSiteServer.Route route = JobSiteServer.routes.remove(key);
        try {
            body.run();
        } finally {
            // The route is restored in finally, so a failing body still leaves the server whole
            // for later steps.
            JobSiteServer.routes.put(key, route);
        }
    }

    /**
     * Opens the screen twice while the route answers 404: each time it stops loading and toasts the
     * error. With the route back a third opening loads, so the failed replies kept no connection.
     */
    public static <T extends Activity> void failsTwiceThenLoads(String route, Class<T> type, Intent intent,
            String error, Predicate<T> loading, Predicate<T> loaded) {
        for (int i = 0; i < 2; i++) {
            withRouteDown(route, () -> {
                // The toast record is reset each round, so the check sees this opening's toast and
                // not the previous one.
                ShadowToast.reset();
                T screen = Robolectric.buildActivity(type, intent).setup().get();
                // Both the end of loading and the error toast are required, in either order.
                waitFor(() -> !loading.test(screen) && error.equals(ShadowToast.getTextOfLatestToast()));
            });
        }
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> loaded.test(screen));
    }

    /** Stores the login state as login/LoginTask does after a successful login. */
    public static void loginAs(String uid, String username, String password, int usertype) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = context.getSharedPreferences("loginstate", Context.MODE_PRIVATE).edit();
        editor.putString("uid", uid);
        editor.putString("username", username);
        editor.putInt("usertype", usertype);
        editor.putString("desname", DesUtil.encrypt("CHANGEME", username));
        editor.putString("desword", DesUtil.encrypt("CHANGEME", password));
        editor.putBoolean("state", true);
        editor.commit();
    }

    /** The seeded personal account. */
    public static void loginAsTestUser() {
        loginAs("1", "testuser", "123456", 1);
    }
}
