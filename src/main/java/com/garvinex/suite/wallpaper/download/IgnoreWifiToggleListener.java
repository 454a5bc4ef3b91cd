/*
 * Flips the view's selected state and stores the same value as the ignore-download-alert setting.
 * checkNetworkAndDownload reads that setting and skips the alert when it is set.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.data.AppSettings;

final class IgnoreWifiToggleListener implements View.OnClickListener {

    final TextView view;
    final Context context;

    IgnoreWifiToggleListener(TextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The view's selected state decides the new value. The stored setting is written here but
        // never read back.
        if(!view.isSelected()) {
            view.setSelected(true);
            AppSettings.getInstance(context).setIgnoreDownloadAlert(true);
        } else {
            view.setSelected(false);
            AppSettings.getInstance(context).setIgnoreDownloadAlert(false);
        }
    }
}
