/*
 * Adds tilt scrolling to the wallpaper activity. initData fetches the accelerometer, onResume
 * schedules registration 300 ms later through sensorRegisterTask, and onPause cancels or undoes
 * it. Before each scroll, SensorAccelListener reads sensorThreshold and lastSensorTime and asks
 * canScrollWallpaper, which refuses while the share panel is visible or touch listeners have set
 * locked. initData must run before the registration task fires, since sensorManager is used
 * unchecked.
 */
package com.garvinex.suite.wallpaper.activity;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garvinex.suite.wallpaper.daily.ScrollMode;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;

/**
 * 显示了大图,并且需要滑动屏幕的activity.功能包括:滚屏
 */
public abstract class SensorWallpaperActivity extends BaseWallpaperActivity {
    protected SensorManager sensorManager;
    protected Sensor accelerometer;
    protected boolean sensorEnabled;

    protected boolean locked; // 被锁定后,滚屏等功能暂时不可用

    protected float sensorThreshold = 0f; // 多大的位移才触发滚动

    /**
     * Time of the last accepted reading in epoch milliseconds; it starts at 0, so the first
     * reading always passes the 500 ms throttle.
     */
    protected long lastSensorTime;

    /**
     * Package-private so SensorRegisterRunnable registers, and onPause unregisters, this same
     * instance.
     */
    SensorEventListener sensorListener = new SensorAccelListener(SensorWallpaperActivity.this);

    /**
     * A single instance, so onPause's removeCallbacks matches what onResume posted.
     */
    private final Runnable sensorRegisterTask = new SensorRegisterRunnable(this);

    protected void setLocked(boolean isLock) {
        locked = isLock;
    }

    @Override
    protected void initData() {
        super.initData();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    protected boolean isLocked() {
        return locked;
    }

    /**
     * 是否可以滚屏,当SharePanelView显示的时候,不会再滚屏
     */
    protected boolean canScrollWallpaper() {
        boolean scrollable = false;
        if (overlayView != null && overlayView.isVisible()) {
            scrollable = false;
        } else {
            if (isLocked()) {
                scrollable = false;
            } else {
                scrollable = true;
            }
        }
        return scrollable;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A registration still waiting is dropped; the flag stops a second unregister, and an
        // unregister before the delayed registration has run.
        getHandler().removeCallbacks(sensorRegisterTask);
        if (sensorEnabled) {
            sensorEnabled = false;
            sensorManager.unregisterListener(sensorListener);
        }
        // Resets the page's sensor scroll to offset 0 and ScrollMode.NONE, as the touch listeners
        // do; errors are ignored.
        try { // 设置不再滑动
            SingleWallpaperFragment singleWallpaperFragment = wallpaperPager.getCurrImageFragment();
            if (singleWallpaperFragment != null) {
                singleWallpaperFragment.onSensorScroll(0, ScrollMode.NONE);
            }
        } catch (Throwable th) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration waits 300 ms; a pause within that window removes the task, so no listener
        // is ever registered.
        getHandler().postDelayed(sensorRegisterTask, 300);
    }

}
