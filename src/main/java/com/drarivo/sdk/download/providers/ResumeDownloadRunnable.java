/*
 * When run, asks the owner's download manager to resume the download with this id and then shows
 * the download-begun toast.
 */
package com.drarivo.sdk.download.providers;

import com.garvinex.common.recommendation.StringIds;
import com.drarivo.sdk.download.utils.ToastDispatchUtil;

class ResumeDownloadRunnable implements Runnable {

    final DownloadController owner;
    final long downloadId;

    ResumeDownloadRunnable(DownloadController downloadController, long downloadId) {
        this.owner = downloadController;
        this.downloadId = downloadId;
    }

    @Override
    public void run() {
        owner.downloadManager.resumeDownload(downloadId);
        // The toast comes after the resume call, so an exception thrown by that call skips it.
        ToastDispatchUtil.show(owner.context, StringIds.drarivo_sdk_downloaded_begin);
    }
}
