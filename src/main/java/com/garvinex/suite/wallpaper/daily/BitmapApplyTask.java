/*
 * Posted to the handler when fileValid was already set, so the bitmap is shown without any file
 * check.
 */
package com.garvinex.suite.wallpaper.daily;

class BitmapApplyTask implements Runnable {

    final BitmapCheckThread task;

    BitmapApplyTask(BitmapCheckThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.owner.showBitmap(task.bitmap);
    }
}
