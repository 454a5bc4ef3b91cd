/*
 * Starts push registration only when Google Play services reports success, logging an analytics
 * event before starting the registration service. It also reads the push on/off switch from
 * default shared preferences, where a missing value counts as on.
 */
package com.callevex.gcm.library;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Provide helper functions for GCM.
 */
public class GcmHelper {

    public static void registerForPush(Context mContext) {
        // If Play services are unavailable, nothing is started and nothing is reported to the
        // caller.
        if (isPlayServicesAvailable(mContext)) {
            MobclickAgent.onEvent(mContext, "GCMRegistrationRequest");
            Intent intent = new Intent(mContext, ZMRegistrationIntentService.class);
            mContext.startService(intent);
        }
    }

    public static boolean isPushEnabled(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("GcmPushSwitch", true);
    }

    private static boolean isPlayServicesAvailable(Context mContext) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        // Every non-success code returns false, whether or not it is user-recoverable.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
            }
            return false;
        }
        return true;
    }
}
