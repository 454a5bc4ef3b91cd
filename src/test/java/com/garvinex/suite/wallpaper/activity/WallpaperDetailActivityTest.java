/*
 * Tests WallpaperDetailActivity, opened with a WallpaperModel extra for id 1005 whose image URL
 * points at the local server. setUp waits until the activity exposes that model. The tests check
 * setting the wallpaper and closing to Home, switching modes in topFrame, that the accelerometer
 * listener is absent after a quick pause, resume and pause, and that back finishes the screen and
 * marks the process killed.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.WallpaperDetailDateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import static com.garvinex.suite.wallpaper.activity.HomeActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class WallpaperDetailActivityTest {

    /**
     * Kept so tests can drive lifecycle steps after setup, as in the pause test.
     */
    private ActivityController<WallpaperDetailActivity> controller;
    private WallpaperDetailActivity detail;

    @Before
    public void openDetail() throws Exception {
        LocalServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        // A 90×160 model whose URL is the server URL resource plus an image path, with a date
        // string.
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160,
                app.getString(R.string.wallpaper_server_url) + "/wallpaper/images/daily_1005.png", "2015-06-25 00:00:00");
        model.setWallpaperId(1005);
        // The model is passed under the "WallpaperModel" extra, which the test expects the
        // activity to read.
        Intent intent = new Intent(app, WallpaperDetailActivity.class).putExtra("WallpaperModel", model);
        controller = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup();
        detail = controller.get();
        idleUntil(() -> detail.getWallpaperModel() != null);
    }

    @Test
    public void showsTheWallpaperOfItsIntentSetsItAndClosesToHome() throws Exception {
        assertEquals(1005, detail.getWallpaperModel().getWallpaperId());

        // Calls the set-wallpaper listener directly; success shows as the first WallpaperDao
        // entry.
        new WallpaperDetailSetWallpaperListener(detail).onSetWallpaper();
        idleUntil(() -> !WallpaperDao.getAll().isEmpty());
        assertEquals(1005, WallpaperDao.getAll().get(0).getWallpaperId());

        Thread.sleep(800); // taps within 800 ms of real time of an earlier one are dropped
        detail.findViewById(R.id.close_img).performClick();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home starts at once, but the detail screen finishes only after about 600 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void switchingModesLeavesOnlyTheChosenViewInTheFrame() {
        // Each switch must report true and leave exactly one child: mode 0 shows the daily view,
        // and mode 3 shows a WallpaperDetailDateView.
        assertTrue(detail.wallpaperPager.switchView(0, detail.topFrame));
        assertEquals(1, detail.topFrame.getChildCount());
        assertSame(detail.wallpaperPager.getDailyView(), detail.topFrame.getChildAt(0));
        assertTrue(detail.wallpaperPager.switchView(3, detail.topFrame));
        assertEquals(1, detail.topFrame.getChildCount());
        assertTrue(detail.topFrame.getChildAt(0) instanceof WallpaperDetailDateView);
    }

    @Test
    public void aPauseRightAfterAResumeLeavesTheAccelerometerOff() {
        // The 500 ms idle runs any work resume scheduled; after the final pause the sensor
        // listener must still be unregistered.
        controller.pause().resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shadowOf((SensorManager) detail.getSystemService(Context.SENSOR_SERVICE)).hasListener(detail.sensorListener));
    }

    @Test
    public void backEndsTheAppProcessButNotTheJvm() {
        // The first back closes the sub-tool panel the screen opens with.
        for (int i = 0; i < 2 && !detail.isFinishing(); i++) {
            detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertTrue(detail.isFinishing());
        // ShadowProcess records the kill of this pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
