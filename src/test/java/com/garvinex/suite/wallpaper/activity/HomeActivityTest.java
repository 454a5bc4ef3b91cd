/*
 * Exercises HomeActivity against the server replacement, with WallpaperManagerShadow recording the
 * wallpapers set for each flag. startFromSplash runs the splash until it requests the network and
 * starts the home, then builds the home from that intent and waits for its wallpaper model.
 * idleUntil is the shared wait loop, and touch sends a slow drag through the activity's window.
 * Before each test the server is started, external storage reported mounted, recorded wallpapers
 * cleared and the ignored-version store reset. The tests cover setting the newest wallpaper, the
 * lock-only setting, the upgrade dialog after start and its ignore choice, and the settings
 * panel's drag handling.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvinex.library.a.IgnoredVersionStore;
import com.garvinex.library.a.Prefs;
import com.garvinex.library.g.ViewIds;
import com.garvinex.library.ui.UpgradeDialog;
import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class HomeActivityTest {

    @Before
    public void startServer() {
        LocalServer.start();
        // Reports external storage as mounted to code that checks its state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // WALLPAPERS is static, so clearing it keeps one test's wallpapers out of the next test's
        // assertions.
        WallpaperManagerShadow.WALLPAPERS.clear();
        // the store keeps the first application it is given: a version ignored in one test stays out of the next
        ReflectionHelpers.setStaticField(IgnoredVersionStore.class, "instance", null);
    }

    /**
     * Runs the main looper, 100 ms of clock at a time, while the network threads work; a download
     * on mobile data first asks whether to go on, and the question is answered yes.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper clock plus 20 ms real sleep. The loop returns without
        // failing when time runs out, and the caller's assertions catch that.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog may already be dismissed; only a showing one is answered with its
            // positive button.
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The home as the splash starts it, at the intro's end, with the list the splash has fetched into the cache. */
    public static HomeActivity startFromSplash() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash's network request is awaited before polling for the activity it starts.
        idleUntil(() -> splash.networkRequested);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // one-element array as it finds it.
        idleUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        // A non-null model means the home has its list from the cache.
        idleUntil(() -> home.getWallpaperModel() != null);
        return home;
    }

    /** A slow finger on the window: down at fromY, moved in 10 px steps, up at toY. */
    static void touch(Activity activity, int x, int fromY, int toY) {
        long down = SystemClock.uptimeMillis();
        long t = down;
        activity.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Steps of 10 px, clamped at the end: from 100 to 125 the moves go to 110, 120 and 125.
        // Equal fromY and toY give no move at all, only a tap.
        for (int y = fromY; y != toY; ) {
            y = toY > fromY ? Math.min(y + 10, toY) : Math.max(y - 10, toY);
            // Each move comes 30 ms after the one before, while the down time stays fixed.
            activity.dispatchTouchEvent(MotionEvent.obtain(down, t += 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void homeShowsTheDailyWallpapersAndSetsOneIntoMine() throws Exception {
        HomeActivity home = startFromSplash();
        // 1008 is the server's newest wallpaper; the app's own asset list stops at 1005.
        WallpaperModel shown = home.getWallpaperModel();
        assertEquals(1008, shown.getWallpaperId());

        // Calls the set-wallpaper listener directly instead of through a button.
        new HomeSetWallpaperListener(home).onSetWallpaper();
        idleUntil(() -> !WallpaperDao.getAll().isEmpty());
        assertEquals(1008, WallpaperDao.getAll().get(0).getWallpaperId());
        // Here both the system and the lock wallpaper must be set.
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void theLockScreenSettingLeavesTheDesktopAlone() throws Exception {
        // Built directly, without the splash, since only applyWallpaper is tested.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Setting value 2 is the lock-screen-only choice the assertions below check.
        AppSettings.getInstance(home).setSetPaperDesktopLock(2);
        File file = new File(home.getCacheDir(), "wallpaper.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            // A real 8 by 8 PNG, so applyWallpaper has a file it can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        home.applyWallpaper(file, WallpaperModel.createWallpaper(8, 8, "wallpaper.png", "2015-06-25 00:00:00"));
        assertNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void anUpdateOnTheServerOpensTheUpgradeDialogAfterStart() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // The home's own update check starts the dialog once the server answers.
        idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(UpgradeDialog.class.getName(), started[0].getComponent().getClassName());
        // The dialog's UpdateInfo travels as the serializable "model" extra.
        assertNotNull(started[0].getSerializableExtra("model"));
    }

    @Test
    public void theSettingsPanelPulledDownTakesATapAtItsButton() throws Exception {
        HomeActivity home = startFromSplash();
        View window = home.getWindow().getDecorView();
        // A drag down the middle from an eighth to seven eighths of the window height.
        touch(home, window.getWidth() / 2, window.getHeight() / 8, window.getHeight() * 7 / 8);
        // One second of looper clock lets the panel's movement settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(home.pullDownView.isPullDown());

        View clearCache = window.findViewById(R.id.clear_cache_btn);
        int[] at = new int[2];
        clearCache.getLocationInWindow(at);
        int y = at[1] + clearCache.getHeight() / 2;
        // The button's centre must be inside the window, so the pulled-down panel must really show
        // it.
        assertTrue(y + " is not in the window", 0 < y && y < window.getHeight());
        Thread.sleep(800);
        // Equal start and end give a down and an up at one point: a tap on the button.
        touch(home, at[0] + clearCache.getWidth() / 2, y, y);
        shadowOf(Looper.getMainLooper()).idle();
        // The clear-cache button asks for confirmation with the clear_cache_warn_str message.
        assertEquals(home.getString(R.string.clear_cache_warn_str),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aShortFastFlickUpOnTheClosedSettingsPanelLeavesItClosed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View panel = home.pullDownView;
        int x = panel.getWidth() / 2;
        int y = panel.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // 18 px up within 10 ms and 20 px by the up at 20 ms: a short, fast upward flick on the
        // closed panel.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 18, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The panel must not have begun pulling.
        assertFalse(home.pullDownView.isPullDownIng());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgainAtTheNextStart() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        UpgradeDialog dialog = Robolectric.buildActivity(UpgradeDialog.class, started[0]).setup().get();
        // The ignore button's ripple wrapper gets a tap, and 400 ms of looper clock run its
        // delayed click.
        View ignore = dialog.findViewById(ViewIds.btn_btn_cancel_ripple_view);
        long t = SystemClock.uptimeMillis();
        ignore.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ignore.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(dialog.isFinishing());

        // The second start: the server's answer is in once it has stored the version again.
        Prefs.getInstance(home).putInt("last_version", 0);
        // A second start on the same application, which still holds the ignored version 2.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Once the stored version is 2 again, the server's answer has been handled.
        idleUntil(() -> Prefs.getInstance(again).getInt("last_version", 0) == 2);
        // Six more seconds of looper clock give any delayed dialog start time to happen; none may,
        // since version 2 is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
