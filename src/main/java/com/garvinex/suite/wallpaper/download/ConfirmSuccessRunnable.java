/*
 * Runs on the listener's handler after a saved file passes its check and reports it complete under
 * the listener's key. A null callback skips the report.
 */
package com.garvinex.suite.wallpaper.download;

class ConfirmSuccessRunnable implements Runnable {
    final ConfirmFileThread thread;

    ConfirmSuccessRunnable(ConfirmFileThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.listener.callback!=null)
            thread.listener.callback.onComplete(thread.listener.key, thread.listener.file, true);
    }
}
