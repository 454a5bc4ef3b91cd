/*
 * Retry button for the splash dialog: it closes the dialog, then asks the activity to request
 * guest data again, passing 0L.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.DialogInterface;

class SplashRetryClickListener implements DialogInterface.OnClickListener {

    final SplashScreenActivity activity;

    SplashRetryClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestDataForGuest(0L);
    }

}
