package com.garvinex.suite.wallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void startServer() {
        LocalServer.start();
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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> home.getWallpaperModel() != null);
        WallpaperModel shown = home.getWallpaperModel();
        assertTrue(shown.getImgUrl().startsWith(home.getString(R.string.wallpaper_server_url)));

        new HomeSetWallpaperListener(home).onSetWallpaper();
        idleUntil(() -> !WallpaperDao.getAll().isEmpty());
        assertEquals(shown.getWallpaperId(), WallpaperDao.getAll().get(0).getWallpaperId());
        WallpaperManager manager = WallpaperManager.getInstance(home);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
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
        WallpaperManager manager = WallpaperManager.getInstance(home);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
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
