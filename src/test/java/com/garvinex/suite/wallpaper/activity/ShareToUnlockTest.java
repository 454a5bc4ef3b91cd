/*
 * Tests of the VIP key count kept in AppSettings. Keys come either from a completed share or from
 * installing an app recorded as a pending ad app. setUp opens the Host activity from
 * WallpaperPagerControllerTest and zeroes the key count and the ad download count. In the share
 * tests, loadVipAd starts ShareFacebookActivity for a result, the test completes the share through
 * a listener, and returnToHost hands the screen's result back to Host, which is where keys are
 * counted. The install tests save pending records with backdated times and then install the
 * package.
 */
package com.garvinex.suite.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.PendingCheckAdAppDao;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.PendingCheckAdApp;
import com.garvinex.suite.wallpaper.view.custom.WallpaperPagerControllerTest.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Keys earned by sharing the app and by installing an advertised app. */
@RunWith(RobolectricTestRunner.class)
public class ShareToUnlockTest {

    private Host host;
    /**
     * Kept from shareScreen so returnToHost delivers the result for that same request.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        LocalServer.start();
        host = Robolectric.buildActivity(Host.class).setup().get();
        AppSettings.getInstance(host).setVipKeyNum(0);
        AppSettings.getInstance(host).setVipWallpaperAdDownloadedTimes(0);
    }

    /** Asks for a key while no ad fills, which opens the share screen. */
    private ShareFacebookActivity shareScreen() {
        host.getTabLoader().loadVipAd();
        request = shadowOf(host).getNextStartedActivityForResult();
        // Only create() runs: the share screen is built from the request's intent but not started
        // or resumed.
        return Robolectric.buildActivity(ShareFacebookActivity.class, request.intent).create().get();
    }

    private void returnToHost(ShareFacebookActivity share) {
        assertTrue(share.isFinishing());
        // Passes the result code and intent the share screen set back to Host, as the system does
        // when it finishes.
        shadowOf(host).receiveResult(request.intent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
    }

    private static void pending(String pkg, long ageMs) {
        PendingCheckAdApp app = new PendingCheckAdApp();
        app.mPackageName = pkg;
        // Backdating mCreatedAt by ageMs lets a test place a record inside or outside the two-day
        // window.
        app.mCreatedAt = System.currentTimeMillis() - ageMs;
        PendingCheckAdAppDao.save(app);
    }

    @Test
    public void aSuccessfulShareAddsAKeyAndEverySecondOneTheGifts() {
        // Worked count with 3 gifts: the first share adds 1 key (total 1), and the second share
        // adds 1 plus the 3 gifts (total 5).
        AppSettings.getInstance(host).setGiftsCount(3);
        ShareFacebookActivity facebook = shareScreen();
        Bundle posted = new Bundle();
        // A post id in the result bundle is what marks the Facebook share as posted.
        posted.putString("post_id", "1_2");
        new FacebookShareListener(facebook, new Intent()).onComplete(posted, null);
        returnToHost(facebook);
        assertEquals(1, AppSettings.getInstance(host).getVipKeyNum());

        ShareFacebookActivity vk = shareScreen();
        new VkShareDialogListener(vk).onVkShareComplete(7);
        returnToHost(vk);
        assertEquals(5, AppSettings.getInstance(host).getVipKeyNum());
    }

    @Test
    public void aShareTheSignInCancelsAddsNothing() {
        ShareFacebookActivity share = shareScreen();
        // Idling without completing the share lets the sign-in cancel; the result is the
        // share_fail toast and no key.
        shadowOf(Looper.getMainLooper()).idle();
        returnToHost(share);
        assertEquals(host.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppSettings.getInstance(host).getVipKeyNum());
    }

    @Test
    public void anAdAppInstalledWithinTwoDaysAddsAKey() {
        // One record is one day old and the other is three days old; only the first falls inside
        // two days, so exactly 1 key is added.
        pending("com.example.fresh", 24L * 3600 * 1000);
        pending("com.example.stale", 3 * 24L * 3600 * 1000);
        // The package name travels in the broadcast's package: URI; the stale one is sent first so
        // its rejection cannot hide the fresh one's key.
        host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.stale")));
        host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, AppSettings.getInstance(host).getVipKeyNum());
        // Both records are removed, the stale one included.
        assertTrue(PendingCheckAdAppDao.getAll().isEmpty());
    }

    @Test
    public void anAdAppFoundInstalledLaterStillAddsAKey() throws InterruptedException {
        // One hour old, and installed directly in the package manager without a broadcast, so only
        // checkPendingAds can find it.
        pending("com.example.later", 3600 * 1000);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.later";
        shadowOf(host.getPackageManager()).installPackage(info);
        // A one-element array lets the lambda write the reported count; -1 means nothing has been
        // reported yet.
        int[] counted = {-1};
        host.getTabLoader().checkPendingAds(keys -> counted[0] = keys);
        // The check finishes asynchronously, so the loop runs looper tasks and sleeps up to 100 ×
        // 50 ms, about 5 s, before the asserts.
        for (int i = 0; i < 100 && counted[0] < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, counted[0]);
        assertEquals(1, AppSettings.getInstance(host).getVipKeyNum());
    }

    @Test
    public void theGuideOpensWithoutAType() {
        // Opened with no type extra: the tips text is empty, and tapping it finishes the guide.
        VipWallpaperAdGuideActivity guide = Robolectric.buildActivity(VipWallpaperAdGuideActivity.class).setup().get();
        TextView tips = guide.findViewById(R.id.tips);
        assertEquals("", tips.getText().toString());
        tips.performClick();
        assertTrue(guide.isFinishing());
    }
}
