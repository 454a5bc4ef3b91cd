package com.garvinex.suite.wallpaper.activity;

class ShareLayoutRunnable implements Runnable {

    final HomeActivity activity;

    ShareLayoutRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // shareLayout's height is 0 until it has been laid out. The same value is given to both
        // views.
        activity.pullDownView.updateShareLayoutParams(activity.shareLayout.getHeight());
        activity.wallpaperPager.updateHeight(activity.shareLayout.getHeight());
    }

}
