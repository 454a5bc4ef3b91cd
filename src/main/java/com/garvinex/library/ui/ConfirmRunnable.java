/*
 * Runs the delayed confirm action. It closes the dialog and then either opens the store for a
 * store link, or shows a preparing toast and hands the APK URL to ApkDownloader with a
 * notification title built from the app name.
 */
package com.garvinex.library.ui;

import android.widget.Toast;

import com.garvinex.library.b.ApkDownloader;
import com.garvinex.library.g.StringIds;

class ConfirmRunnable implements Runnable {

    final ConfirmClickListener clickListener;

    ConfirmRunnable(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.dialog.finish();
        if (clickListener.dialog.isMarketUrl(clickListener.dialog.upgradeInfo.apkUrl)) {
            UpgradeDialog.openStore(clickListener.dialog.getApplicationContext(), clickListener.dialog.upgradeInfo.apkUrl);
        } else {
            Toast.makeText(clickListener.dialog.getApplicationContext(), clickListener.dialog.getString(StringIds.garvinex_upgrade_sdk_prepare_str), Toast.LENGTH_SHORT).show();
            // The notification string serves as the format pattern, and the app label is filled
            // into it.
            ApkDownloader.getInstance(clickListener.dialog.getApplicationContext()).download(clickListener.dialog.upgradeInfo.apkUrl,
                    String.format(clickListener.dialog.getString(StringIds.garvinex_upgrade_sdk_notification_str),
                            clickListener.dialog.getAppName(clickListener.dialog.getApplicationContext())));
        }
    }
}
