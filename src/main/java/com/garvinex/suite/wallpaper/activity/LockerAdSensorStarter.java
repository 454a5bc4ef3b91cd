/*
 * Runnable that starts shake detection: it sets sensorRegistered, then registers shakeListener for
 * the accelerometer at game-rate delivery on the activity's sensor manager.
 */
package com.garvinex.suite.wallpaper.activity;

import android.hardware.SensorManager;

class LockerAdSensorStarter implements Runnable {

    final LockerAdActivity activity;

    LockerAdSensorStarter(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sensorRegistered = true;
        activity.sensorManager.registerListener(activity.shakeListener, activity.accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }
}
