/*
 * Key listener for LoadingDialog that cancels the dialog on BACK when the dialog's cancelOnBack
 * flag is set. When the dialog holds a callback, it first switches that callback to load from
 * cache.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final LoadingDialog owner;

    DialogKeyListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && owner.cancelOnBack) {
            if (owner.callback != null) {
                owner.callback.setLoadFromCache(true);
                owner.cancel();
            } else {
                owner.cancel();
            }
        }
        // Returning true consumes every key, BACK or not, so the dialog's own key handling never
        // runs.
        return true;
    }
}
