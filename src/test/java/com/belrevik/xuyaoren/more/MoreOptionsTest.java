/*
 * Checks the More screen's about dialog and its update check. The about row opens a dialog with
 * the site's address, and its close button dismisses it. An update check at the offered version
 * code toasts that the app is up to date. At a lower code, the offered package is downloaded and
 * handed to the package installer. A failing check toasts a network error and leaves no loading
 * dialog showing.
 */
package com.belrevik.xuyaoren.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.belrevik.xuyaoren.AppTestSupport;
import com.belrevik.xuyaoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreOptionsTest extends AppTestSupport {
    @Test
    public void aboutRowShowsTheAboutDialog() {
        MoreOptions more = Robolectric.buildActivity(MoreOptions.class).setup().get();
        more.findViewById(R.id.more_options_about).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The about text must contain the site's address. Closing the dialog must leave it not
        // showing.
        assertTrue(((TextView) dialog.findViewById(R.id.about_info)).getText().toString().contains("http://www.jobsite.example"));
        dialog.findViewById(R.id.about_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The stand-in offers version code 1, the one this app has. */
    @Test
    public void updateCheckWithTheSameVersionToastsLatest() {
        MoreOptions more = Robolectric.buildActivity(MoreOptions.class).setup().get();
        more.findViewById(R.id.more_options_row5).performClick();
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        MoreOptions more = Robolectric.buildActivity(MoreOptions.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Lowering the installed version code to 0 puts it below the offered code of 1. The check
        // then finds a newer version and opens the update dialog.
        shadowOf(more.getPackageManager()).getInternalMutablePackageInfo(more.getPackageName()).versionCode = 0;
        more.findViewById(R.id.more_options_row5).performClick();
        // The update dialog appears only after the check returns, so the latest dialog is polled
        // until it holds the update_ok button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_ok).performClick();
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent install = shadowOf(more).getNextStartedActivity();
        // The hand-off is a view intent with the Android package-archive MIME type, which is how a
        // package is passed to the installer.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailingUpdateCheckClosesItsDialog() {
        MoreOptions more = Robolectric.buildActivity(MoreOptions.class).setup().get();
        withRouteDown("/", () -> {
            more.findViewById(R.id.more_options_row5).performClick();
            waitFor(() -> "网络异常，请稍后".equals(ShadowToast.getTextOfLatestToast()));
            // Besides the toast, the loading dialog opened for the check must be closed, not left
            // over the screen.
            assertFalse(more.loadingDialog.isShowing());
        });
    }
}
