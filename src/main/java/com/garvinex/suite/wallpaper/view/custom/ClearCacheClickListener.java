/*
 * Handles a tap on the clear-cache control in FeedbackPullDownView by asking for confirmation
 * before anything is deleted. Unless ThrottleGuard reports a rate limit, it logs an analytics
 * event and shows an alert. The cancel button goes to ClearCacheCancelListener. The confirm button
 * goes to ClearCacheConfirmListener, which starts the deletion thread.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.app.AlertDialog;
import android.view.View;

import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class  ClearCacheClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    ClearCacheClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        if (!ThrottleGuard.isRateLimited()) {
            Analytics.sendEvent(owner.getContext(), "SettingsClearCache");
            // The dialog is built on the owner's activity rather than its view context, and each
            // listener keeps this instance so later steps can reach the view.
            new AlertDialog.Builder(owner.getActivity(), R.style.alert_dialog_style)
                    .setTitle(owner.getContext().getString(R.string.warn_title))
                    .setMessage(owner.getContext().getString(R.string.clear_cache_warn_str))
                    .setNegativeButton(R.string.cancel_str, new ClearCacheCancelListener(this))
                    .setPositiveButton(R.string.clear_cache_ok_str, new ClearCacheConfirmListener(this))
                    .create().show();
        }
    }
}
