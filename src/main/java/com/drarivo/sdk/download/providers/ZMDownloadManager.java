package com.drarivo.sdk.download.providers;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.URLUtil;

import java.util.Map;

/**
 * Downloads through the platform DownloadManager. Each download carries the caller's primary key,
 * and a key that already has a download is not downloaded twice (see DownloadController).
 */
public class ZMDownloadManager {
    private final DownloadManager downloadManager;
    /**
     * Primary key to platform download id.
     */
    private final SharedPreferences downloadIds;

    public ZMDownloadManager(Context context, ContentResolver contentResolver, String packageName) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadIds = context.getSharedPreferences(packageName + ".downloads", Context.MODE_PRIVATE);
    }

    public void handleEnqueue(Context context, Request request) {
        new DownloadController(context, this).handle(request);
    }

    void enqueue(String primaryKey, DownloadManager.Request request) {
        downloadIds.edit().putLong(primaryKey, downloadManager.enqueue(request)).apply();
    }

    long getDownloadId(String primaryKey) {
        return downloadIds.getLong(primaryKey, -1);
    }

    Cursor query(long downloadId) {
        return downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    }

    /**
     * Downloads the same address again to the same file, under the same primary key.
     */
    public void restartDownload(long downloadId) {
        Cursor cursor = query(downloadId);
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))));
            request.setTitle(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            if (localUri != null) {
                request.setDestinationUri(Uri.parse(localUri));
            }
            downloadManager.remove(downloadId);
            for (Map.Entry<String, ?> entry : downloadIds.getAll().entrySet()) {
                if (entry.getValue().equals(downloadId)) {
                    enqueue(entry.getKey(), request);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The platform resumes a paused download by itself once it can; an app can only start it again.
     */
    public void resumeDownload(long downloadId) {
        restartDownload(downloadId);
    }

    public static class Request {
        final DownloadManager.Request request;
        final Uri uri;
        String primaryKey;
        boolean isPostData;

        public Request(Uri uri) {
            this.uri = uri;
            request = new DownloadManager.Request(uri);
        }

        public void setVisibleInDownloadsUi(boolean visible) {
            request.setVisibleInDownloadsUi(visible);
        }

        public void setTitle(String title) {
            request.setTitle(title);
        }

        public void setPrimaryKey(String primaryKey) {
            this.primaryKey = primaryKey;
        }

        public void setAllowedNetworkTypes(int flags) {
            request.setAllowedNetworkTypes(flags);
        }

        /**
         * A sub path ending in "/" names a folder; the file takes its name from the address.
         */
        public void setDestinationInExternalPublicDir(String dirType, String subPath) {
            if (subPath.endsWith("/")) {
                subPath = subPath + URLUtil.guessFileName(uri.toString(), null, null);
            }
            request.setDestinationInExternalPublicDir(dirType, subPath);
        }

        /**
         * Kept for the caller; the platform manager has no such option.
         */
        public void setIsPostData(boolean isPostData) {
            this.isPostData = isPostData;
        }
    }
}
