/*
 * Closes the VIP guide screen on click by finishing its activity; no result is set.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

class VipGuideCloseListener implements View.OnClickListener {

    final VipWallpaperAdGuideActivity activity;

    VipGuideCloseListener(VipWallpaperAdGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
