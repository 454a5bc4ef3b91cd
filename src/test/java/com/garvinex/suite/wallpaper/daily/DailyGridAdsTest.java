package com.garvinex.suite.wallpaper.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvinex.localserver.LocalServer;
import com.garvinex.sdk.adscore.engine.AdNetwork;
import com.garvinex.sdk.adscore.engine.AdsCallback;
import com.garvinex.sdk.adscore.engine.AdsEngine;
import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.tracking.InstallReferrerTracker;
import com.garvinex.suite.wallpaper.adapter.DailyGridAdapter;
import com.garvinex.suite.wallpaper.download.AdSourceManager;
import com.garvinex.suite.wallpaper.download.ImageLoaderInit;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Ads from the server replacement become ad cards; one impression per ad, and a tap is a click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyGridAdsTest {

    private static int tracked(String event) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/ads/track?app=com.example.ad.puzzle").openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getInt(event);
        }
    }

    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void serverAdsShowAsCardsWithOneImpressionAndATapIsAClick() throws Exception {
        LocalServer.start();
        ReflectionHelpers.setStaticField(AdsEngine.class, "instance", null);
        ReflectionHelpers.setStaticField(InstallReferrerTracker.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName storePage = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(storePage);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(storePage, links);
        ImageLoaderInit.initImageLoader(app);
        final DailyWallpaperFragment fragment = new DailyWallpaperFragment();
        fragment.adItems = new ArrayList<>();
        DailyGridAdapter grid = new DailyGridAdapter(app, ImageLoader.getInstance());
        List<WallpaperModel> wallpapers = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            WallpaperModel wallpaper = new WallpaperModel();
            wallpaper.setImgUrl("http://127.0.0.1:18080/wallpaper/images/daily_100" + (i + 1) + ".png");
            wallpaper.setPubTime("2015-06-2" + i + " 00:00:00");
            wallpapers.add(wallpaper);
        }
        grid.setItems(wallpapers);
        fragment.adapter = grid;
        int impressions = tracked("impression");
        final int clicks = tracked("click");

        AdsEngine.initialize(app).withPubNativeKey("demo").withGlispaKey("demo")
                .loadAds(5, AdSourceManager.getAdNetwork(app, "daily_page"), new RecommendedAdCallback(fragment));
        waitUntil(() -> fragment.adItems.size() == 2);

        FrameLayout parent = new FrameLayout(app);
        View row = grid.getView(2, null, parent);
        assertEquals(View.GONE, grid.getView(1, null, parent).findViewById(R.id.zui_view_ad).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.zui_view_ad).getVisibility());
        assertEquals("Puzzle Garden", ((TextView) row.findViewById(R.id.zui_txt_title)).getText().toString());
        grid.getView(2, row, parent);
        row.findViewById(R.id.zui_view_ad).performClick();

        waitUntil(() -> tracked("click") == clicks + 1);
        assertEquals(impressions + 1, tracked("impression"));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.ad.puzzle"),
                shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void theGlispaNetworkAnswersTheSameAdsThroughOkHttp() throws Exception {
        LocalServer.start();
        ReflectionHelpers.setStaticField(AdsEngine.class, "instance", null);
        ReflectionHelpers.setStaticField(InstallReferrerTracker.class, "instance", null);
        final List<AdItem> loaded = new ArrayList<>();
        AdsEngine.initialize(RuntimeEnvironment.getApplication()).withGlispaKey("demo")
                .loadAds(5, AdNetwork.Glispa, new AdsCallback() {
                    @Override
                    public void onNoAds() {
                    }

                    @Override
                    public void onAdsLoaded(List<AdItem> ads) {
                        loaded.addAll(ads);
                    }
                });
        waitUntil(() -> !loaded.isEmpty());
        assertEquals("com.example.ad.notes", loaded.get(1).appId);
        assertEquals("Productivity", loaded.get(1).subtitle);
    }
}
