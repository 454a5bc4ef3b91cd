/*
 * Passes a click on a share item to the adapter's current listener, along with the ShareType fixed
 * at construction, and does nothing while no listener is set.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareAdapter adapter;
    final ShareType type;

    ShareClickListener(ShareAdapter adapter, ShareType type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onShareSelected(type);
    }

}
