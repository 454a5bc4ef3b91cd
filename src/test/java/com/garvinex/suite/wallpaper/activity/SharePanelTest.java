/*
 * Tests of the share panel that a long press opens over HomeActivity. The before step starts the
 * local server, mounts external storage, clears the wallpapers the shadow recorded, opens Home,
 * resets the desktop/lock setting and waits until the shown image fragment has its source bitmap,
 * because each entry acts on the shown wallpaper. Entries are tapped by building their views from
 * the grid's adapter. The tests cover back closing the panel, downloading with a confirmation
 * dialog and file reuse, sharing through a chooser, and setting the wallpaper.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.download.StoragePaths;
import com.garvinex.suite.wallpaper.download.WallpaperDownloadUtils;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.DateDescViewController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share panel of the home screen: its entries are, in order, wallpaper, download, locker (see
 * LockerAdActivityTest) and share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerShadow.class)
public class SharePanelTest {

    /**
     * Home activity opened fresh in openHome for each test; every entry and assertion works
     * through it.
     */
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        LocalServer.start();
        // Downloads write to external storage, so it is reported as mounted for the download test
        // to succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The recorded wallpapers are static in the shadow and survive between tests, so they are
        // cleared before the set-wallpaper test waits for a non-empty map.
        WallpaperManagerShadow.WALLPAPERS.clear();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppSettings.getInstance(home).setSetPaperDesktopLock(0); // the settings object outlives a test
        HomeActivityTest.idleUntil(() -> home.getCurrImageFragment() != null && home.getCurrImageFragment().hasSourceBitmap());
    }

    /** Taps within 800 ms of real time of an earlier one are dropped. */
    private void tap(View view) throws InterruptedException {
        Thread.sleep(800);
        view.performClick();
    }

    private void tapEntry(int position) throws InterruptedException {
        GridView grid = (GridView) home.overlayView.findViewById(R.id.share_preview_grid);
        // getView with a null convertView inflates a new entry view bound to that position;
        // clicking it runs the entry's action.
        tap(grid.getAdapter().getView(position, null, grid));
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void backClosesThePanelAndThePageShrunkUnderItGrowsBack() throws Exception {
        DateDescViewController pages = home.wallpaperPager.getDailyView();
        // The daily page's sub-tool views are shown before the long press, and 1000 ms of looper
        // time lets them settle.
        pages.onShowSubToolViews(null);
        idle(1000);
        home.handleLongPress();
        idle(600);
        assertTrue(home.overlayView.isVisible());
        // With the panel open, the page under it is scaled to 0.88.
        assertEquals(0.88f, pages.getScaleX(), 0.001f);

        // Waits out the same 800 ms real-time window that tap() uses before pressing back.
        Thread.sleep(800);
        // Back is consumed by the open panel: it hides the panel and scales the page back to 1
        // without finishing Home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1000);
        assertFalse(home.overlayView.isVisible());
        assertEquals(1f, pages.getScaleX(), 0.001f);
        assertFalse(home.isFinishing());
    }

    @Test
    public void downloadAsksOnMobileDataKeepsTheWallpaperInMineAndThenReusesTheFile() throws Exception {
        WallpaperModel shown = home.getWallpaperModel();
        // Entry 1 downloads; the first attempt shows a confirmation dialog instead of starting at
        // once.
        tapEntry(1);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // Ticks the option not to ask again, then confirms, so the second download must skip the
        // dialog.
        alert.findViewById(R.id.download_ignore_text).performClick();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0); // the dialog dismisses on the looper; idleUntil would press a showing one again
        HomeActivityTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.download_wallpaper_succ), ShadowToast.getTextOfLatestToast());
        // A finished download stores the wallpaper as the first WallpaperDao entry.
        assertEquals(shown.getWallpaperId(), WallpaperDao.getAll().get(0).getWallpaperId());

        // Asked not to again, the next download goes ahead and takes the verified file it has.
        File file = new File(StoragePaths.getWallpaperFile(home, WallpaperDownloadUtils.getThumbnailUrl(home, shown)));
        // Setting the file's time to 1000 marks it: if the second download rewrote the file,
        // lastModified would no longer read 1000.
        assertTrue(file.setLastModified(1000));
        // Resetting the dialog and toast records makes the null and toast checks below see only
        // what the second tap produces.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        tapEntry(1);
        HomeActivityTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(home.getString(R.string.download_wallpaper_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(1000, file.lastModified());
    }

    @Test
    public void shareOpensTheChooserAndWallpaperSetsTheShownOne() throws Exception {
        WallpaperModel shown = home.getWallpaperModel();
        // Entry 3 starts ACTION_CHOOSER wrapping an ACTION_SEND whose text ends with the shown
        // wallpaper's image URL.
        tapEntry(3);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(shown.getImgUrl()));

        // Entry 0 sets the shown wallpaper; after the setting reset in openHome, the shadow
        // records a FLAG_SYSTEM wallpaper, and the wallpaper is also saved first in WallpaperDao.
        tapEntry(0);
        HomeActivityTest.idleUntil(() -> !WallpaperManagerShadow.WALLPAPERS.isEmpty());
        assertNotNull(WallpaperManagerShadow.WALLPAPERS.get(WallpaperManager.FLAG_SYSTEM));
        assertEquals(shown.getWallpaperId(), WallpaperDao.getAll().get(0).getWallpaperId());
    }
}
