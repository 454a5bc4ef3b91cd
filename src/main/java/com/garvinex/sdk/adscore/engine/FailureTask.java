/*
 * Runnable posted to the main handler that tells a Glispa request's listener there are no ads.
 */
package com.garvinex.sdk.adscore.engine;

class FailureTask implements Runnable {
    final GlispaCallback callback;

    FailureTask(GlispaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onNoAds();
    }
}
