package com.garvinex.common.recommendation;

import android.text.TextUtils;

import com.garvinex.suite.utils.app.BrowserUtils;

/**
 * Acts only while the adapter is not destroyed. A non-empty resolved URL is opened in preference to
 * the adapter's pending download URL.
 */
class ResolvedLinkOpener implements Runnable {
    final RedirectResolveRunnable owner;
    final String resolvedUrl;

    ResolvedLinkOpener(RedirectResolveRunnable owner, String resolvedUrl) {
        this.owner = owner;
        this.resolvedUrl = resolvedUrl;
    }

    @Override
    public void run() {
        if (!owner.adapter.destroyed) {
            if (!TextUtils.isEmpty(resolvedUrl)) {
                BrowserUtils.openUrl(owner.adapter.context, resolvedUrl);
            } else {
                BrowserUtils.openUrl(owner.adapter.context, owner.adapter.pendingDownloadUrl);
            }
            // The pending download URL is cleared after either branch, so each one is opened once.
            owner.adapter.pendingDownloadUrl = "";
            owner.adapter.notifyDataSetChanged();
        }
    }
}
