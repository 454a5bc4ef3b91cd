/*
 * Image gesture callbacks for the detail screen: a long press opens the share panel, a touch down
 * hides the interceptor view, and a click shows it. Unlike the home screen's listener, switching
 * images is never allowed and touch up does nothing.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.OnImageClickListener;

class WallpaperDetailCallback implements OnImageClickListener {

    final WallpaperDetailActivity activity;

    WallpaperDetailCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLongClick() {
        activity.handleLongPress();
    }

    @Override
    public boolean isImageSwitchable() {
        return false;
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

    }

}
