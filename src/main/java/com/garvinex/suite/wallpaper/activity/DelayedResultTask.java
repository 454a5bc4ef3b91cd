package com.garvinex.suite.wallpaper.activity;

import com.garvinex.library.d.UpdateInfo;

/**
 * Runs on HomeActivity's handler and passes the stored UpdateInfo to showUpdateDialog, reaching
 * the activity through the listener.
 */
class DelayedResultTask implements Runnable {
    final HomeUpdateListener listener;
    final UpdateInfo result;

    DelayedResultTask(HomeUpdateListener listener, UpdateInfo result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.activity.showUpdateDialog(result);
    }
}
