/*
 * Click listener that passes every click to the ActionCallback given at construction and ignores
 * which view was clicked.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class  DialogActionClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;
    final ActionCallback callback;

    DialogActionClickListener(final FeedbackPullDownView owner, final ActionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onClick(final View v) {
        callback.onAction();
    }
}
