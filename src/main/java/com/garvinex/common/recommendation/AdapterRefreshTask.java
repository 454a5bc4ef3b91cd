/*
 * A Runnable that calls notifyDataSetChanged on the given adapter on whichever thread runs it.
 */
package com.garvinex.common.recommendation;

class AdapterRefreshTask implements Runnable {
    final RecommendedAppAdapter adapter;

    AdapterRefreshTask(RecommendedAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
