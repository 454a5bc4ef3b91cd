/*
 * Cancels the owning WallpaperTargetDialog once the 300 ms delay posted by
 * DesktopOnlyClickListener has passed.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DesktopOnlyDismissRunnable implements Runnable {
    final DesktopOnlyClickListener owner;

    DesktopOnlyDismissRunnable(final DesktopOnlyClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.cancel();
    }
}
