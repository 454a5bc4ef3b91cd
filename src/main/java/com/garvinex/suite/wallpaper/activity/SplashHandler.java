/*
 * Main-thread handler for SplashScreenActivity's message codes, fed by DefaultDailyInfoLoader,
 * SplashRequestHandler, SplashOnlineConfigListener and the splash animation listener.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garvinex.suite.wallpaper.international.R;

/**
 * Leaves the splash screen: -100 opens HomeActivity, then -102 finishes the splash one second
 * later; -101 marks the online config loaded.
 */
class SplashHandler extends Handler {
    final SplashScreenActivity activity;

    SplashHandler(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -102: // 结束闪屏
                // Checked so that a -102 arriving after the activity is already finishing does not
                // call finish again.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            case -101: // 在线参数已加载 (SplashOnlineConfigListener)
                activity.onlineConfigLoaded = true;
                break;
            case -100: // 进入首页
                // No home screen is opened once the splash is finishing.
                if (!activity.isFinishing()) {
                    final Intent intent = new Intent(activity, HomeActivity.class);
                    // CLEAR_TOP reuses an existing HomeActivity in the task and closes the
                    // activities above it instead of stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    // The splash stays alive for 1000 ms after Home starts; then -102 finishes it.
                    this.sendEmptyMessageDelayed(-102, 1000);
                }
                break;
        }
    }
}
