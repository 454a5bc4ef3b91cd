/*
 * Set on the empty text when showEmptyView gets no listener; it takes the click and does nothing.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final PullRefreshFragment owner;

    NoopClickListener(PullRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // nothing
    }
}
