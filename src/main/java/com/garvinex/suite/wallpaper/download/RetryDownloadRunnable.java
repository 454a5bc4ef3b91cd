/*
 * Runs on the confirm listener's handler after a saved file failed its check. It downloads the
 * wallpaper again with the client, context, url, file and callback stored on the listener.
 */
package com.garvinex.suite.wallpaper.download;

class RetryDownloadRunnable implements Runnable {
    final ConfirmFileThread thread;

    RetryDownloadRunnable(ConfirmFileThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        WallpaperDownloadUtils.startDownload(thread.listener.client, thread.listener.handler, thread.listener.context, thread.listener.url, thread.listener.file, thread.listener.callback);
    }
}
