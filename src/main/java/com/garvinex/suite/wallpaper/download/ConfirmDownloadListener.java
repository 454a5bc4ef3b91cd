/*
 * Resumes a wallpaper download after the user accepts the mobile-data alert. A file already on
 * disk is checked first, and otherwise the request starts at once.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;

import java.io.File;

/**
 * Positive button of the mobile-data alert. It holds the state that ConfirmFileThread and its
 * runnables read. WallpaperDownloadUtils passes the url as key.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {

    final File file;
    final Context context;
    final String url;
    final Handler handler;
    final FileResponseHandler callback;
    /**
     * Reported as the key in onComplete when a saved file passes its check. The download path
     * itself reports with the url.
     */
    final String key;
    final AsyncHttpClient client;

    ConfirmDownloadListener(File file, Context context, String url, Handler handler, FileResponseHandler callback, String key, AsyncHttpClient client) {
        this.file = file;
        this.context = context;
        this.url = url;
        this.handler = handler;
        this.callback = callback;
        this.key = key;
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The check of an existing file runs on ConfirmFileThread so it stays off the UI thread.
        // That thread posts either a success report or a fresh download back through the handler.
        if (StorageUtils.isValidFile(file.getAbsolutePath())) {
            new ConfirmFileThread(this).start();
        } else {
            WallpaperDownloadUtils.startDownload(client, handler, context, url, file, callback);
        }
    }
}
