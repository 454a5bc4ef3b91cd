/*
 * Caches a share item's label, icon and clickable box so that recycled views skip findViewById; it
 * also keeps a reference to its adapter.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShareViewHolder {
    final ShareAdapter adapter;
    TextView text;
    ImageView icon;
    RelativeLayout box;

    ShareViewHolder(ShareAdapter adapter) {
        this.adapter = adapter;
    }
}
