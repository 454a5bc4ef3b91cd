/*
 * Tests that the splash screen gets its first page of daily wallpapers into JsonStrCache and then
 * starts Home. The source of the cache's content is told by its first "id": 1008 comes from the
 * local server and 1005 from the bundled asset. setUp empties the cache, which is a singleton.
 * waitFor alternates looper idles with real sleeps because the HTTP client answers from other
 * threads. The tests cover the normal path, the fallback after a connection failure or a refused
 * request, and the no-network dialog with its retry button.
 */
package com.garvinex.suite.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.JsonStrCache;
import com.garvinex.suite.wallpaper.http.WallpaperApi;
import com.loopj.android.http.AsyncHttpClient;

import java.net.ConnectException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: the Application, then the splash fetches the first page of daily wallpapers
 * from the server (its local replacement) into JsonStrCache while the intro plays, then opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Context app;
    private JsonStrCache cache;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cache = JsonStrCache.getInstance(app);
        // The singleton cache outlives a test; emptying it makes the first waitFor depend on this
        // run's fetch.
        cache.setJsonStr("");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String firstId(String json) {
        // (?s) lets .*? cross line breaks, so the first "id" digits are kept:
        // {"list":[{"id":1008,…}]} gives "1008"; with no match the string comes back unchanged and
        // never equals an id.
        return json.replaceFirst("(?s).*?\"id\":(\\d+).*", "$1");
    }

    private static void assertHomeOpened(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstPageComesFromTheServerThenHomeOpens() throws Exception {
        LocalServer.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> firstId(cache.getJsonStr()).equals("1008"));

        // A back press during the intro is ignored and the splash stays open.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        // 2100 ms of looper time lets the intro finish before Home starts, and the splash finishes
        // about 1000 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertHomeOpened(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableOrRefusingServerFallsBackToTheBundledPage() throws Exception {
        LocalServer.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> firstId(cache.getJsonStr()).equals("1008"));
        splash.handler.sendEmptyMessage(-101);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.onlineConfigLoaded);

        // The server can't be reached (the connection fails): the asset fills the cache, Home opens.
        new SplashRequestHandler(splash).sendFailureMessage(0, null, null, new ConnectException());
        waitFor(() -> firstId(cache.getJsonStr()).equals("1005"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertHomeOpened(splash);

        // The server refuses a page size of 0 (result 0 with a reason): the same way.
        cache.setJsonStr("{}");
        // A new SplashRequestHandler on the same splash receives the server's refusal and falls
        // back the same way as after the connection failure.
        WallpaperApi.loadCategoryWallpapers(app, 0, 0, new AsyncHttpClient(), new SplashRequestHandler(splash));
        waitFor(() -> firstId(cache.getJsonStr()).equals("1005"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertHomeOpened(splash);
    }

    @Test
    public void noNetworkAsksToTryAgainAndTheButtonRetries() throws Exception {
        LocalServer.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> firstId(cache.getJsonStr()).equals("1008"));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        splash.requestDataForGuest(0);
        // 600 ms lets the no-network dialog appear; it must not be cancelable, so only its button
        // can dismiss it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // The network is restored before the button is pressed, so the retry it triggers can
        // succeed and reach Home.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> splash.networkRequested);
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertHomeOpened(splash);
    }
}
