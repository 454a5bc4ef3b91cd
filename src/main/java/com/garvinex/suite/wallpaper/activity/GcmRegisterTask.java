/*
 * Runnable that registers the app for push messages through GcmHelper, using the splash activity's
 * application context.
 */
package com.garvinex.suite.wallpaper.activity;

import com.callevex.gcm.library.GcmHelper;

class GcmRegisterTask implements Runnable {

    final SplashScreenActivity activity;

    GcmRegisterTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GcmHelper.registerForPush(activity.getApplicationContext());
    }

}
