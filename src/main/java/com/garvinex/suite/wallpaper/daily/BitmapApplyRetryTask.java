package com.garvinex.suite.wallpaper.daily;

/**
 * Posted after the file passes verification; same effect as BitmapApplyTask.
 */
class BitmapApplyRetryTask implements Runnable {

    final BitmapSaveThread task;

    BitmapApplyRetryTask(BitmapSaveThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.owner.showBitmap(task.bitmap);
    }
}
