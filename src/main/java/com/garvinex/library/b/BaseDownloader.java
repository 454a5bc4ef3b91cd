/*
 * Queues APK downloads with the system DownloadManager and opens each finished file in the package
 * installer. The constructor registers a DownloadCompleteReceiver on the application context.
 * download calls the subclass's recordDownload, then enqueueDownload, which builds a request from
 * getDownloadDir and generateFileName and adds the returned id to downloadIds. When the completion
 * broadcast for one of those ids arrives, the receiver calls openApk with the local file.
 */
package com.garvinex.library.b;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseDownloader {

    protected Context context;
    protected DownloadManager downloadManager;
    // The ids this downloader enqueued: only these are opened when they complete.
    final Set<Long> downloadIds = new HashSet<Long>();

    public BaseDownloader(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registering on the application context ties the receiver to the process rather than to a
        // short-lived activity; each new downloader registers one more receiver.
        if (context instanceof Application) {
            registerReceiver(context);
        } else {
            registerReceiver(context.getApplicationContext());
        }
    }

    private void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(new DownloadCompleteReceiver(this), filter);
    }

    public abstract String getDownloadDir();

    public abstract String generateFileName(String url);

    protected void openApk(Context context, File file) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("application/vnd.android.package-archive");
            // A file:// URI may not leave the app, so the installer gets a content URI with read access.
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setData(apkUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, while
            // an activity context starts it in its own task.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // setData and setType each clear the other, so this call is what leaves both the
            // content URI and the APK type on the intent.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void recordDownload(String url, String title);

    public long download(String url, String title) {

        recordDownload(url, title);

        return enqueueDownload(url, title);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected long enqueueDownload(String url, String title) {
        // -100 is returned when parsing, building or enqueueing throws, so callers must treat it
        // as no download.
        long ret = -100;

        try {
            Uri downloadUri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setVisibleInDownloadsUi(true);

            request.setTitle(title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);


            request.setDestinationInExternalPublicDir(getDownloadDir(), generateFileName(url));
            request.setMimeType("application/vnd.android.package-archive");
            request.setDescription(title);

            // Only ids that enqueue returns are tracked, so the receiver ignores completions this
            // downloader did not start.
            ret = downloadManager.enqueue(request);
            downloadIds.add(ret);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }

}
