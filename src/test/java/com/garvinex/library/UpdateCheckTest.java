/*
 * Drives the settings panel's upgrade button against the server replacement and checks each
 * outcome: an UpgradeDialog start, the "latest version" toast, or the failure toast. setUp starts
 * the server and a bare FragmentActivity before each test. checkFromSettings attaches a
 * FeedbackPullDownView, clicks its button and waits for the progress bar to go. The same-version
 * test raises the installed versionCode to 2 first, so the offer is no newer. The server-down test
 * stops the server and restarts it in finally, so the next test finds it running.
 */
package com.garvinex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvinex.library.g.ViewIds;
import com.garvinex.library.ui.UpgradeDialog;
import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.view.custom.FeedbackPullDownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings panel's upgrade button against the server replacement (sdk1/update.txt offers version 2). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Built anew before each test, so started activities and package info never carry over.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        LocalServer.start();
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    /** Taps the upgrade button and waits until the panel's progress bar is hidden again. */
    private void checkFromSettings() throws InterruptedException {
        // A fresh root each call, so findViewById finds only this panel's views.
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        new FeedbackPullDownView(activity).attachTo(root);
        root.findViewById(R.id.upgrade_btn).performClick();
        View progress = root.findViewById(R.id.progress_bar);
        // Up to 200 rounds of 50 ms, about 10 s. The loop ends as soon as the bar is no longer
        // VISIBLE.
        for (int n = 0; n < 200 && progress.getVisibility() == View.VISIBLE; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserting GONE rather than "not visible" means a bar left INVISIBLE also fails.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void newerVersionOpensDialogWithDescription() throws Exception {
        checkFromSettings();
        // The dialog comes up as an activity, so its intent is taken from the activity's started
        // list and built to read its message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeDialog.class.getName(), intent.getComponent().getClassName());
        UpgradeDialog dialog = Robolectric.buildActivity(UpgradeDialog.class, intent).setup().get();
        // Expected text, lines joined by newline characters, as built from the version and the
        // server's description.
        assertEquals("Version 2.0\nNew daily wallpapers.\nFaster loading.",
                ((TextView) dialog.findViewById(ViewIds.txt_msg)).getText().toString());
    }

    @Test
    public void sameVersionShowsLatestVersionToast() throws Exception {
        // The installed versionCode now equals the offered 2, so no dialog may start and only the
        // toast is expected.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        checkFromSettings();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.garvinex_upgrade_sdk_last_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsFailureToast() throws Exception {
        // Stopped before the check so the request fails. The finally block restarts the server
        // even when checkFromSettings' own assertion throws.
        LocalServer.stop();
        try {
            checkFromSettings();
        } finally {
            LocalServer.start();
        }
        assertEquals(activity.getString(R.string.garvinex_upgrade_sdk_fail), ShadowToast.getTextOfLatestToast());
    }
}
