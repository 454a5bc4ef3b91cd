/*
 * Posted with a 30 ms delay by createContentView to call scrollToCenter on the handler's thread.
 */
package com.garvinex.suite.wallpaper.daily;

class ScrollToCenterTask implements Runnable {

    final SingleWallpaperFragment owner;

    ScrollToCenterTask(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scrollToCenter();
    }
}
