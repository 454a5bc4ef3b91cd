/*
 * Checks a downloaded wallpaper on a worker thread after WallpaperFileResponseHandler's length
 * check fails or the request fails. It posts success or a localized failure message to the
 * handler.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Handler;

import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.http.FileCheckHelper;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;

import java.io.File;

final class DownloadVerifyThread extends Thread {
    final FileCheckHelper fileChecker;
    final String url;
    final File file;
    final Handler handler;
    final FileResponseHandler callback;
    final Context context;

    DownloadVerifyThread(FileCheckHelper fileChecker, String url, File file, Handler handler, FileResponseHandler callback, Context context) {
        this.fileChecker = fileChecker;
        this.url = url;
        this.file = file;
        this.handler = handler;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // Both checks must pass: the helper's check against the url, then StorageUtils' validity
        // check on the path. Because of &&, the second check is skipped when the first fails.
        if (fileChecker.verifyFile(url, file) && StorageUtils.isValidFile(file.getAbsolutePath())) {
            handler.post(new VerifySuccessRunnable(this));
        } else {
            // The delete runs on its own thread, so it may not have finished when the failure
            // message reaches the callback.
            WallpaperDownloadUtils.deleteFileAsync(file);
            handler.post(new VerifyFailRunnable(this));
        }
    }
}
