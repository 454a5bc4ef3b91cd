/*
 * Runs two ad checks against the local server. The first installs a fake store app, starts the
 * home from the splash, opens the Daily tab, scrolls to the first ad card and taps it, comparing
 * the server's impression and click counters with values read beforehand. The second clears the
 * AdsEngine and InstallReferrerTracker singletons and loads Glispa ads by key, expecting rows for
 * a known key and onNoAds for an unknown one. Both tests poll with waitUntil, which idles the main
 * looper between checks.
 */
package com.garvinex.suite.wallpaper.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvinex.localserver.LocalServer;
import com.garvinex.sdk.adscore.engine.AdNetwork;
import com.garvinex.sdk.adscore.engine.AdsCallback;
import com.garvinex.sdk.adscore.engine.AdsEngine;
import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.tracking.InstallReferrerTracker;
import com.garvinex.suite.wallpaper.activity.HomeActivity;
import com.garvinex.suite.wallpaper.activity.HomeActivityTest;
import com.garvinex.suite.wallpaper.international.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Ads from the server replacement for the app's own keys become ad cards; one impression per ad, and a tap is a click. */
@RunWith(RobolectricTestRunner.class)
public class DailyGridAdsTest {

    /**
     * Reads the whole tracking response as one string (the \A delimiter matches only the start of
     * input, so next() returns everything), parses it as JSON and returns the counter for the
     * event.
     */
    private static int tracked(String event) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/ads/track?app=com.example.ad.weather").openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getInt(event);
        }
    }

    /**
     * Polls up to 200 × 50 ms, idling the main looper each time so posted callbacks run; it never
     * fails on timeout, so the assertions that follow report a miss.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The list of the Daily tab that the grid has created, once the tab has its ads. */
    private static ListView dailyListWithAds(HomeActivity home) {
        // Returns null until some DailyWallpaperFragment holds a non-empty adItems list, so
        // waitUntil keeps polling until the tab has ads.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DailyWallpaperFragment && ((DailyWallpaperFragment) fragment).adItems != null
                    && !((DailyWallpaperFragment) fragment).adItems.isEmpty()) {
                return ((DailyWallpaperFragment) fragment).listView;
            }
        }
        return null;
    }

    @Test
    public void theDailyTabFromTheHomeShowsTheServersAdsWithOneImpressionAndATapIsAClick() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The store package, one of its activities and an https VIEW filter are registered so the
        // card's store link resolves to an activity and its intent is recorded.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName storePage = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(storePage);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(storePage, links);
        HomeActivity home = HomeActivityTest.startFromSplash();
        // Counters are read as baselines first, so the checks compare differences and not totals
        // that the server keeps between tests.
        int impressions = tracked("impression");
        final int clicks = tracked("click");

        // The type button opens the grid at its Daily tab.
        Thread.sleep(800);
        home.findViewById(R.id.type_btn).performClick();
        // A one-element array lets the lambda hand the found list back.
        ListView[] list = new ListView[1];
        waitUntil(() -> (list[0] = dailyListWithAds(home)) != null);
        // scrolled down to the third row, where the first ad goes
        list[0].setSelection(list[0].getHeaderViewsCount() + 2);
        shadowOf(Looper.getMainLooper()).idle();
        // After the selection, child 0 is the first visible row, the one holding the ad.
        View row = list[0].getChildAt(0);
        assertTrue(row.findViewById(R.id.zui_view_ad).isShown());
        assertEquals("Sky Diary", ((TextView) row.findViewById(R.id.zui_txt_title)).getText().toString());
        assertEquals(app.getString(R.string.lib_recommendation_download),
                ((TextView) row.findViewById(R.id.zui_btn_download)).getText().toString());
        // the cover fits the one column that the card takes
        assertEquals(row.findViewById(R.id.zui_view_ad).getLayoutParams().width,
                row.findViewById(R.id.zui_img_cover).getLayoutParams().width);
        row.findViewById(R.id.zui_view_ad).performClick();

        waitUntil(() -> tracked("click") == clicks + 1);
        // The click is waited for first; the impression count must then be exactly one above its
        // baseline, so the card was counted once however often it was laid out.
        assertEquals(impressions + 1, tracked("impression"));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.ad.weather"),
                shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void theGlispaNetworkAnswersTheSameAdsThroughOkHttp() throws Exception {
        LocalServer.start();
        // Clearing the static instances makes initialize build a fresh engine with the Glispa key
        // instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(AdsEngine.class, "instance", null);
        ReflectionHelpers.setStaticField(InstallReferrerTracker.class, "instance", null);
        final List<AdItem> loaded = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag.
        final boolean[] none = new boolean[1];
        AdsCallback callback = new AdsCallback() {
            @Override
            public void onNoAds() {
                none[0] = true;
            }

            @Override
            public void onAdsLoaded(List<AdItem> ads) {
                loaded.addAll(ads);
            }
        };
        AdsEngine.initialize(RuntimeEnvironment.getApplication()).withGlispaKey("demo").loadAds(5, AdNetwork.Glispa, callback);
        waitUntil(() -> !loaded.isEmpty());
        assertEquals("com.example.ad.notes", loaded.get(1).appId);
        assertEquals("Productivity", loaded.get(1).subtitle);

        // a key that the server has no rows for gets no ads
        AdsEngine.getInstance().withGlispaKey("unknown").loadAds(5, AdNetwork.Glispa, callback);
        waitUntil(() -> none[0]);
        // The size still being 2 shows the unknown key added no rows and the first load gave
        // exactly two.
        assertEquals(2, loaded.size());
    }
}
