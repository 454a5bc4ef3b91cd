package com.garvinex.suite.wallpaper.activity;

import android.animation.ValueAnimator;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.garvinex.suite.wallpaper.daily.ScrollMode;
import com.garvinex.suite.wallpaper.international.R;

/**
 * Ad for the lock-screen app, opened from the sub-tool panel. The ad fades in on open and again on
 * each shake; the download button opens the app, or its store page when it is not installed.
 */
public class LockerAdActivity extends BaseActivity {
    View adLayout;
    private View closeButton;
    private View downloadButton;
    private ValueAnimator alphaAnimator;

    SensorManager sensorManager;
    Sensor accelerometer;
    boolean sensorRegistered;
    SensorEventListener shakeListener = new AdShakeSensorListener(this);

    /**
     * Above gravity (9.8), so only a shake reaches it, not a tilt.
     */
    float shakeThreshold = 12f;
    long lastShakeTime;

    @Override
    protected void initData() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_locker_ad);
        adLayout = findViewById(R.id.ad_layout);
        closeButton = findViewById(R.id.ad_close);
        downloadButton = findViewById(R.id.ad_download);
        getHandler().post(new LockerAdRefreshTask(this));
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new AdCloseClickListener(this));
        downloadButton.setOnClickListener(new AdDownloadClickListener(this));
    }

    /**
     * A shake while the ad is still fading in is ignored.
     */
    boolean isShakeEnabled() {
        return alphaAnimator == null || !alphaAnimator.isRunning();
    }

    void onShake(float value, ScrollMode mode) {
        if (mode == ScrollMode.LEFT_RIGHT) {
            refreshAd();
        }
    }

    void refreshAd() {
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(new AdAlphaUpdateListener(this));
        alphaAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorRegistered) {
            sensorRegistered = false;
            sensorManager.unregisterListener(shakeListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHandler().postDelayed(new LockerAdSensorStarter(this), 300);
    }
}
