/*
 * Covers the recommendation list and how its rows act when tapped, using a LocalServer that is
 * started once for the whole class. The first test places the fifth pager item in a bare activity,
 * then polls until the list reaches an expected size as pages arrive from the server. The other
 * tests build a RecommendedAppAdapter over hand-made models and click each row's download button,
 * then read the activity that the click started. The static cachedItems is cleared before each
 * adapter is built. The redirect test also runs its own HttpServer on a free port.
 */
package com.garvinex.common.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.adapter.WallpaperPagerAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/** The fifth grid tab: preset apps, then the server's pages; a tap acts by download priority. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendationFragmentTest {

    @BeforeClass
    public static void startServer() {
        LocalServer.start();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds in all, idling the main looper so
     * that results posted from background loads are applied. On timeout it simply returns, leaving
     * the assertions that follow to report the failure.
     */
    private static void waitFor(RecommendationFragment fragment, int size) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.displayItems.size() != size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void showsThePresetThenTheServerPagesInTurn() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendationFragment fragment = (RecommendationFragment)
                new WallpaperPagerAdapter(activity.getSupportFragmentManager(), activity).getItem(4);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        // Before any response arrives, the list holds two preset items, led by "Lock Screen".
        assertEquals(2, fragment.displayItems.size());
        assertEquals("Lock Screen", fragment.displayItems.get(0).getTitle());

        // The server's first page replaces the preset, giving 30 items led by Sample App 01.
        waitFor(fragment, 30);
        assertEquals("Sample App 01", fragment.displayItems.get(0).getTitle());
        assertEquals("com.android.vending", RecommendationFragment.cachedItems.get(0).getStorePackage());
        assertTrue(fragment.hasMore);

        // Scrolling near the end asks for the next page.
        int headers = fragment.listView.getRefreshableView().getHeaderViewsCount();
        // The header count is added so that, with headers excluded, the first visible row is 11;
        // with 5 of 30 rows visible, this asks for the next page.
        new RecommendationScrollListener(fragment).onScroll(null, headers + 11, 5, 30);
        // The second page adds 2 items for 32 in all; it is the last page, so hasMore turns false
        // and pulling is disabled.
        waitFor(fragment, 32);
        assertEquals("Sample App 32", fragment.displayItems.get(31).getTitle());
        assertFalse(fragment.hasMore);
        assertEquals(PullToRefreshBase.Mode.DISABLED, fragment.listView.getMode());
    }

    /**
     * The package name also serves as the title, and both URLs are loopback paths named after the
     * package.
     */
    private static RecommendedAppModel app(String packageName, String priority) {
        RecommendedAppModel model = new RecommendedAppModel();
        model.setPackageName(packageName);
        model.setTitle(packageName);
        model.setDownloadPriority(priority);
        model.setLinkUrl("http://127.0.0.1:18080/link/" + packageName);
        model.setDownloadUrl("http://127.0.0.1:18080/files/" + packageName + ".apk");
        return model;
    }

    private static Intent tap(RecommendedAppAdapter adapter, int position) {
        // A fresh row is built for each tap, and its download button is clicked directly. Idling
        // runs work the click posted. The result is null when nothing was started.
        adapter.getView(position, null, new FrameLayout(adapter.context)).findViewById(ViewIds.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTapOpensTheInstalledAppTheStoreTheBrowserOrADownload() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName("com.example.installed", "com.example.installed.Main");
        // Adds a launcher activity for com.example.installed, so that package counts as installed.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        ArrayList<RecommendedAppModel> models = new ArrayList<>();
        models.add(app("com.example.installed", "link_open"));
        models.add(app("com.example.store", "appstore_download"));
        models.add(app("com.example.web", "link_open"));
        models.add(app("com.example.file", "direct_download"));
        RecommendationFragment.cachedItems.clear();
        RecommendedAppAdapter adapter = new RecommendedAppAdapter(context, models, null);

        // An installed app opens through its launcher even though its priority is link_open.
        assertEquals(launcher, tap(adapter, 0).getComponent());
        // appstore_download builds a market details URI from the package name.
        assertEquals(Uri.parse("market://details?id=com.example.store"), tap(adapter, 1).getData());
        // link_open for an app that is not installed opens the link URL.
        assertEquals(Uri.parse("http://127.0.0.1:18080/link/com.example.web"), tap(adapter, 2).getData());
        // direct_download starts no activity: it queues a DownloadManager request for the download
        // URL and shows the download-begun toast.
        tap(adapter, 3);
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(Uri.parse("http://127.0.0.1:18080/files/com.example.file.apk"),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri());
        assertEquals(context.getString(StringIds.drarivo_sdk_downloaded_begin), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls like waitFor, but it also advances the looper clock by 50 ms each round, since the
     * start follows a background redirect lookup; it returns null if nothing starts within about
     * 10 seconds.
     */
    private static Intent waitForStart() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    /** A tracker whose /track redirects twice, the last time to the store, and whose /loop redirects in a circle. */
    @Test
    public void aPlayDownloadFollowsItsTrackingLinkToTheStoreAndALoopOpensTheLink() throws Exception {
        // Port 0 binds any free port, and base is built from the port actually bound.
        HttpServer tracker = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + tracker.getAddress().getPort();
        tracker.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // /track goes to /hop, and /hop goes to the market URI. /loop goes to /loop-again,
                // and any other path goes back to /loop, so that chain never ends.
                exchange.getResponseHeaders().add("Location", path.equals("/track") ? base + "/hop"
                        : path.equals("/hop") ? "market://details?id=com.example.track"
                        : path.equals("/loop") ? base + "/loop-again" : base + "/loop");
                // A 302 with length -1 sends the headers with no body.
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            }
        });
        tracker.start();
        try {
            ArrayList<RecommendedAppModel> models = new ArrayList<>();
            models.add(app("com.example.track", "googleplay_download"));
            models.add(app("com.example.loop", "googleplay_download"));
            models.get(0).setDownloadUrl(base + "/track");
            models.get(1).setDownloadUrl(base + "/loop");
            RecommendationFragment.cachedItems.clear();
            RecommendedAppAdapter adapter = new RecommendedAppAdapter(RuntimeEnvironment.getApplication(), models, null);

            tap(adapter, 0);
            // After two hops the store URI is what gets opened.
            assertEquals(Uri.parse("market://details?id=com.example.track"), waitForStart().getData());
            tap(adapter, 1);
            // A redirect loop never reaches the store, so the tap opens the download URL itself,
            // /loop.
            assertEquals(Uri.parse(base + "/loop"), waitForStart().getData());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            tracker.stop(0);
        }
    }
}
