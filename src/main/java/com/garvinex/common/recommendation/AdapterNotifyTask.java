package com.garvinex.common.recommendation;

/**
 * Runs the refresh that AdClickCallback posts to the adapter's handler.
 */
class AdapterNotifyTask implements Runnable {
    final AdClickCallback callback;

    AdapterNotifyTask(AdClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.notifyDataSetChanged();
    }
}
