/*
 * Starts a fresh download with the thread's client, handler, context, url, file and callback after
 * an existing file failed its check.
 */
package com.garvinex.suite.wallpaper.download;

class LocalFileRetryRunnable implements Runnable {
    final LocalFileCheckThread thread;

    LocalFileRetryRunnable(LocalFileCheckThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        WallpaperDownloadUtils.startDownload(thread.client, thread.handler, thread.context, thread.url, thread.file, thread.callback);
    }
}
