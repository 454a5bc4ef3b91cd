/*
 * Checks a saved wallpaper file on a worker thread and posts the outcome to the listener's
 * handler, so callbacks and new downloads start from that handler's thread.
 */
package com.garvinex.suite.wallpaper.download;

import com.garvinex.suite.wallpaper.http.FileCheckHelper;

final class ConfirmFileThread extends Thread {
    final ConfirmDownloadListener listener;

    ConfirmFileThread(ConfirmDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FileCheckHelper fileChecker = new FileCheckHelper(listener.context);
        // A passing check reports the file complete. A failing one downloads it again.
        if (fileChecker.verifyFileWithContext(listener.url, listener.file)) {
            listener.handler.post(new ConfirmSuccessRunnable(this));
        } else {
            listener.handler.post(new RetryDownloadRunnable(this));
        }
    }
}
