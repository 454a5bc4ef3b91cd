/*
 * When run, installs the file at apkPath if AppIOUtil accepts it as an APK, and otherwise shows
 * the already-downloaded toast; both branches use the owning DownloadController's context.
 */
package com.drarivo.sdk.download.providers;

import com.garvinex.common.recommendation.StringIds;
import com.drarivo.sdk.download.utils.AppIOUtil;
import com.drarivo.sdk.download.utils.ToastDispatchUtil;

class InstallApkCheckRunnable implements Runnable {

    /**
     * Only the context field of the owner is read.
     */
    final DownloadController owner;
    final String apkPath;

    InstallApkCheckRunnable(DownloadController downloadController, String apkPath) {
        this.owner = downloadController;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        if (AppIOUtil.isApkFile(owner.context, apkPath)) {
            AppIOUtil.installApk(owner.context, apkPath);
        } else {
            ToastDispatchUtil.show(owner.context, StringIds.drarivo_sdk_downloaded_already);
        }
    }
}
