/*
 * Runs on the handler's thread after DelayedLoadTask's pause and starts loadImage only while the
 * fragment is still attached.
 */
package com.garvinex.suite.wallpaper.daily;

class LoadImageTask implements Runnable {

    final DelayedLoadTask task;

    LoadImageTask(DelayedLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if ( !task.owner.isDetachedFromActivity() ) {
            task.owner.loadImage();
        }
    }
}
