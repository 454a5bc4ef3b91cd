package com.garvinex.common.recommendation;

/**
 * Runs the refresh that AdLoadCallback posts to the adapter's handler.
 */
class AdapterNotifyTask implements Runnable {
    final AdLoadCallback callback;

    AdapterNotifyTask(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.notifyDataSetChanged();
    }
}
