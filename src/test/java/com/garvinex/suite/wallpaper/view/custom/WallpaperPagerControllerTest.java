/*
 * Exercises the daily pager (DateDescViewController) and the VIP pager (VipWallpaperPageView) that
 * WallpaperContentSwitcher builds for view types 0 and 1, plus two widgets they use. Host is a
 * WallpaperActivity whose only view is an empty FrameLayout with id 1, and each switcher attaches
 * its view there. Data is injected through onPostSuccessExecute as an INIT load. Loads from the
 * local server are awaited by pumping the main looper, and VIP state lives in AppSettings and
 * WallpaperVipDao.
 */
package com.garvinex.suite.wallpaper.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.animation.FlipTextSwitcher;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperVipDao;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.widget.AlphaTextView;
import com.garvinex.suite.wallpaper.view.widget.FillSpeedScroller;
import com.garvinex.suite.wallpaper.view.widget.PullToRefreshFillSpeedViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The daily and VIP pagers, built by WallpaperContentSwitcher in a bare WallpaperActivity. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPagerControllerTest {

    /**
     * Replaces the activity's layout with a bare root of id 1 and installs no listeners. Tests
     * here and in VipUnlockTest attach their views to findViewById(1) themselves.
     */
    public static class Host extends WallpaperActivity {
        @Override
        protected void initView() {
            FrameLayout root = new FrameLayout(this);
            root.setId(1);
            setContentView(root);
        }

        @Override
        protected void initListeners() {
        }
    }

    private Host host;

    @Before
    public void setUp() {
        LocalServer.start();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Idles the main looper after attaching, so work posted during attach has run before a test
     * reads getDailyView or getVipView.
     */
    private WallpaperContentSwitcher switcher(int viewType) {
        WallpaperContentSwitcher switcher = new WallpaperContentSwitcher(host, 0, viewType);
        switcher.attachView((ViewGroup) host.findViewById(1));
        shadowOf(Looper.getMainLooper()).idle();
        return switcher;
    }

    /**
     * Alternates 50 ms of main looper time with 50 ms of real sleep so network threads can answer.
     * It stops after the given number of rounds or once done is true. It never fails on its own,
     * so callers assert afterwards, and with a supplier that is always false it is a fixed
     * 10-round wait.
     */
    private static void waitUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static MoreDataModel page(List<WallpaperModel> models) {
        MoreDataModel page = new MoreDataModel();
        page.setWallpaperList(models);
        return page;
    }

    /** 30 daily wallpapers of July 2015, newest first, ids 3030..3001. */
    private static List<WallpaperModel> july() {
        List<WallpaperModel> models = new ArrayList<>();
        for (int day = 30; day >= 1; day--) {
            WallpaperModel model = WallpaperModel.createWallpaper(90, 160, null, String.format("2015-07-%02d 00:00:00", day));
            model.setWallpaperId(3000 + day);
            models.add(model);
        }
        return models;
    }

    /**
     * With startedDaysAgo set to 1 the 30-day period is still running and the wallpaper stays
     * locked. With 40 the period has expired.
     */
    private VipWallpaperPageView lockedVip(int keys, int startedDaysAgo) {
        AppSettings.getInstance(host).setVipKeyNum(keys);
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160, null, "2015-06-21 00:00:00");
        model.setWallpaperId(5001);
        model.mFreeType = WallpaperModel.FreeType.NONE;
        model.setDays(30);
        model.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - startedDaysAgo * 24L * 3600 * 1000)));
        List<WallpaperModel> models = new ArrayList<>();
        models.add(model);
        VipWallpaperPageView vip = switcher(1).getVipView();
        vip.onPostSuccessExecute(VipWallpaperPageView.logTag, false, ExecuteType.INIT, page(models));
        return vip;
    }

    @Test
    public void theTenthPageFromTheEndLoadsTheNextPage() throws Exception {
        // Thirty items are loaded and hasNext is forced true. Position 19 is 11 items from the end
        // and loads nothing in 10 rounds. Position 20 is the tenth from the end (30 - 20 = 10) and
        // fetches the next page, which appends 8 items beginning with 1008, giving 38.
        DateDescViewController daily = switcher(0).getDailyView();
        daily.onPostSuccessExecute(DateDescViewController.TAG, false, ExecuteType.INIT, page(july()));
        daily.dataProvider.setHasNext(true);

        daily.viewPager.setCurrentItem(19, false);
        waitUntil(() -> false, 10);
        assertEquals(30, daily.getImageList().size());

        daily.viewPager.setCurrentItem(20, false);
        waitUntil(() -> daily.getImageList().size() > 30, 300);
        assertEquals(38, daily.getImageList().size());
        assertEquals(1008, daily.getImageList().get(30).getWallpaperId());
    }

    @Test
    public void refreshReplacesAnOldListWithTheNewestPage() throws Exception {
        DateDescViewController daily = switcher(0).getDailyView();
        daily.onPostSuccessExecute(DateDescViewController.TAG, false, ExecuteType.INIT, page(july()));

        // A finger pulls the first page to the right and lets go.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 15; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 15 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Sixteen events 10 ms apart: x moves from 20 to 300 in 20-pixel steps and stays at
            // 300 for the up event, at y 100, which makes a 280-pixel rightward drag.
            daily.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 20 + 20 * Math.min(i, 14), 100, 0));
        }
        waitUntil(() -> daily.getImageList().size() != 30, 300);
        // The refresh replaces the 30 July items instead of adding to them. The newest page has 8
        // items starting at 1008, and the refreshing state ends afterwards.
        assertEquals(8, daily.getImageList().size());
        assertEquals(1008, daily.getImageList().get(0).getWallpaperId());
        assertFalse(daily.pullRefreshView.isRefreshing());
    }

    @Test
    public void aKeyUnlocksALockedVipWallpaper() {
        VipWallpaperPageView vip = lockedVip(2, 1);
        assertFalse(vip.canPullUp);
        assertEquals(host.getString(R.string.vip_wallpaper_unlock_locked), vip.unlockTitleText.getText().toString());

        vip.unlockTitleText.performClick();
        assertEquals(1, AppSettings.getInstance(host).getVipKeyNum());
        assertTrue(WallpaperVipDao.isWallpaperUnlocked(5001));
        assertTrue(vip.canPullUp);
    }

    @Test
    public void withoutKeysTheTitleOnlyAsksForAKey() {
        VipWallpaperPageView vip = lockedVip(0, 1);
        assertEquals(host.getString(R.string.vip_wallpaper_unlock_no_keys), vip.unlockTitleText.getText().toString());
        // With no keys the get-key view is hidden, and a title click leaves the key count, the
        // unlock record and pull-up as they were.
        assertEquals(View.GONE, vip.findViewById(R.id.unlock_get_key).getVisibility());

        vip.unlockTitleText.performClick();
        assertEquals(0, AppSettings.getInstance(host).getVipKeyNum());
        assertFalse(WallpaperVipDao.isWallpaperUnlocked(5001));
        assertFalse(vip.canPullUp);
    }

    @Test
    public void anExpiredVipWallpaperKeepsItsLockAndTheKey() {
        // A start 40 days back is past the 30-day period. The click only shows the out-of-date
        // toast, and both keys and the lock are kept.
        VipWallpaperPageView vip = lockedVip(2, 40);
        vip.unlockTitleText.performClick();
        assertEquals(host.getString(R.string.vip_wallpaper_out_of_date_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppSettings.getInstance(host).getVipKeyNum());
        assertFalse(WallpaperVipDao.isWallpaperUnlocked(5001));
    }

    @Test
    public void aPullForMoreOverAnEmptyPagerEnds() {
        DateDescViewController daily = switcher(0).getDailyView();
        // Both pagers get an empty list with hasNext true and no load running. A pull-up through
        // each pager's own listener must then leave the refreshing state off.
        daily.wallpaperAdapter.setWallpaperList(new ArrayList<WallpaperModel>());
        daily.dataProvider.setHasNext(true);
        daily.dataProvider.setLoading(false);
        daily.pullRefreshView.setRefreshing(false);
        new RefreshListener(daily).onPullUpToRefresh(daily.pullRefreshView);
        assertFalse(daily.pullRefreshView.isRefreshing());

        VipWallpaperPageView vip = switcher(1).getVipView();
        vip.wallpaperAdapter.setWallpaperList(new ArrayList<WallpaperModel>());
        vip.wallpaperLoader.setHasNext(true);
        vip.wallpaperLoader.setLoading(false);
        vip.pullRefreshView.setRefreshing(false);
        new PullRefreshListener(vip).onPullUpToRefresh(vip.pullRefreshView);
        assertFalse(vip.pullRefreshView.isRefreshing());
    }

    @Test
    public void aDigitSetAtOnceDuringAFlipStays() {
        FrameLayout box = new FrameLayout(host);
        AlphaTextView front = new AlphaTextView(host);
        AlphaTextView back = new AlphaTextView(host);
        back.setVisibility(View.GONE);
        box.addView(front);
        box.addView(back);
        ((ViewGroup) host.findViewById(1)).addView(box, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        FlipTextSwitcher digit = new FlipTextSwitcher(box, front, back);
        digit.setTextImmediately("1");

        // A text set immediately while a flip to "2" is running must win. After 1000 ms, well past
        // the flip, both faces show "5", so the end of the flip must not write "2" over it.
        digit.flipTo(false, "2");
        // a drawn frame starts the flip's first half, which then runs for 300 ms
        box.getRootView().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        digit.setTextImmediately("5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("5", front.getText().toString());
        assertEquals("5", back.getText().toString());
    }

    @Test
    public void theFillSpeedPagerTurnsPagesWithItsOwnScroller() throws Exception {
        PullToRefreshFillSpeedViewPager pager = new PullToRefreshFillSpeedViewPager(host);
        // The support ViewPager keeps its scroller in the private mScroller field. Reflection on
        // ViewPager.class reads that field from the pager inside the pull-to-refresh wrapper.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager.getRefreshableView()) instanceof FillSpeedScroller);
    }
}
