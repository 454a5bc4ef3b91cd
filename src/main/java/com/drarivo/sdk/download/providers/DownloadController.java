/*
 * Turns one download request into a single action chosen from the platform status of the download
 * stored under the request's primary key. handle looks the id up in ZMDownloadManager, queries the
 * platform with it, then either enqueues a new download or posts one runnable to the main-thread
 * handler; each runnable gets this controller to reach its context and manager.
 */
package com.drarivo.sdk.download.providers;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Decides what a download request does from the state of the key's earlier download, and posts the
 * matching task to the main thread.
 */
class DownloadController {
    final Context context;
    final ZMDownloadManager downloadManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DownloadController(Context context, ZMDownloadManager downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
    }

    void handle(ZMDownloadManager.Request request) {
        long downloadId = downloadManager.getDownloadId(request.primaryKey);
        // The query runs before the id check so that the finally block closes the cursor on every
        // path, the early return included.
        Cursor cursor = downloadManager.query(downloadId);
        try {
            // A missing id (-1 from getDownloadId) and a platform record that no longer exists
            // both count as never downloaded, so the request is enqueued and its new id stored
            // under the key.
            if (downloadId < 0 || !cursor.moveToFirst()) {
                downloadManager.enqueue(request.primaryKey, request.request);
                handler.post(new ShowDownloadStartedToastRunnable(this));
                return;
            }
            // Pending and running downloads fall to the default branch.
            switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_SUCCESSFUL:
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // A null local URI is passed on as a null path.
                handler.post(new InstallApkRunnable(this, localUri == null ? null : Uri.parse(localUri).getPath()));
                break;
            case DownloadManager.STATUS_FAILED:
                handler.post(new RestartDownloadRunnable(this, downloadId));
                break;
            case DownloadManager.STATUS_PAUSED:
                handler.post(new ResumeDownloadRunnable(this, downloadId));
                break;
            default:
                handler.post(new ShowDownloadingToastRunnable(this));
                break;
            }
        } finally {
            cursor.close();
        }
    }
}
