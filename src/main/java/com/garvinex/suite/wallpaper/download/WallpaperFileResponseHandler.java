/*
 * Receives the wallpaper HTTP response written to a file and decides whether the download is
 * complete. On success it checks the file against the Content-Length header through the helper and
 * reports completion directly. When that check fails, or the request itself fails, it hands off to
 * DownloadVerifyThread, which reports through the handler.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.garvinex.suite.wallpaper.http.FileCheckHelper;
import com.garvinex.suite.wallpaper.http.FileResponseHandler;

import java.io.File;

import org.apache.http.Header;

final class WallpaperFileResponseHandler extends FileAsyncHttpResponseHandler {
    final FileCheckHelper fileChecker;
    final File targetFile;
    final FileResponseHandler callback;
    final String url;
    final Handler handler;
    final Context context;

    WallpaperFileResponseHandler(File file, FileCheckHelper fileChecker, File targetFile, FileResponseHandler callback, String url, Handler handler, Context context) {
        // The superclass writes the response body to this file. WallpaperDownloadUtils passes the
        // same file again as targetFile.
        super(file);
        this.fileChecker = fileChecker;
        this.targetFile = targetFile;
        this.callback = callback;
        this.url = url;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        // A failed request is not reported as a failure here; the verify thread decides from what
        // is on disk.
        WallpaperDownloadUtils.startVerifyThread(fileChecker, handler, context, url, targetFile, callback);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        // The Content-Length header is passed on to check the downloaded file.
        int length = 0;
        // If the header appears more than once, the last one wins. A missing or unparsable header
        // leaves length at 0, and checkFile receives that 0.
        for ( int i = 0; i < headers.length; ++i ) {
            Header header = headers[i];
            if ("Content-Length".equals(headers[i].getName())) {
                try {
                    length = Integer.parseInt(header.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (this.fileChecker.checkFile(length, this.targetFile)) {
            if (this.callback != null) {
                // Completion is reported with the file the superclass wrote, directly from this
                // callback rather than through the handler.
                this.callback.onComplete(this.url, file, true);
            }
        } else {
            WallpaperDownloadUtils.startVerifyThread(this.fileChecker, this.handler, this.context, this.url, this.targetFile, this.callback);
        }
    }

}
