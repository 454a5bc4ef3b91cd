/*
 * Drives push handling under Robolectric, from registration to the activity a notification tap
 * finally opens. Registration goes through GcmHelper.registerForPush, which only starts
 * ZMRegistrationIntentService; the test runs that service's work itself and then reads back the
 * token, topics and preference it left. Messages go through deliver, which hands a Bundle to
 * ZMGcmListenerService and returns the posted notification. tap fires that notification's content
 * intent, expects ZMGcmDispatchActivity to start and finish at once, and returns the activity the
 * dispatcher launched after it.
 */
package com.callevex.gcm.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.garvinex.suite.wallpaper.international.R;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: the splash's registration (GcmHelper.registerForPush) keeps a token and subscribes the
 * topics; a message becomes a notification whose tap goes where the message's type says.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every key the listener reads is put, even when null, so a test leaves out a URL, topic or
     * key_message by passing null.
     */
    private Notification deliver(String type, String topic, String url, String keyMessage) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("title", "New wallpapers");
        data.putString("message", "Ten new today");
        data.putString("topic", topic);
        data.putString("url", url);
        data.putString("key_message", keyMessage);
        // The topic is passed both as the sender argument and inside the Bundle.
        Robolectric.buildService(ZMGcmListenerService.class).create().get().onMessageReceived(topic, data);
        // Reads the notification posted with id 0; null means the message posted nothing.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private Intent tap(Notification notification) throws Exception {
        // Clears earlier starts so the first activity read afterwards is the one the content
        // intent launched.
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZMGcmDispatchActivity.class.getName(), intent.getComponent().getClassName());
        // The dispatcher does its work in onCreate and is already finishing when create returns.
        assertTrue(Robolectric.buildActivity(ZMGcmDispatchActivity.class, intent).create().get().isFinishing());
        // The dispatcher's own start is queued after its launch, so this read returns the activity
        // it forwarded to.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void registrationKeepsTheTokenAndSubscribesTheTopics() throws Exception {
        // A package named com.google.android.gms counts as Play Services being present;
        // withoutPlayServicesNothingRegisters relies on it being absent.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // A one-element array lets the anonymous receiver record that the registrationComplete
        // broadcast arrived.
        final boolean[] completed = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed[0] = true;
            }
        }, new IntentFilter("registrationComplete"));

        GcmHelper.registerForPush(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ZMRegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent is called directly with the intent that registerForPush started.
        Robolectric.buildIntentService(ZMRegistrationIntentService.class, started).create().get().onHandleIntent(started);
        // Idling the main looper delivers the local broadcast sent by the service.
        shadowOf(Looper.getMainLooper()).idle();

        // Asking for the token again with the same sender id returns the stored one, and exactly
        // one topic, /topics/global, is subscribed under it.
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.garvinex_sdk_gcm_sender_id), "GCM", null);
        assertEquals(Collections.singleton("/topics/global"), GcmPubSub.getInstance(app).getSubscribedTopics(token));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
        assertTrue(completed[0]);
    }

    @Test
    public void withoutPlayServicesNothingRegisters() {
        // No Play Services package is installed here, so registration starts no service at all.
        GcmHelper.registerForPush(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void messageNotifiesAndItsTapOpensTheBrowser() throws Exception {
        // Type "2" is the browser case; the title and message from the Bundle become the
        // notification's title and text.
        Notification notification = deliver("2", "/topics/global", "http://127.0.0.1:18080/news", null);
        assertNotNull(notification);
        assertEquals("New wallpapers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent opened = tap(notification);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:18080/news"), opened.getData());
        // No component is set, so any app that handles the URL may open it.
        assertNull(opened.getComponent());
    }

    @Test
    public void aSecondMessageBeforeTheTapOpensItsOwnUrl() throws Exception {
        // Both messages post under id 0, so the tap must carry the second URL and not the first
        // message's extras.
        deliver("2", "/topics/global", "http://127.0.0.1:18080/first", null);
        Intent opened = tap(deliver("2", "/topics/global", "http://127.0.0.1:18080/second", null));
        assertEquals(Uri.parse("http://127.0.0.1:18080/second"), opened.getData());
    }

    @Test
    public void aComponentThatNoAppHandlesFinishesQuietly() {
        // With activity checks on, starting an intent that nothing resolves fails, and the
        // dispatcher must still finish.
        shadowOf(app).checkActivities(true);
        Intent intent = new Intent(app, ZMGcmDispatchActivity.class)
                .putExtra(ZMGcmDispatchActivity.EXTRA_TYPE, ActionType.OPEN_APP)
                .putExtra(ZMGcmDispatchActivity.EXTRA_COMPONENT, "com.example.action.NOT_INSTALLED");
        assertTrue(Robolectric.buildActivity(ZMGcmDispatchActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void tapOpensTheStoreOrTheAppActionByType() throws Exception {
        // Type "1" opens the URL in the com.android.vending package; a null topic still gives a
        // notification.
        Intent store = tap(deliver("1", null, "market://details?id=" + app.getPackageName(), null));
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

        // Type "0" starts the configured notification action and passes key_message on as
        // EXTRA_MESSAGE.
        Intent action = tap(deliver("0", "/topics/global", null, "daily"));
        assertEquals(app.getString(R.string.garvinex_sdk_gcm_notification_action), action.getAction());
        assertEquals("daily", action.getStringExtra(ZMGcmDispatchActivity.EXTRA_MESSAGE));
    }

    @Test
    public void noNotificationWhenPushIsOffOrTheTopicIsNotSubscribed() {
        // A topic other than /topics/global posts nothing.
        assertNull(deliver("2", "/topics/other", "http://127.0.0.1:18080/news", null));

        // Setting GcmPushSwitch to false blocks even a subscribed topic; commit writes it before
        // the next delivery.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("GcmPushSwitch", false).commit();
        assertNull(deliver("2", "/topics/global", "http://127.0.0.1:18080/news", null));
    }
}
