/*
 * On an intercept event, makes the detail screen's interceptor view visible;
 * WallpaperDetailCallback hides it again on touch down.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.OnInterceptorListener;

class WallpaperDetailVisibilityCallback implements OnInterceptorListener {

    final WallpaperDetailActivity activity;

    WallpaperDetailVisibilityCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIntercept() {
        activity.interceptorView.setVisibility(View.VISIBLE);
    }

}
