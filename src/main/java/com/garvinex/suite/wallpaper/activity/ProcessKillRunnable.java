/*
 * Runnable for HomeActivity that kills the app's own process when run, skipping normal activity
 * teardown.
 */
package com.garvinex.suite.wallpaper.activity;

class ProcessKillRunnable implements Runnable {

    final HomeActivity activity;

    ProcessKillRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
