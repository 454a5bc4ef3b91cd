/*
 * Reruns registration whenever the instance token is refreshed, by starting the registration
 * service, which fetches a new token and resubscribes topics.
 */
package com.callevex.gcm.library;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Service to handle GCM token refresh.
 */
public class ZMInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, ZMRegistrationIntentService.class);
        startService(intent);
    }
}
