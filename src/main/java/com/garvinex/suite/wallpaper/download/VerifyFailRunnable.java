/*
 * Runs on the handler after a downloaded file failed verification. It gives the callback's
 * onResponse the localized download-failed message; a null callback skips it.
 */
package com.garvinex.suite.wallpaper.download;

import com.garvinex.suite.wallpaper.international.R;

class VerifyFailRunnable implements Runnable {
    final DownloadVerifyThread thread;

    VerifyFailRunnable(DownloadVerifyThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.callback!=null)
            thread.callback.onResponse(thread.context.getString(R.string.download_paper_fail_warn_str));
    }
}
