/*
 * Runs once, after the first layout that gives day11Text a real height. It sizes dateBox to that
 * height and stores descOffsetY, which WallpaperDetailDateView uses to shift the description up
 * and back down. It also places weekText's bottom margin from the text height measured in
 * bindDateViews.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.widget.RelativeLayout;

import com.garvinex.suite.wallpaper.international.R;

class DateLayoutListener
        implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    final WallpaperDetailDateView detail;
    final int textHeight;

    DateLayoutListener(WallpaperDetailDateView detail, int textHeight) {
        this.detail = detail;
        this.textHeight = textHeight;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // The listener is removed first, because the requestLayout calls below trigger further
        // global layouts that would otherwise run this method again.
        detail.day11Text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int height = detail.day11Text.getHeight();
        ((RelativeLayout.LayoutParams) detail.dateBox.getLayoutParams()).height = height;
        detail.dateBox.requestLayout();
        detail.descOffsetY = detail.day11Text.getHeight() - detail.getResources().getDimensionPixelSize(R.dimen.desc_no_date_padding_top);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detail.weekText.getLayoutParams();
        // With a height of 200 and textHeight 120, the bottom margin is (200 - 120 - 20) / 2 = 30.
        params.bottomMargin = (height - textHeight - 20) / 2;
        detail.weekText.requestLayout();
    }
}
