/*
 * Robolectric tests for LockerAdActivity. They reach it from the home share panel, check that the
 * shake listener fades the ad layout out and back in, and check that the download button opens a
 * store page or launches the app once it is installed. They also cover the close button. Before
 * each test an accelerometer is added to the shadow sensor manager, and shake() delivers events to
 * whatever listeners the activity registered there. tap() sleeps in real time to pass the click
 * throttle, while idle() advances the paused main looper to run animations.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.international.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class LockerAdActivityTest {

    /**
     * Package name of the advertised app: the store URL is expected to contain it, and the second
     * download test installs a fake package under it.
     */
    private static final String LOCKER = "com.drarivo.suite.lockscreen.international";

    /**
     * Shadow of the application's SensorManager, so shake() and the hasListener checks act on the
     * same manager the activity registers with.
     */
    private ShadowSensorManager sensors;

    @Before
    public void addAccelerometer() {
        Context app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Added before any activity is built, so the accelerometer already exists when the
        // activity looks it up into its accelerometer field.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * The tap throttle counts real time: each tap waits out the window of the one before.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(800);
        view.performClick();
    }

    private static void idle(long ms) {
        // The main looper is paused under Robolectric: idleFor moves its clock forward and runs
        // every task due within ms, such as fade animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void shake(LockerAdActivity ad, float x) {
        // Only x carries acceleration, so its value is the whole reading: 15 must refresh the ad
        // and 9 must not, which puts the listener's threshold between them.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ad.accelerometer).setValues(new float[]{x, 0, 0}).build());
    }

    private LockerAdActivity openAd() {
        // setup() runs create, start and resume, and the 1000 ms idle lets the ad finish
        // appearing, so tests start from alpha 1.
        LockerAdActivity ad = Robolectric.buildActivity(LockerAdActivity.class).setup().get();
        idle(1000);
        return ad;
    }

    @Test
    public void thePanelsLockerActionOpensTheAdAndAShakeRefreshesIt() throws Exception {
        LocalServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = (GridView) home.overlayView.findViewById(R.id.share_preview_grid);
        // Entry 2 of the panel grid is the locker entry; the adapter builds a fresh view for it
        // whose click handler is what gets tested.
        tap(grid.getAdapter().getView(2, null, grid));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LockerAdActivity.class.getName(), started.getComponent().getClassName());

        // Built from the intent Home started, so the ad sees exactly what the panel sent.
        ActivityController<LockerAdActivity> controller = Robolectric.buildActivity(LockerAdActivity.class, started).setup();
        LockerAdActivity ad = controller.get();
        idle(1000);
        assertEquals(1f, ad.adLayout.getAlpha(), 0f);
        assertTrue(sensors.hasListener(ad.shakeListener));

        // The refresh is a fade: alpha is 0 right after the shake and back at 1 once 1000 ms of
        // looper time pass.
        shake(ad, 15f);
        assertEquals(0f, ad.adLayout.getAlpha(), 0f);
        idle(1000);
        assertEquals(1f, ad.adLayout.getAlpha(), 0f);

        // Pausing must unregister the shake listener, so no sensor events reach a hidden ad.
        controller.pause();
        assertFalse(sensors.hasListener(ad.shakeListener));
    }

    @Test
    public void aTiltIsNoShake() {
        LockerAdActivity ad = openAd();
        // A steady 9 on one axis, near gravity on a tilted phone, must leave the ad untouched.
        shake(ad, 9f);
        assertEquals(1f, ad.adLayout.getAlpha(), 0f);
    }

    @Test
    public void downloadOpensTheStorePageWithoutTheAppAndTheAppOnceInstalled() throws Exception {
        LockerAdActivity ad = openAd();
        // With the package absent, the tap starts ACTION_VIEW on the store page, with a referrer
        // parameter appended after the package id.
        tap(ad.findViewById(R.id.ad_download));
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + LOCKER + "&referrer=utm_source%3Dzui_wallpaper",
                store.getDataString());

        PackageInfo info = new PackageInfo();
        info.packageName = LOCKER;
        ComponentName main = new ComponentName(LOCKER, LOCKER + ".Main");
        // Installing the package alone is not enough: a MAIN/LAUNCHER activity with a matching
        // filter must also exist so the package manager can resolve a launch intent for it.
        shadowOf(ad.getPackageManager()).installPackage(info);
        shadowOf(ad.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ad.getPackageManager()).addIntentFilterForActivity(main, launcher);
        tap(ad.findViewById(R.id.ad_download));
        // The same button now starts the app's launcher component instead of the store page.
        assertEquals(main, shadowOf(ad).getNextStartedActivity().getComponent());
    }

    @Test
    public void closeFinishes() {
        LockerAdActivity ad = openAd();
        ad.findViewById(R.id.ad_close).performClick();
        assertTrue(ad.isFinishing());
    }
}
