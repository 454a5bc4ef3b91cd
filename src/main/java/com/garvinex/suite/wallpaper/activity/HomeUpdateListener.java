/*
 * Receives update-check results for HomeActivity. On status 1 it schedules DelayedResultTask on
 * the activity's main handler 5000 ms later to show the update dialog; it ignores any other
 * status.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.library.c.UpdateListener;
import com.garvinex.library.d.UpdateInfo;

class HomeUpdateListener implements UpdateListener {

    final HomeActivity activity;

    HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, UpdateInfo updateInfo) {
        if(status == 1) {
            activity.getHandler().postDelayed(new DelayedResultTask(this, updateInfo), 5000);
        }
    }
}
