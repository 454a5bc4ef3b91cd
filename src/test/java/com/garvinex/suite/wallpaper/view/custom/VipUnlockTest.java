/*
 * Covers the VIP page's unlock box from start to finish. A locked wallpaper blocks scrolling and
 * sharing. A key spent on it is recorded in WallpaperVipDao and AppSettings, so a fresh screen
 * opens unlocked. With no keys, the box starts a share activity for a result and then an ad guide.
 * Each start builds a new Host activity, attaches a view-type-1 WallpaperContentSwitcher to its
 * root and feeds the VIP view one model as an INIT load. setUp zeroes the key count and the share
 * tip counter before every test.
 */
package com.garvinex.suite.wallpaper.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.activity.ShareFacebookActivity;
import com.garvinex.suite.wallpaper.activity.VipWallpaperAdGuideActivity;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.PendingCheckAdAppDao;
import com.garvinex.suite.wallpaper.data.WallpaperVipDao;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.WallpaperPagerControllerTest.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

/** The lock on a VIP wallpaper page and what its unlock box leads to. */
@RunWith(RobolectricTestRunner.class)
public class VipUnlockTest {

    private Host host;

    @Before
    public void setUp() {
        LocalServer.start();
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setVipKeyNum(0);
        settings.setVipWallpaperShareFbTipsShowTimes(0);
    }

    /** A fresh start of the screen showing VIP wallpaper 6001, in its second day of thirty. */
    private VipWallpaperPageView start() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // FreeType.NONE, 30 days and a start time one day back give a VIP wallpaper still inside
        // its period. The expired case in WallpaperPagerControllerTest starts 40 days back
        // instead.
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160, null, "2015-06-21 00:00:00");
        model.setWallpaperId(6001);
        model.mFreeType = WallpaperModel.FreeType.NONE;
        model.setDays(30);
        model.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
        MoreDataModel page = new MoreDataModel();
        page.setWallpaperList(Collections.singletonList(model));
        WallpaperContentSwitcher switcher = new WallpaperContentSwitcher(host, 0, 1);
        switcher.attachView((ViewGroup) host.findViewById(1));
        VipWallpaperPageView vip = switcher.getVipView();
        vip.onPostSuccessExecute(VipWallpaperPageView.logTag, false, ExecuteType.INIT, page);
        return vip;
    }

    @Test
    public void aLockedWallpaperCanNeitherBePulledUpNorOpenItsTools() {
        VipWallpaperPageView vip = start();
        // While the wallpaper is locked, scrollTo is refused, and the scroll stays at 0 instead of
        // 500.
        vip.scrollTo(0, 500);
        assertEquals(0, vip.getScrollY());

        vip.onSharePreviewClickEvent(new ValueEvent(1));
        assertEquals(host.getString(R.string.vip_wallpaper_locked), ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isSelected());
    }

    @Test
    public void anUnlockedWallpaperStaysUnlockedAfterARestart() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setVipKeyNum(2);
        // With 2 keys the click spends one. Finishing the host and building a new screen shows
        // that the unlock survives in storage, not just in the old view.
        start().unlockTitleText.performClick();
        host.finish();

        VipWallpaperPageView again = start();
        assertTrue(again.canPullUp);
        assertTrue(WallpaperVipDao.isWallpaperUnlocked(6001));
        assertEquals(1, AppSettings.getInstance(host).getVipKeyNum());
    }

    @Test
    public void withoutKeysGetKeyOpensTheShareAndItsGuide() {
        VipWallpaperPageView vip = start();
        vip.unlockTitleText.performClick();

        ShadowActivity.IntentForResult share = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ShareFacebookActivity.class.getName(), share.intent.getComponent().getClassName());
        // The share is started for a result under request code 17, and this path records no
        // pending ad app.
        assertEquals(17, share.requestCode);
        assertTrue(PendingCheckAdAppDao.getAll().isEmpty());

        // The guide is a second, later start, found only after 1200 ms of main looper time. The
        // key count stays 0 because nothing has been earned yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(VipWallpaperAdGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("share_ad", guide.getStringExtra("type"));
        assertEquals(0, AppSettings.getInstance(host).getVipKeyNum());
    }
}
