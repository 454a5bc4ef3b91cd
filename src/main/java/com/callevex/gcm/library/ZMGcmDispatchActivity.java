/*
 * Runs briefly when a push notification is tapped. It reads the action type and URL extras that
 * the listener service put in the tap intent and logs a click event. It then opens the URL in the
 * Play store app or a browser, or otherwise starts an activity by action string, forwarding any
 * message. Launch failures are caught and dropped, and the activity finishes itself on every path.
 */
package com.callevex.gcm.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.wallpaper.international.R;

/**
 * Dispatch messages in GCM case.
 */
public class ZMGcmDispatchActivity extends Activity {
    /**
     * These keys must match the ones the listener service uses to fill the tap intent;
     * EXTRA_MESSAGE is also the key under which the message is passed on to the opened activity.
     */
    public static String EXTRA_URL = "url";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_COMPONENT = "KeyComponent";
    public static String EXTRA_MESSAGE = "KeyMessage";

    public void openInGooglePlay(Context context, String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
            // The Play store activity is named explicitly, so if that app or class is absent,
            // startActivity throws, the catch drops it, and nothing opens.
            in.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // NEW_TASK is required because onCreate passes the application context rather than an
            // activity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } catch (Exception e) {
        }
    }

    public void openInBrowser(Context context, String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing extra gives null, which falls through to the open-app branch.
        ActionType actionType = (ActionType) getIntent().getSerializableExtra(EXTRA_TYPE);

        MobclickAgent.onEvent(getApplicationContext(), "GCMNotificationClick");

        if (actionType == ActionType.BROWSER) {
            openInBrowser(getApplicationContext(), url);
            MobclickAgent.onEvent(getApplicationContext(), "GCMNotificationClickThroughBrowser");
        } else if (actionType == ActionType.GOOGLE_PLAY) {
            openInGooglePlay(getApplicationContext(), url);
            MobclickAgent.onEvent(getApplicationContext(), "GCMNotificationClickThroughGooglePlay");
        } else {
            MobclickAgent.onEvent(getApplicationContext(), "GCMNotificationClickThroughOpenApp");
            String componentName = getIntent().getStringExtra(EXTRA_COMPONENT);
            String message = getIntent().getStringExtra(EXTRA_MESSAGE);
            Intent intent;
            // With no component extra, the action comes from a string resource; either value is
            // used as an intent action, not a class name, so only activities declaring that action
            // can receive it.
            if (TextUtils.isEmpty(componentName)) {
                String action = getString(R.string.garvinex_sdk_gcm_notification_action);
                intent = new Intent(action);
            } else {
                intent = new Intent(componentName);
            }
            // An empty message is not forwarded, so the receiver sees no extra rather than an
            // empty string.
            if (!TextUtils.isEmpty(message)) {
                intent.putExtra(EXTRA_MESSAGE, message);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        // Finishing in onCreate means this activity shows no UI of its own, even when the launch
        // failed.
        finish();
    }
}
