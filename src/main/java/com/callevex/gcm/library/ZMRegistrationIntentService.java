/*
 * Runs on the intent service's worker thread. It obtains an instance-ID token for the sender id
 * held in resources and subscribes that token to each comma-separated topic in the subscribe-topic
 * resource. On success it records the token as sent in default preferences and turns the push
 * switch back on; on any exception it records failure instead. Either way it ends by sending a
 * local "registrationComplete" broadcast.
 */
package com.callevex.gcm.library;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.garvinex.suite.wallpaper.international.R;

import java.io.IOException;

/**
 * Create GCM token in this service.
 */
public class ZMRegistrationIntentService extends IntentService {

    /**
     * TAG is a compile-time constant, so using it here before its declaration is valid.
     */
    public ZMRegistrationIntentService() {
        super(TAG);
    }

    private static final String TAG = "RegIntentService";

    private void onTokenReady(String token) {
    }

    /**
     * Topics are subscribed exactly as written, untrimmed, matching how the listener compares
     * them; the first IOException ends the loop and leaves the token marked as not sent.
     */
    private void subscribeTopics(String token) throws IOException {
        String topics = getString(R.string.garvinex_sdk_gcm_subscribe_topic);
        String[] topicsGroup = topics.split(",");
        if (topicsGroup != null) {
            for (String topic : topicsGroup) {
                GcmPubSub pubSub = GcmPubSub.getInstance(this);
                pubSub.subscribe(token, topic, null);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Locking on the constant TAG string makes token fetches from overlapping requests in
            // the process run one at a time.
            synchronized (TAG) {
                // Default type is GCM.
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.garvinex_sdk_gcm_sender_id), "GCM", null);
                Log.i(TAG, "GCM Registration Token received");

                onTokenReady(token);
                subscribeTopics(token);
                sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                sharedPreferences.edit().putBoolean("GcmPushSwitch",true).commit();
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
