package com.garvinex.suite.wallpaper.activity;

import android.animation.Animator;
import android.text.TextUtils;

class SplashAnimatorListener implements Animator.AnimatorListener {

    final SplashScreenActivity activity;

    SplashAnimatorListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.leaveRequested = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Marks the animation as done, so a request that succeeds later may go home right away.
        activity.leaveRequested = true;
        activity.fetchOnlineConfig();
        // With cached data the app goes home at once. A guest also needs the config loaded and the
        // request succeeded. If the config is not loaded yet, the progress bar runs.
        if (!TextUtils.isEmpty(activity.cachedJson)) {
            activity.handler.sendEmptyMessageDelayed(-100, 0);
        } else if (activity.onlineConfigLoaded && activity.networkRequested) {
            activity.handler.sendEmptyMessage(-100);
        } else if (!activity.onlineConfigLoaded) {
            activity.progressBar.startAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

}
