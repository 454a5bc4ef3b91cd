/*
 * Forwards a click on the recommend box to the recommend label's performClick, so both hit areas
 * run RecommendClickListener, as wired in initWidgetActions.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

final class RecommendTextClickListener implements View.OnClickListener
{

    final WallpaperGridView gridView;

    RecommendTextClickListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v)
    {
        gridView.recommendText.performClick();
    }

}
