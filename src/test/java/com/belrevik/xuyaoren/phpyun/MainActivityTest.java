/*
 * Covers the home screen: the six-entry menu grid, the auto-scrolling banner and its handler, the
 * login/logout button, the area picker chain and the options menu with the Back warning. Login
 * state lives in the "loginstate" shared preferences, which the tests read and which
 * loginAsTestUser changes between steps. Several tests call the activity's handler or its
 * userDataTask directly, so they depend on message codes 1 (banner step) and 3 (user data
 * failure). The area test pauses and resumes the home screen around three picker activities so the
 * chosen area appears on resume.
 */
package com.belrevik.xuyaoren.phpyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.center.PersonCenter;
import com.belrevik.xuyaoren.famouscom.FamousCom;
import com.belrevik.xuyaoren.login.Login;
import com.belrevik.xuyaoren.more.MoreOptions;
import com.belrevik.xuyaoren.news.NewsList;
import com.belrevik.xuyaoren.searchjob.City;
import com.belrevik.xuyaoren.searchjob.JobSearch;
import com.belrevik.xuyaoren.searchjob.ThreeCity;
import com.belrevik.xuyaoren.searchjob.TwoCity;
import com.belrevik.xuyaoren.tinyrecruit.TinyRecruit;
import com.belrevik.xuyaoren.tinyresume.TinyResume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
    /**
     * Keys read from this file are state, uid, username and location.
     */
    private static SharedPreferences loginState(Context context) {
        return context.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
    }

    @Test
    public void gridOpensTheSixScreensAndThePersonalCentreAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.menuGrid);
        // The array order matches the grid positions 0 to 5. Position 1 goes to Login while no
        // user is logged in.
        Class<?>[] screens = {JobSearch.class, Login.class, TinyResume.class, TinyRecruit.class, FamousCom.class, NewsList.class};
        for (int i = 0; i < 6; i++) {
            grid.performItemClick(null, i, i);
            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The logged-out tap on position 1 has left location 1 in loginstate.
        assertEquals(1, loginState(main).getInt("location", 0));
        loginAsTestUser();
        grid.performItemClick(null, 1, 1);
        // Once the user is logged in, the same grid position opens the personal centre instead of
        // Login.
        assertEquals(PersonCenter.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The banner moves on by itself and comes back to the first page after the fourth. */
    @Test
    public void bannerPagesOnAndWraps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Moving off page 0 with no input shows that the banner advances on its own.
        waitFor(() -> pager.getCurrentItem() != 0);
        pager.setCurrentItem(3);
        // Handling message 1 by hand while the pager is on page 3, the fourth and last, must wrap
        // it back to page 0.
        main.handler.handleMessage(Message.obtain(main.handler, 1));
        assertEquals(0, pager.getCurrentItem());
    }

    /** Closing the home screen ends the banner's scroll thread. */
    @Test
    public void bannerStopsWhenTheScreenCloses() throws Exception {
        // destroy() runs before get(), so the handler belongs to a closed screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        main.handler.removeMessages(1);
        // Queued messages are removed first, so any message 1 found after the pause must have been
        // posted after destroy.
        Thread.sleep(3500);
        assertFalse(main.handler.hasMessages(1));
    }

    @Test
    public void userDataReportsAFailingServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the user data task on the test thread while the route fails. The failure is
        // reported by queuing message 3 on the handler.
        withRouteDown("public/user", () -> main.userDataTask.run());
        assertTrue(main.handler.hasMessages(3));
    }

    @Test
    public void loginButtonLogsInAndOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button button = (Button) main.findViewById(R.id.loginButton);
        assertEquals("登录", button.getText().toString());
        button.performClick();
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Login state is read when the screen is built, so a new instance is needed to see the
        // logout label.
        loginAsTestUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        button = (Button) main.findViewById(R.id.loginButton);
        assertEquals("注销", button.getText().toString());
        button.performClick();
        assertEquals("登录", button.getText().toString());
        // Logging out clears uid to an empty string and sets state to false, and the button
        // returns to the login label.
        assertEquals("", loginState(main).getString("uid", ""));
        assertFalse(loginState(main).getBoolean("state", true));
    }

    /** City, TwoCity and ThreeCity pick 北京 / 北京市 / 朝阳区; the home screen then shows it. */
    @Test
    public void areaButtonShowsTheChosenArea() {
        // The controller is kept so the home screen can be paused while the pickers run and
        // resumed afterwards. Resuming is what makes it show the chosen area.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.cityButton).performClick();
        ShadowActivity.IntentForResult toCity = shadowOf(main).getNextStartedActivityForResult();
        // The city picker is started for a result with request code 4.
        assertEquals(4, toCity.requestCode);
        controller.pause();
        City city = Robolectric.buildActivity(City.class, toCity.intent).setup().get();
        Intent toTwo = pick(city, city.findViewById(R.id.listview));
        TwoCity two = Robolectric.buildActivity(TwoCity.class, toTwo).setup().get();
        Intent toThree = pick(two, two.findViewById(R.id.category_list));
        ThreeCity three = Robolectric.buildActivity(ThreeCity.class, toThree).setup().get();
        pick(three, three.findViewById(R.id.category_list));
        // The pick in the third picker finishes all three pickers.
        assertTrue(three.isFinishing() && two.isFinishing() && city.isFinishing());
        controller.resume();
        // The three parts are joined with two spaces, and trim removes any padding around the
        // whole label.
        assertEquals("北京  北京市  朝阳区", ((Button) main.findViewById(R.id.cityButton)).getText().toString().trim());
    }

    /**
     * Waits for the picker's list to load, taps row 0, and returns the intent that tap started.
     * For the last picker that intent is not used.
     */
    private static Intent pick(android.app.Activity picker, android.view.View list) {
        ListView listView = (ListView) list;
        waitFor(() -> listView.getAdapter() != null);
        listView.performItemClick(null, 0, 0);
        return shadowOf(picker).getNextStartedActivity();
    }

    /** The options menu of a BaseActivity screen, and the first Back press that only warns. */
    @Test
    public void optionsMenuAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_home);
        // The home menu item starts MainActivity again, even from MainActivity itself.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_moredo);
        assertEquals(MoreOptions.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_setting);
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The settings item also sends a logged-out user to Login and stores location 1.
        assertEquals(1, loginState(main).getInt("location", 0));
        loginAsTestUser();
        shadowOf(main).clickMenuItem(R.id.action_setting);
        assertEquals(PersonCenter.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back press only toasts the exit warning and leaves the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
