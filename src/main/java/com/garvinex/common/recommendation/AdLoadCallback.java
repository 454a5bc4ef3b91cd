package com.garvinex.common.recommendation;

import com.dorlelor.adsdk.a_2;

class AdLoadCallback implements a_2 {
    final RecommendedAppAdapter adapter;

    AdLoadCallback(RecommendedAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        // Skipped after destruction; the list refresh is posted to the handler instead of running
        // here.
        if (!adapter.destroyed) {
            adapter.pendingPackage = "";
            adapter.handler.post(new AdapterNotifyTask(this));
        }
    }
}
