/*
 * Calls setPlaying(false) on the grid's pager adapter; onHideGridView posts one of these 800 ms
 * after each hide.
 */
package com.garvinex.suite.wallpaper.view.custom;

final class StopPlayingRunnable implements Runnable
{
    final WallpaperGridView gridView;

    StopPlayingRunnable(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void run()
    {
        gridView.pagerAdapter.setPlaying(false);
    }
}
