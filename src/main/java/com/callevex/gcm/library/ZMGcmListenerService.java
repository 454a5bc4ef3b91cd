/*
 * Receives downstream push messages and reads the message fields from the data bundle. It posts a
 * notification only when the stored push switch is on and the message carries either no topic or
 * one listed in the subscribe-topic resource. The notification's tap intent targets the dispatch
 * activity and carries the parsed action type plus the URL, component and message extras, which
 * that activity reads to decide what to launch.
 */
package com.callevex.gcm.library;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.garvinex.suite.wallpaper.international.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Handle GCM messages. Dispatch messages to ZMGcmDispatchActivity, which will
 * start specific intent.
 */
public class ZMGcmListenerService extends GcmListenerService {

    /**
     * Every call uses notification id 0 and request code 0, so a new message replaces the
     * notification already shown instead of adding another.
     */
    private void showNotification(String msgType, String title, String message, String url, String componentName, String keyMessage) {
        MobclickAgent.onEvent(getApplicationContext(), "GCMReceiveData");

        // The activity receives the enum rather than the raw code; a missing type becomes NONE.
        ActionType actionType = ActionTypeParser.parseActionType(msgType);

        Intent intent = new Intent(this, ZMGcmDispatchActivity.class);
        intent.putExtra(ZMGcmDispatchActivity.EXTRA_TYPE, actionType);
        intent.putExtra(ZMGcmDispatchActivity.EXTRA_URL, url);
        intent.putExtra(ZMGcmDispatchActivity.EXTRA_COMPONENT, componentName);
        intent.putExtra(ZMGcmDispatchActivity.EXTRA_MESSAGE, keyMessage);

        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is shared by every notification. FLAG_ONE_SHOT lets the tap intent be
            // sent only once; FLAG_UPDATE_CURRENT gives a pending one this message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Small and large icon, title (app name when missing), text, auto cancel, sound and tap intent
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.garvinex_sdk_gcm_notification_small_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.garvinex_sdk_gcm_notification_large_icon))
                    .setContentTitle(TextUtils.isEmpty(title) ? getAppName(getApplicationContext(), getPackageName()) : title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Topics are compared exactly against the comma-separated resource list without trimming, so a
     * list "a, b" holds " b", and an incoming "b" would not match.
     */
    private boolean isSubscribedTopic(String topic) {
        String topics = getString(R.string.garvinex_sdk_gcm_subscribe_topic);
        String[] topicsGroup = topics.split(",");
        if (topicsGroup != null) {
            for (String subscribed : topicsGroup) {
                if (subscribed.equals(topic)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the package's installed label, or null if the package is not found; in that case an
     * empty title leaves the notification title null.
     */
    public String getAppName(Context context, String packageName) {
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
            return applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Any missing key yields null; only the push switch and the topic decide whether a
        // notification is shown, and the other values pass through unchecked.
        String message = data.getString("message");
        String messageType = data.getString("type");
        String title = data.getString("title");
        String url = data.getString("url");
        String topic = data.getString("topic");
        String keyMessage = data.getString("key_message");
        String componentName = data.getString("key_component");
        Log.d("MyGcmListenerService", "From: " + from);
        Log.d("MyGcmListenerService", "Message: " + message + "," + messageType + "," + title + "," + url);

        // The switch defaults to true, and the registration service writes true after each
        // successful registration, so pushes show unless something has stored false since then.
        if (GcmHelper.isPushEnabled(getApplicationContext())) {
            /**
             * If a topic is specified for this notification, process it only if this device is a member
             * of the topic. If no topic is specified, treat it as a normal notification.
             */
            if (TextUtils.isEmpty(topic) || isSubscribedTopic(topic))
                showNotification(messageType, title, message, url, componentName, keyMessage);
        }
    }
}
