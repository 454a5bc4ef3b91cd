/*
 * Deletes, off the main thread, the cached logs the UploadTask sent, once the server has accepted
 * them.
 */
package com.garvinex.sdk.analytics;

import com.garvinex.sdk.analytics.store.AnalysisStore;

class ClearLogThread extends Thread {
    final SendResponseHandler owner;

    ClearLogThread(SendResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AnalysisStore.getInstance(owner.owner.sendThread.context).delete(owner.owner.models);
    }
}
