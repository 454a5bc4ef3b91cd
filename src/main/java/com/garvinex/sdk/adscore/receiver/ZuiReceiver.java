/*
 * Reads the package name from the scheme-specific part of the broadcast's data URI (package:name)
 * and passes it to InstallReferrerTracker to confirm the install; intents without data are
 * ignored.
 */
package com.garvinex.sdk.adscore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvinex.sdk.adscore.tracking.InstallReferrerTracker;

public class ZuiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null) {
            final String packageName = intent.getData().getSchemeSpecificPart();
            InstallReferrerTracker.getInstance(context).confirmInstall(packageName);
        }

    }
}
