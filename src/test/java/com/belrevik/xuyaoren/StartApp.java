/*
 * Drives the app from its first screen to the home screen under Robolectric with native graphics.
 * Each started intent becomes a new activity of the named class, until one is a MainActivity. A
 * screen that holds a viewpaper pager and is not finishing is treated as the guide. The home
 * screen's visible texts are printed, then the decor view is measured, laid out and drawn at 480
 * by 800 into a PNG.
 */
package com.belrevik.xuyaoren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevik.xuyaoren.loading.LoadingActivity;
import com.belrevik.xuyaoren.phpyun.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; `mvn test` leaves it out): starts the server stand-in, launches the
 * manifest's launcher activity, follows the activities it starts (paging through the guide and
 * pressing its enter button on a first start) to the home screen, prints that screen's text and
 * saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The loop has no step limit; it relies on waitFor failing after 10 s when no further
        // activity starts.
        while (!(activity instanceof MainActivity)) {
            Intent next = nextStarted();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ViewPager guide = (ViewPager) activity.findViewById(R.id.viewpaper);
            if (guide != null && !activity.isFinishing()) {
                // Page 0 is already shown, so paging starts at 1, and each page gets 300 ms of
                // looper time.
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page);
                    settle(300);
                }
                activity.findViewById(R.id.button).performClick();
            }
        }
        // One second of looper time lets the home screen's requests fill it in before it is read.
        settle(1000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Home screen (" + activity.getClass().getName() + "):");
        printTexts(root);
        // The root is measured and laid out at exactly 480 by 800 before drawing, so the bitmap
        // gets a fixed-size layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda; getNextStartedActivity
        // removes the intent it returns, so each call yields the next start.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void printTexts(View view) {
        // Only shown views with text are printed, indented, in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
