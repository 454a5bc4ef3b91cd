/*
 * Shows the clear-cache success toast. ClearCacheThread posts it to the view's main handler.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class  ClearCacheSuccessRunnable implements Runnable {
    final ClearCacheThread owner;

    ClearCacheSuccessRunnable(final ClearCacheThread owner) {
        this.owner = owner;
    }

    public void run() {
        // The owner chain runs through the thread, the confirm listener and the click listener to
        // reach the view for a context.
        ToastUtils.showToast(owner.owner.owner.owner.getContext(), R.string.us_clear_cache_succ);
    }
}
