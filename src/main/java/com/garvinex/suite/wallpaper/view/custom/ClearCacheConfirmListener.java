/*
 * Handles the confirm button of the clear-cache dialog. It starts a new ClearCacheThread, so the
 * file deletion runs off the thread that delivers dialog clicks.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.DialogInterface;

class  ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final ClearCacheClickListener owner;

    ClearCacheConfirmListener(final ClearCacheClickListener owner) {
        this.owner = owner;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        new ClearCacheThread(this).start();
    }
}
