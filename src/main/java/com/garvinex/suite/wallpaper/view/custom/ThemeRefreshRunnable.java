package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.daily.LockScreenThemeFragment;

/**
 * Refreshes the theme fragment's data, and does nothing when the adapter has not created it.
 */
final class ThemeRefreshRunnable implements Runnable
{
    final WallpaperGridView gridView;

    ThemeRefreshRunnable(WallpaperGridView vt)
    {
        gridView = vt;
    }

    @Override
    public void run()
    {
        LockScreenThemeFragment w = gridView.getThemeFragment();
        if (w != null)
        {
            w.notifyDataChanged();
        }
    }
}
