/*
 * Covers four flows. Feedback sent from the pull-down view's screen reappears in a new instance of
 * that screen. launchAdShown starts HomeActivity with a chosen SIM state and operator and scans
 * the started intents for the ads activity. InterstitialAd.handAd and AdLoader.handSlot give the
 * ad stubs a fill before the code asks, and InAppPaySlotManager, with no slot, offers each
 * promoted app that is not installed before reporting no data.
 */
package com.garvinex.suite.wallpaper.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvinex.common.ad.AdLoader;
import com.garvinex.common.ad.model.AdItem;
import com.garvinex.common.feedback.ConversationActivity;
import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.activity.HomeActivity;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.view.custom.FeedbackPullDownView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The feedback screen, the launch interstitial and the VIP unlock slot. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLaunchAdUnlockSlotTest {

    @Test
    public void feedbackWrittenFromTheSettingsPanelIsReadBackLater() {
        // A bare activity whose content is a FrameLayout gives the pull-down view a parent to
        // attach to.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        new FeedbackPullDownView(activity).attachTo(box);
        box.findViewById(R.id.feedback_btn).performClick();
        // The intent the feedback button starts is kept and used to open the screen twice.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        EditText input = screen.findViewById(R.id.feedback_input);
        input.setText("Lovely wallpapers");
        screen.findViewById(R.id.feedback_send_btn).performClick();
        // Sending clears the input field.
        assertEquals("", input.getText().toString());

        // A new instance from the same intent shows the sent text with a trailing newline, so the
        // message outlived the first screen.
        ConversationActivity again = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals("Lovely wallpapers\n", ((TextView) again.findViewById(R.id.feedback_replies_text)).getText().toString());
    }

    /** Starts the home screen on a device with the given SIM and tells whether an interstitial opened. */
    private static boolean launchAdShown(int simState, String simOperator) {
        LocalServer.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // The activity exists but its lifecycle has not run, so the SIM state and operator are set
        // before setup reads them.
        HomeActivity home = controller.get();
        TelephonyManager tm = (TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(simState);
        shadowOf(tm).setSimOperator(simOperator);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the recorded intents, returning true at the first aimed at the ads activity and
        // false once none remain.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null
                    && "com.google.android.gms.ads.AdActivity".equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theHomeShowsALaunchAdOnlyWhenOneFills() {
        assertFalse(launchAdShown(TelephonyManager.SIM_STATE_READY, "310260"));
        // Only after an ad is handed does a launch show one, so the first launch must show none.
        InterstitialAd.handAd();
        assertTrue(launchAdShown(TelephonyManager.SIM_STATE_READY, "310260"));
    }

    @Test
    public void noLaunchAdIsLoadedWithoutASimOrOnAChineseOperator() {
        InterstitialAd.handAd();
        assertFalse(launchAdShown(TelephonyManager.SIM_STATE_ABSENT, "310260"));
        assertFalse(launchAdShown(TelephonyManager.SIM_STATE_READY, "46000"));
        // the handed ad was never asked for, so the next device with a SIM gets it
        assertTrue(launchAdShown(TelephonyManager.SIM_STATE_READY, "310260"));
    }

    @Test
    public void aFilledUnlockSlotOpensItsPageAndNamesItsApp() {
        // The slot item carries a page URL and a package, handed under the VIP unlock slot name.
        AdItem item = new AdItem();
        item.url = "https://example.com/unlock";
        item.packageName = "com.example.unlock";
        AdLoader.handSlot("wallpaper_vip_unlock", item);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRewardHelper helper = new AdRewardHelper(activity, true);
        // The main looper is idled before fetching so anything the helper posted while being built
        // has run.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        helper.fetchAds(new RewardListener() {
            public void onAdFinished() {
                events.add("finished");
            }

            public void onAdLoaded(String pkg) {
                events.add("loaded " + pkg);
            }

            public void onStoreUrl(String pkg) {
                events.add("store " + pkg);
            }

            public void onStateChanged(int state) {
                events.add("state " + state);
            }
        });
        // A filled slot yields only the store callback with its package, then state 0, and no
        // loaded or finished event.
        assertEquals(Arrays.asList("store com.example.unlock", "state 0"), events);
        // The slot's URL is opened as the started activity's data.
        assertEquals(item.url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutASlotUnlockOffersEachPromotedAppNotInstalledThenNoData() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        // This app is installed, so it must be left out of the offers.
        installed.packageName = "com.drarivo.suite.magiclocker";
        shadowOf(app.getPackageManager()).installPackage(installed);
        InAppPaySlotManager manager = new InAppPaySlotManager(app);
        manager.loadSlot();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        manager.unlock(new UnlockCallback() {
            public void onNoData() {
                events.add("no data");
            }

            public void onPackageFound(String packageName) {
                events.add(packageName);
            }
        });
        // Each promoted app not installed is offered in turn, then no data once none remain.
        assertEquals(Arrays.asList("com.garvinex.suite.days", "com.garvinex.suite.touchlock", "no data"), events);
        // the latest opened page comes first
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("id=com.garvinex.suite.touchlock&"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("id=com.garvinex.suite.days&"));
    }
}
