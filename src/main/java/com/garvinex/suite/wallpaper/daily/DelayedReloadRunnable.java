package com.garvinex.suite.wallpaper.daily;

class DelayedReloadRunnable implements Runnable {
    final OpenAdClickListener clickListener;

    DelayedReloadRunnable(OpenAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reaches the fragment through the listener that posted it.
     */
    @Override
    public void run() {
        clickListener.fragment.playUnlockAnimation();
    }
}
