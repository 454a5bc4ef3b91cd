/*
 * Each test adds one tab fragment to a bare Host activity and polls, advancing the main looper,
 * until the tab's adapter holds the expected items from the local server. The tests cover the VIP
 * tab's first page, paging from saved state and a pick, the theme tab's failure text and retry,
 * the daily tab's pull to refresh, the mine tab and its main-thread update, and the daily grid
 * adapter's row count. The test object joins the event bus only around a tap, to capture the
 * GridHideEvent it posts.
 */
package com.garvinex.suite.wallpaper.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.DailyGridAdapter;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.GridHideEvent;
import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.MineWallpaperPresenter;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.LockScreenTheme;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.custom.WallpaperPagerControllerTest.Host;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The grid's tabs, each in a bare WallpaperActivity, filled from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GridTabsTest {

    private Host host;
    private GridHideEvent picked;

    /**
     * Stores the last GridHideEvent; it is only called while the test is registered on the bus.
     */
    @Subscribe
    public void onPick(GridHideEvent event) {
        picked = event;
    }

    @Before
    public void setUp() {
        // The local server runs before any tab is created, and a fresh host activity is built for
        // each test.
        LocalServer.start();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Adds the fragment to the container with id 1 and runs pending transactions at once, so its
     * views exist when this returns.
     */
    private <F extends Fragment> F show(F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(1, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /**
     * Each round advances the paused main looper clock by 50 ms so delayed posts fire; the final
     * idle lets whatever the last round posted run before the assertions. It does not fail on
     * timeout.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Wallpaper ids in list order, so order and duplicates show in the comparisons.
     */
    private static List<Long> ids(List<WallpaperModel> list) {
        List<Long> ids = new ArrayList<>();
        for (WallpaperModel m : list) {
            ids.add(m.getWallpaperId());
        }
        return ids;
    }

    @Test
    public void vipTabShowsFirstPageAndAPickPostsGridHideEvent() throws Exception {
        WallpaperListFragment tab = show(WallpaperListFragment.newInstance(null, 0));
        waitUntil(() -> tab.adapter.getItems().size() == 4);
        assertEquals(Arrays.asList(2004L, 2003L, 2002L, 2001L), ids(tab.wallpaperLoader.getWallpapers()));
        assertEquals(View.VISIBLE, tab.pullListView.getVisibility());
        // The footer shows the no-more text, so the first page was everything the server has.
        assertEquals(tab.noMoreText, tab.footerText.getText().toString());

        // Registered only around the tap, so picked can only come from this click.
        BusProvider.getBus().register(this);
        // Header count minus the first visible position is the child index of the first data row;
        // its right picture is item position 1.
        tab.listView.getChildAt(tab.listView.getHeaderViewsCount() - tab.listView.getFirstVisiblePosition())
                .findViewById(R.id.img_picture_right).performClick();
        BusProvider.getBus().unregister(this);
        assertEquals(1, picked.getTabIndex());
        assertEquals(1, picked.getPosition());
    }

    @Test
    public void vipNextPageStartsBeforeTheLastItem() throws Exception {
        WallpaperListFragment tab = show(WallpaperListFragment.newInstance(null, 0));
        waitUntil(() -> tab.adapter.getItems().size() == 4);
        Bundle saved = new Bundle();
        // A saved state holding only the first two items and page 0 is restored and read from
        // cache, leaving two items; requesting MORE must then fetch the rest without duplicates,
        // in server order.
        tab.wallpaperLoader.saveState(saved, new LinkedList<>(tab.adapter.getItems().subList(0, 2)), 0);
        tab.wallpaperLoader.restoreState(saved);
        tab.wallpaperLoader.loadFromCache(WallpaperListFragment.TAG);
        assertEquals(2, tab.adapter.getItems().size());

        tab.wallpaperLoader.requestPage(WallpaperListFragment.TAG, false, ExecuteType.MORE);
        waitUntil(() -> tab.adapter.getItems().size() == 4);
        assertEquals(Arrays.asList(2004L, 2003L, 2002L, 2001L), ids(tab.adapter.getItems()));
    }

    @Test
    public void vipTabHandedItemsShowsThem() {
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160, "http://127.0.0.1:18080/wallpaper/images/vip_2001.png", "2015-06-21 00:00:00");
        // With items handed in, the list is visible at once, without waiting for the server.
        WallpaperListFragment tab = show(WallpaperListFragment.newInstance(new LinkedList<>(Arrays.asList(model)), 0));
        assertEquals(View.VISIBLE, tab.pullListView.getVisibility());
    }

    @Test
    public void themeTabFailedLoadShowsTextAndRetryLoads() throws Exception {
        // Clearing the cached theme JSON and removing the active network makes the first load
        // fail; the original network is kept and restored so the retry can reach the server.
        JsonStrCache.getInstance(host).setThemeJsonStr("");
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        LockScreenThemeFragment tab = show(LockScreenThemeFragment.newInstance());
        waitUntil(() -> tab.emptyText.getVisibility() == View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals(host.getString(R.string.load_data_fail), tab.emptyText.getText().toString());

        // Tapping the failure text retries; three themes arrive, the text hides, and hasNext is
        // false because that page was the last.
        tab.emptyText.performClick();
        waitUntil(() -> tab.adapter.getItems().size() == 3);
        assertEquals("Night Sky", ((LockScreenTheme) tab.adapter.getItems().get(0)).themeName);
        assertEquals(View.VISIBLE, tab.pullListView.getVisibility());
        assertEquals(View.GONE, tab.emptyText.getVisibility());
        assertFalse(tab.themeLoader.hasNext());
    }

    @Test
    public void dailyTabPullRefreshesFromServer() throws Exception {
        JsonStrCache.getInstance(host).setJsonStr("");
        DailyWallpaperFragment tab = show(DailyWallpaperFragment.newInstance(null, 0));
        assertFalse(tab.adapter.getItems().isEmpty());

        // The pull listener is called directly instead of simulating a drag; the refresh replaces
        // the items with eight from the server, newest (1008) first.
        new DailyPullListener(tab).onPullDownToRefresh(tab.pullListView);
        waitUntil(() -> tab.adapter.getItems().size() == 8);
        assertEquals(1008L, ((WallpaperModel) tab.adapter.getItems().get(0)).getWallpaperId());
    }

    @Test
    public void mineTabShowsSavedWallpapers() throws Exception {
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160, "http://127.0.0.1:18080/wallpaper/images/daily_1003.png", "2015-06-23 00:00:00");
        model.setWallpaperId(1003);
        WallpaperDao.save(model);
        MineWallpaperFragment tab = show(MineWallpaperFragment.newInstance(null, 0));
        waitUntil(() -> ids(tab.adapter.getItems()).contains(1003L));
        // Repeated because waitUntil does not fail on timeout.
        assertTrue(ids(tab.adapter.getItems()).contains(1003L));
        assertEquals(View.VISIBLE, tab.pullListView.getVisibility());
    }

    @Test
    public void theMineListChangesOnTheMainThreadOnly() throws Exception {
        WallpaperModel model = WallpaperModel.createWallpaper(90, 160, "http://127.0.0.1:18080/wallpaper/images/daily_1004.png", "2015-06-24 00:00:00");
        model.setWallpaperId(1004);
        WallpaperDao.save(model);
        MineWallpaperPresenter mine = host.getMineLoader();
        // loadAsync reads on an executor and posts to the main looper; the loop waits up to 1000 ×
        // 10 ms until a post is pending, then the list must still be empty until the looper runs
        // it.
        mine.loadAsync("mine");
        // the executor has read the saved wallpapers once it has posted them to the main thread
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        assertTrue(mine.getWallpapers().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1004L, mine.getWallpapers().get(0).getWallpaperId());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dailyGridRowCountCountsOneWallpaperAdRowsAndDatesKeepTheirPixelSize() {
        // Under xhdpi the density is 2, so pixel and dp sizes differ and the text-size check can
        // tell them apart; the 0.5 tolerance allows rounding.
        DailyGridAdapter adapter = new DailyGridAdapter(host, com.nostra13.universalimageloader.core.ImageLoader.getInstance());
        List<WallpaperModel> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Dates run 2015-06-20 to 2015-06-25.
            items.add(WallpaperModel.createWallpaper(90, 160, "u" + i, "2015-06-2" + i + " 00:00:00"));
        }
        adapter.setItems(items);
        // six ads for the five ad rows, set twice as after a refresh
        List<RecommendedAppModel> ads = Arrays.asList(new RecommendedAppModel(), new RecommendedAppModel(),
                new RecommendedAppModel(), new RecommendedAppModel(), new RecommendedAppModel(), new RecommendedAppModel());
        adapter.setRecommendations(ads);
        // Setting the same ads a second time must leave the count at 4, not add more ad rows.
        adapter.setRecommendations(ads);
        // rows: 0-1, 2-3, 4 + ad, 5
        assertEquals(4, adapter.getCount());
        TextView day = (TextView) adapter.getView(0, null, new FrameLayout(host)).findViewById(R.id.txt_day_left);
        assertEquals(host.getResources().getDimensionPixelSize(R.dimen.picture_text_day_size), day.getTextSize(), 0.5f);
    }
}
