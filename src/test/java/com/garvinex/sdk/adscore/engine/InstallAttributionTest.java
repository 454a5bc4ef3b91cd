/*
 * Resets the AdsEngine and InstallReferrerTracker singletons so that initialize builds them on
 * this test's application. It then passes AdWebViewClient a Play Store link for one of two ads and
 * broadcasts package-added for both apps. Afterwards withoutInstalled must drop only the app whose
 * store link went through the client. The other app was installed with no such link, so its ad
 * stays.
 */
package com.garvinex.sdk.adscore.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.garvinex.sdk.adscore.model.AdItem;
import com.garvinex.sdk.adscore.tracking.InstallReferrerTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** An app installed after its ad led to the store is recorded, and its ads are not shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallAttributionTest {

    @Test
    public void anAppInstalledFromAnAdIsRecorded() {
        // Static instances survive between tests; clearing them by reflection makes the engine and
        // tracker start over.
        ReflectionHelpers.setStaticField(AdsEngine.class, "instance", null);
        ReflectionHelpers.setStaticField(InstallReferrerTracker.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        AdsEngine engine = AdsEngine.initialize(app);
        AdItem puzzle = new AdItem();
        puzzle.appId = "com.example.ad.puzzle";
        AdItem notes = new AdItem();
        notes.appId = "com.example.ad.notes";
        List<AdItem> ads = Arrays.asList(puzzle, notes);

        // The click URL's redirect reaches the store link; the app is pending until installed.
        new AdWebViewClient(engine).shouldOverrideUrlLoading(new WebView(app),
                "https://play.google.com/store/apps/details?id=com.example.ad.puzzle&referrer=utm_source%3Dzui_ads");
        // Before any install broadcast the pending app is not yet filtered, so both ads remain.
        assertEquals(2, engine.installTracker.withoutInstalled(ads).size());

        // notes is installed first and has no store link passed through the client.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ad.notes")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ad.puzzle")));
        // Running the main looper delivers both broadcasts to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();

        // Only puzzle was pending, so only its ad is removed; notes stays despite its install.
        assertEquals(Arrays.asList(notes), engine.installTracker.withoutInstalled(ads));
    }
}
