package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class MineTabClickListener implements View.OnClickListener {
    final WallpaperGridView owner;

    MineTabClickListener(final WallpaperGridView owner) {
        this.owner = owner;
    }

    /**
     * If page 2 is already showing, its fragment scrolls back to the top. Otherwise the pager
     * moves to page 2. pendingScroll is always set.
     */
    @Override
    public void onClick(View v) {
        if (owner.viewPager.getCurrentItem() == 2 && owner.pagerAdapter.getMineFragment() != null) {
            owner.pagerAdapter.getMineFragment().scrollToBottom();
        } else {
            owner.viewPager.setCurrentItem(2);
        }
        owner.pendingScroll = true;
    }
}
