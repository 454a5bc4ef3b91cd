/*
 * Routes image gestures on the home pager to HomeActivity. A long press opens the share panel, a
 * touch down hides the interceptor view, a single click shows it, and touch up closes the
 * pull-down view.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.OnImageClickListener;

class HomeImageClickListener implements OnImageClickListener {

    final HomeActivity activity;

    HomeImageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLongClick() {
        activity.handleLongPress();
    }

    @Override
    public boolean isImageSwitchable() {
        // Switching is allowed only while the pull-down view reports that it is being pulled.
        return activity.pullDownView.isPullDownIng();
    }

    @Override
    public void onImageTouchDown() {
        // 按下,取消拦截
        activity.interceptorView.setVisibility(View.GONE);
    }

    @Override
    public void onImageClick() {
        // 单击,拦截页面
        activity.interceptorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageTouchUp() {
        activity.pullDownView.onClose();
    }

}
