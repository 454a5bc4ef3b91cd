/*
 * Switches the pager to the recommend page, index 4, and sets pendingScroll so that
 * selectRecommend smooth-scrolls the strip to 0; a click while already on that page does nothing.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

final class RecommendClickListener implements View.OnClickListener
{

    final WallpaperGridView gridView;

    RecommendClickListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v)
    {
        if (gridView.viewPager.getCurrentItem() != 4)
        {
            gridView.viewPager.setCurrentItem(4);
            gridView.pendingScroll = true;
        }
    }
}
