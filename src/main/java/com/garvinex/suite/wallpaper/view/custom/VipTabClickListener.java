package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class VipTabClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    VipTabClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    /**
     * Tapping tab 1 while page 1 is showing scrolls its fragment back to the top. Otherwise the
     * pager moves to page 1. Either way a scroll is marked pending.
     */
    @Override
    public void onClick(View v) {
        if (owner.viewPager.getCurrentItem() == 1 &&
                owner.pagerAdapter.getVipFragment() != null) {
            owner.pagerAdapter.getVipFragment().scrollToBottom();
        } else {
            owner.viewPager.setCurrentItem(1);
        }

        owner.pendingScroll = true;
    }
}
