/*
 * Forwards a click on the daily box to the daily label's performClick, so both hit areas run
 * DailyTabClickListener, as wired in initWidgetActions.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

final class DailyTextClickListener implements View.OnClickListener
{
    final WallpaperGridView gridView;

    DailyTextClickListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v)
    {
        gridView.everyDayText.performClick();
    }
}
