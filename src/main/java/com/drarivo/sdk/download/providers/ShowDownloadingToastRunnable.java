/*
 * When run, shows the download-in-progress toast using the owning DownloadController's context and
 * does nothing else.
 */
package com.drarivo.sdk.download.providers;

import com.garvinex.common.recommendation.StringIds;
import com.drarivo.sdk.download.utils.ToastDispatchUtil;

class ShowDownloadingToastRunnable implements Runnable {

    final DownloadController owner;

    ShowDownloadingToastRunnable(DownloadController downloadController) {
        this.owner = downloadController;
    }

    @Override
    public void run() {
        ToastDispatchUtil.show(owner.context, StringIds.drarivo_sdk_download_ing);
    }
}
