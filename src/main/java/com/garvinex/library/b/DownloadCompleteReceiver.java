package com.garvinex.library.b;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver{
    final BaseDownloader downloader;
    DownloadCompleteReceiver(BaseDownloader downloader){this.downloader = downloader;}
    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor c = null;
        try {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (!downloader.downloadIds.remove(downloadId)) {
                return;
            }

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            c = downloader.downloadManager.query(query);
            if (c.moveToFirst()) {
                int fileUriIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                String fileUri = c.getString(fileUriIdx);
                // COLUMN_LOCAL_FILENAME is refused to apps that target API 24 or later, so the
                // file comes from the local URI.
                String fileName = Uri.parse(fileUri).getPath();
                Log.e("", fileName + "fileUri ===" + fileUri);

                File file = new File(fileName);
                // The receiver's context is not the Application that openApk expects for a new task.
                downloader.openApk(context.getApplicationContext(), file);
            }
        } catch (Throwable e) {
            // failures are ignored
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
