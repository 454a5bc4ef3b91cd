/*
 * Passes a tap on a grid cell to the adapter's itemClickListener, unless ThrottleGuard reports a
 * rate limit, the touch moved beyond the slop, or no listener is set.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;

import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class ItemClickListener implements View.OnClickListener {
    final Object item;
    final ImageGridAdapter adapter;

    ItemClickListener(ImageGridAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleGuard.isRateLimited() && !adapter.moved && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item);
        }
    }
}
