/*
 * When the ad SDK reports a handled click, clears the adapter's pendingDownloadUrl and posts
 * AdapterNotifyTask to the adapter's handler to refresh the list. Nothing happens once the adapter
 * is marked destroyed.
 */
package com.garvinex.common.recommendation;

import com.dorlelor.adsdk.AdClickListener;

class AdClickCallback implements AdClickListener {
    final RecommendedAppAdapter adapter;

    AdClickCallback(RecommendedAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClickHandled() {
        if (!adapter.destroyed) {
            adapter.pendingDownloadUrl = "";
            adapter.handler.post(new AdapterNotifyTask(this));
        }
    }
}
