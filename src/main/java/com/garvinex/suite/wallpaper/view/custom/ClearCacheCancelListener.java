/*
 * Handles the negative button of the clear-cache confirmation dialog. Its click does nothing, so
 * no files are touched and the button only closes the dialog.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.DialogInterface;

class  ClearCacheCancelListener implements DialogInterface.OnClickListener {
    final ClearCacheClickListener owner;

    ClearCacheCancelListener(final ClearCacheClickListener owner) {
        this.owner = owner;
    }

    public void onClick(final DialogInterface dialog, int which) {
    }
}
