/*
 * Reports an existing file that passed its check as complete, with the url as key. Nothing happens
 * when the callback is null.
 */
package com.garvinex.suite.wallpaper.download;

class LocalFileSuccessRunnable implements Runnable {
    final LocalFileCheckThread thread;

    LocalFileSuccessRunnable(LocalFileCheckThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.callback!=null)
            thread.callback.onComplete(thread.url, thread.file, true);
    }
}
