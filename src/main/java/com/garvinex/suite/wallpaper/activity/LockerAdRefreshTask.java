/*
 * Runnable wrapper that calls LockerAdActivity.refreshAd when posted to a handler and run.
 */
package com.garvinex.suite.wallpaper.activity;

class LockerAdRefreshTask implements Runnable {

    final LockerAdActivity activity;

    LockerAdRefreshTask(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshAd();
    }

}
