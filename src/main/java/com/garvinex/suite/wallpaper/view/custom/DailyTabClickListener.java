/*
 * Handles a click on the daily tab label: when already on page 0 with a daily fragment present, it
 * calls scrollToBottom on that fragment; otherwise it switches the pager to page 0.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

final class DailyTabClickListener implements View.OnClickListener
{
    final WallpaperGridView gridView;

    DailyTabClickListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v)
    {
        if (gridView.viewPager.getCurrentItem() == 0 && gridView.pagerAdapter.getDailyFragment() != null)
        {
            gridView.pagerAdapter.getDailyFragment().scrollToBottom();
        }
        else
        {
            gridView.viewPager.setCurrentItem(0);
        }
        // Set in both cases; the next WallpaperGridView select call reads and clears it, then
        // smooth-scrolls the tab strip.
        gridView.pendingScroll = true;
    }
}
