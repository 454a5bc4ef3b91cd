/*
 * Posted once BitmapCheckThread has verified the cached file, so showBitmap runs on the handler's
 * thread.
 */
package com.garvinex.suite.wallpaper.daily;

class CheckedBitmapApplyTask implements Runnable {

    final BitmapCheckThread task;

    CheckedBitmapApplyTask(BitmapCheckThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.owner.showBitmap(task.bitmap);
    }
}
