/*
 * When run, shows the download-begun toast using the owning DownloadController's context and does
 * nothing else.
 */
package com.drarivo.sdk.download.providers;

import com.garvinex.common.recommendation.StringIds;
import com.drarivo.sdk.download.utils.ToastDispatchUtil;

class ShowDownloadStartedToastRunnable implements Runnable {

    final DownloadController owner;

    ShowDownloadStartedToastRunnable(DownloadController downloadController) {
        this.owner = downloadController;
    }

    @Override
    public void run() {
        ToastDispatchUtil.show(owner.context, StringIds.drarivo_sdk_downloaded_begin);
    }
}
