/*
 * Forwards pull-down gesture events from the home screen to its pull-down view. A move scrolls it
 * by progress, a load finishes the touch and shows the content view, a cancel resets it, and a
 * release only logs an analytics event.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.view.custom.OnPullDownListener;

class HomePullDownListener implements OnPullDownListener {

    final HomeActivity activity;

    HomePullDownListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownRelease() {
        Analytics.sendEvent(activity.getApplicationContext(), "WallpaperPullDownSettings");
    }

    @Override
    public void onPullDownMove(int progress) {
        activity.pullDownView.onScrollTo(progress);

    }

    @Override
    public void onPullDownLoad(boolean show, boolean scrollingDown) {
        activity.pullDownView.onTouchUp(show, scrollingDown);
        // contentView is made visible on every load, whether show is true or false.
        activity.contentView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPullDownCancel() {
        activity.pullDownView.onReset();
    }

}
