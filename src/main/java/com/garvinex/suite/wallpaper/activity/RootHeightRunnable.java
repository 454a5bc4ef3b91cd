package com.garvinex.suite.wallpaper.activity;

class RootHeightRunnable implements Runnable {

    final HomeActivity activity;

    RootHeightRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // rootLayout's height is 0 until it has been laid out. The same value is given to both
        // views.
        activity.pullDownView.updatePullDownHeight(activity.rootLayout.getHeight());
        activity.wallpaperPager.updateHeight(activity.rootLayout.getHeight());
    }

}
