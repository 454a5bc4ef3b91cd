/*
 * Click listener for the grid box whose onClick does nothing, so a click there leads to no action.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

final class GridBoxClickListener implements View.OnClickListener
{
    final WallpaperGridView gridView;

    GridBoxClickListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v)
    {

    }
}
