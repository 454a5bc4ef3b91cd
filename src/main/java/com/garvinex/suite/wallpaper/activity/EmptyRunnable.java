/*
 * Runnable that does nothing when run, held for a HomeActivity.
 */
package com.garvinex.suite.wallpaper.activity;

class EmptyRunnable implements Runnable {

    final HomeActivity activity;

    EmptyRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }

}
