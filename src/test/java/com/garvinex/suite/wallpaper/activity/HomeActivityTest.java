package com.garvinex.suite.wallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.garvinex.library.ui.UpgradeDialog;
import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class HomeActivityTest {

    @Before
    public void startServer() {
        LocalServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WallpaperManagerShadow.WALLPAPERS.clear();
    }

    /**
     * Runs the main looper, 100 ms of clock at a time, while the network threads work; a download
     * on mobile data first asks whether to go on, and the question is answered yes.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void homeShowsTheDailyWallpapersAndSetsOneIntoMine() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The home opens at the intro's end with the list the splash has fetched into the cache.
        idleUntil(() -> splash.networkRequested);
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup().get();
        idleUntil(() -> home.getWallpaperModel() != null);
        // 1008 is the server's newest wallpaper; the app's own asset list stops at 1005.
        WallpaperModel shown = home.getWallpaperModel();
        assertEquals(1008, shown.getWallpaperId());

        new HomeSetWallpaperListener(home).onSetWallpaper();
        idleUntil(() -> !WallpaperDao.getAll().isEmpty());
        assertEquals(1008, WallpaperDao.getAll().get(0).getWallpaperId());
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void theLockScreenSettingLeavesTheDesktopAlone() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppSettings.getInstance(home).setSetPaperDesktopLock(2);
        File file = new File(home.getCacheDir(), "wallpaper.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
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
        idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(UpgradeDialog.class.getName(), started[0].getComponent().getClassName());
        assertNotNull(started[0].getSerializableExtra("model"));
    }
}
