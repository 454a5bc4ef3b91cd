/*
 * Runnable that ends the app by killing its own process, with no activity finishing or lifecycle
 * callbacks beforehand.
 */
package com.garvinex.suite.wallpaper.activity;

class ExitRunnable implements Runnable {

    final WallpaperDetailActivity activity;

    ExitRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
