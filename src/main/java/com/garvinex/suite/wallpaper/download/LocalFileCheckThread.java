/*
 * Used when no mobile-data alert is needed and the wallpaper file already exists. It checks the
 * file on a worker thread, then posts either a success report or a fresh download to the handler.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.garvinex.suite.wallpaper.http.FileCheckHelper;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;

import java.io.File;

final class LocalFileCheckThread extends Thread {
    final Context context;
    final String url;
    final File file;
    final Handler handler;
    final FileResponseHandler callback;
    final AsyncHttpClient client;

    LocalFileCheckThread(Context context, String url, File file, Handler handler, FileResponseHandler callback, AsyncHttpClient client) {
        this.context = context;
        this.url = url;
        this.file = file;
        this.handler = handler;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public void run() {
        // A fresh helper is built on each run from the stored context.
        FileCheckHelper fileChecker = new FileCheckHelper(context);
        if (fileChecker.verifyFileWithContext(url, file)) {
            handler.post(new LocalFileSuccessRunnable(this));
        } else {
            // The retry is posted rather than called directly, so startDownload runs on the
            // handler's thread instead of this worker.
            handler.post(new LocalFileRetryRunnable(this));
        }
    }
}
