/*
 * Walks the three-level function picker: Function, then TwoFunction, then ThreeFuction1. The
 * chosen keys live in the application's item list, which all three levels share and which outlives
 * them. Ticks at the third level add keys to that list and show as an n/5 count. An expandable
 * panel lists the picks and lets one be dropped. Confirm finishes all three levels. A sixth pick
 * is refused, and each level reports a failing server.
 */
package com.belrevik.xuyaoren.functioninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionPickerTest extends AppTestSupport {
    /**
     * Inflates the row at that position and hands it to performItemClick, so the listener gets a
     * real view and not null. The position doubles as the row id.
     */
    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Opens the third level straight from an intent carrying the given functionkey, skipping the
     * upper levels. It waits for the adapter so rows can be clicked at once.
     */
    static ThreeFuction1 third(String key) {
        ThreeFuction1 three = Robolectric.buildActivity(ThreeFuction1.class,
                new Intent().putExtra("functionkey", key).putExtra("title", "x")).setup().get();
        waitFor(() -> three.listView.getAdapter() != null);
        return three;
    }

    /** Function > TwoFunction > ThreeFuction1: ticks go to the n/5 panel, a tap there drops one, confirm closes all. */
    @Test
    public void picksFunctionsAndConfirms() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The list on the application is what the picker fills and what is checked at the end, so
        // it starts empty to make the first count 0/5.
        app.setItems(new ArrayList());
        Function one = Robolectric.buildActivity(Function.class, new Intent().putExtra("title", "选择职能")).setup().get();
        waitFor(() -> one.listView.getAdapter() != null);
        click(one.listView, 0);
        TwoFunction two = Robolectric.buildActivity(TwoFunction.class, shadowOf(one).getNextStartedActivity()).setup().get();
        waitFor(() -> two.listView.getAdapter() != null);
        click(two.listView, 0);
        Intent toThree = shadowOf(two).getNextStartedActivity();
        // Keys gain one digit per level: first-level row 0 leads to 11. Ticking its first three
        // rows then adds 111, 112 and 113.
        assertEquals("11", toThree.getStringExtra("functionkey"));
        ThreeFuction1 three = third("11");
        for (int i = 0; i < 3; i++) {
            click(three.listView, i);
        }
        assertEquals("3/5 展开", three.expandLabel.getText().toString());
        // Opening the panel lists the three picks. Clicking its row 0 drops 111, leaving 112 and
        // 113. The label now reads 2/5 and shows 收起, since the panel is open.
        three.findViewById(R.id.three_expandLayou).performClick();
        click((ListView) three.findViewById(R.id.three_list), 0);
        assertEquals("2/5 收起", three.expandLabel.getText().toString());
        three.findViewById(R.id.confirmButton).performClick();
        // One confirm must finish all three levels, while the two remaining keys stay on the
        // application.
        assertTrue(three.isFinishing() && two.isFinishing() && one.isFinishing());
        assertEquals(Arrays.asList("112", "113"), app.getItems());
    }

    @Test
    public void sixthFunctionIsRefused() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Five keys are already chosen, so the first tick under 21 would be the sixth. It is
        // refused with a toast, and both the list size and the 5/5 label stay as they were.
        app.setItems(new ArrayList(Arrays.asList("111", "112", "113", "121", "122")));
        ThreeFuction1 three = third("21");
        click(three.listView, 0);
        assertEquals("最多只能选择5个项目", ShadowToast.getTextOfLatestToast());
        assertEquals(5, app.getItems().size());
        assertEquals("5/5 展开", three.expandLabel.getText().toString());
    }

    /** A failing server closes each loading dialog with the error toast; the next opening loads. */
    @Test
    public void eachLevelTellsAFailingServer() {
        // The same failure check runs for each level. The second and third levels need a
        // functionkey extra to know which branch to load, so 1 and 11 are passed.
        failsTwiceThenLoads("public/job", Function.class, new Intent(), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/job", TwoFunction.class, new Intent().putExtra("functionkey", "1"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
        failsTwiceThenLoads("public/job", ThreeFuction1.class, new Intent().putExtra("functionkey", "11"), "网络异常，请稍后再试",
                s -> s.loadingDialog.isShowing(), s -> s.listView.getAdapter() != null);
    }
}
