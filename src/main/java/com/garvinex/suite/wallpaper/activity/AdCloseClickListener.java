/*
 * Closes the locker ad screen: any click on the attached view finishes the LockerAdActivity it was
 * built with.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {

    final LockerAdActivity activity;

    AdCloseClickListener(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
