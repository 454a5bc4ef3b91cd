/*
 * Turns accelerometer readings into horizontal scrolling of the current wallpaper page in
 * SensorWallpaperActivity. Readings are throttled to one per 500 ms using the activity's
 * lastSensorTime, and only the x axis is used.
 */
package com.garvinex.suite.wallpaper.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.garvinex.suite.wallpaper.daily.ScrollMode;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

class SensorAccelListener implements SensorEventListener {

    final SensorWallpaperActivity activity;

    SensorAccelListener(SensorWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final long now = System.currentTimeMillis();
            // Example: readings at 0, 200 and 600 ms; the one at 200 ms is dropped, and the one at
            // 600 ms passes and resets the clock.
            if (!(now - activity.lastSensorTime >= 500)) {
                return;
            }
            activity.lastSensorTime = now;
            final float x = event.values[0];
            // With the default threshold of 0, this test holds for any real x, so ScrollMode.NONE
            // is sent only if a subclass raises sensorThreshold.
            if (Math.abs(x) >= activity.sensorThreshold) {
                // canScrollWallpaper is checked on each accepted reading, so an open share panel
                // or a touch lock stops scrolling without unregistering the listener.
                if (activity.canScrollWallpaper()) {
                    SingleWallpaperFragment singleWallpaperFragment = activity.wallpaperPager
                            .getCurrImageFragment();
                    if (singleWallpaperFragment != null) {
                        singleWallpaperFragment.onSensorScroll(x, ScrollMode.LEFT_RIGHT);
                    }
                }
            } else {
                if (activity.canScrollWallpaper()) {
                    SingleWallpaperFragment singleWallpaperFragment = activity.wallpaperPager
                            .getCurrImageFragment();
                    if (singleWallpaperFragment != null) {
                        singleWallpaperFragment.onSensorScroll(x, ScrollMode.NONE);
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
