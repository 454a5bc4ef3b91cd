/*
 * Reports a downloaded file that passed DownloadVerifyThread's checks as complete, using the url
 * as key, unless the callback is null.
 */
package com.garvinex.suite.wallpaper.download;

class VerifySuccessRunnable implements Runnable {
    final DownloadVerifyThread thread;

    VerifySuccessRunnable(DownloadVerifyThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.callback!=null)
            thread.callback.onComplete(thread.url, thread.file, true);
    }
}
