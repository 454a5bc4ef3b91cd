/*
 * Delayed task that registers the accelerometer listener at game rate. It sets sensorEnabled
 * first, so onPause knows a listener is registered and must be removed.
 */
package com.garvinex.suite.wallpaper.activity;

import android.hardware.SensorManager;

class SensorRegisterRunnable implements Runnable {

    final SensorWallpaperActivity activity;

    SensorRegisterRunnable(SensorWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sensorEnabled = true;
        activity.sensorManager.registerListener(activity.sensorListener, activity.accelerometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

}
