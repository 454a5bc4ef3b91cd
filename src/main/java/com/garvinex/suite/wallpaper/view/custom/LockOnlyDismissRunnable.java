/*
 * Cancels the owning WallpaperTargetDialog once the 300 ms delay posted by LockOnlyClickListener
 * has passed.
 */
package com.garvinex.suite.wallpaper.view.custom;

class LockOnlyDismissRunnable implements Runnable {
    final LockOnlyClickListener owner;

    LockOnlyDismissRunnable(final LockOnlyClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.cancel();
    }
}
