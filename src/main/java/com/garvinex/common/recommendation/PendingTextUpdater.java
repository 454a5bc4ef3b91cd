package com.garvinex.common.recommendation;

import android.text.TextUtils;

import com.garvinex.suite.utils.app.BrowserUtils;

/**
 * Acts only while the adapter is not destroyed. A non-empty message is opened in preference to the
 * adapter's pending package.
 */
class PendingTextUpdater implements Runnable {
    final PendingPackageRunnable owner;
    final String message;

    PendingTextUpdater(PendingPackageRunnable owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (!owner.adapter.destroyed) {
            if (!TextUtils.isEmpty(message)) {
                BrowserUtils.openUrl(owner.adapter.context, message);
            } else {
                BrowserUtils.openUrl(owner.adapter.context, owner.adapter.pendingPackage);
            }
            // The pending package is cleared after either branch, so each one is opened once.
            owner.adapter.pendingPackage = "";
            owner.adapter.notifyDataSetChanged();
        }
    }
}
