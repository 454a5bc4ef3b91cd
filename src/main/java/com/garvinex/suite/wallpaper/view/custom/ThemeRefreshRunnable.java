/*
 * Calls notifyDataChanged on the grid's theme fragment if one exists at run time; a single shared
 * instance is posted 600 ms after page 3 is selected.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.daily.LockScreenThemeFragment;

final class ThemeRefreshRunnable implements Runnable
{
    final WallpaperGridView gridView;

    ThemeRefreshRunnable(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void run()
    {
        LockScreenThemeFragment themeFragment = gridView.getThemeFragment();
        if (themeFragment != null)
        {
            themeFragment.notifyDataChanged();
        }
    }
}
