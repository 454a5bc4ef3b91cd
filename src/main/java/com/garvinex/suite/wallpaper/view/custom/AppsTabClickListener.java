/*
 * Switches the owner's pager to page 3 and sets pendingScroll, but only when another page is
 * showing. A tap while page 3 shows does nothing.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class AppsTabClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    AppsTabClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewPager.getCurrentItem() != 3) {
            owner.viewPager.setCurrentItem(3);

            owner.pendingScroll = true;
        }
    }
}
