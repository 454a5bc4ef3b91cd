/*
 * Runs on the fragment's single-thread executor, sleeps 100 ms off the handler's thread, then
 * posts LoadImageTask back to the handler to start the load.
 */
package com.garvinex.suite.wallpaper.daily;

class DelayedLoadTask implements Runnable {

    final SingleWallpaperFragment owner;

    DelayedLoadTask(SingleWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            owner.handler.post(new LoadImageTask(this));
        } catch ( InterruptedException e ) {
            e.printStackTrace();
        }
    }
}
