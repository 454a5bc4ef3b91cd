/*
 * Runnable wrapper so HomeActivity.refreshHome can be posted or scheduled.
 */
package com.garvinex.suite.wallpaper.activity;

class HomeRefreshRunnable implements Runnable {

    final HomeActivity activity;

    HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshHome();
    }

}
