/*
 * Turns accelerometer readings into shake callbacks on LockerAdActivity. It handles at most one
 * reading per 200 ms and classifies that reading by its x-axis value against the activity's
 * shakeThreshold.
 */
package com.garvinex.suite.wallpaper.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.garvinex.suite.wallpaper.daily.ScrollMode;

class AdShakeSensorListener implements SensorEventListener {

    final LockerAdActivity activity;

    AdShakeSensorListener(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            // events closer than 200 ms to the last handled one are ignored
            if (currentTime - activity.lastShakeTime < 200) {
            } else {
                // The timestamp moves before the threshold and isShakeEnabled checks, so every
                // handled reading opens a new 200 ms window, even one that triggers nothing.
                activity.lastShakeTime = currentTime;
                float value = event.values[0];
                // values[0] is the acceleration along the device x axis. With a threshold of 10,
                // -12 reports LEFT_RIGHT and 4 reports NONE; both pass the raw signed value.
                if(Math.abs(value) >= activity.shakeThreshold) {
                    if(activity.isShakeEnabled()) {
                        activity.onShake(value, ScrollMode.LEFT_RIGHT);
                    }
                } else {
                    if(activity.isShakeEnabled()) {
                        activity.onShake(value, ScrollMode.NONE);
                    }
                }
            }
        }
    }
}
