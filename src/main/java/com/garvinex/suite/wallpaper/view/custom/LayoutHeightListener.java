/*
 * Runs once after a layout pass to size the date box to the measured day text and set the week
 * text's bottom margin and the owner's vertical offset.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.garvinex.suite.wallpaper.international.R;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final DateDescViewController owner;
    final int textHeight;

    LayoutHeightListener(DateDescViewController owner, int textHeight)
    {
        this.owner = owner;
        this.textHeight = textHeight;
    }

    @Override
    public void onGlobalLayout()
    {
        // Removed first so later layout passes do not run it again.
        owner.day11Text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The chained assignment sets the date box height to the day text height and keeps that
        // value for the week margin; at 120 px with textHeight 40 the margin is (120 - 40 - 20) /
        // 2 = 30.
        int actualHeight = ((RelativeLayout.LayoutParams) owner.dateBox.getLayoutParams()).height = owner.day11Text.getHeight();
        owner.dateBox.requestLayout();
        // The day text height minus the desc_no_date_padding_top dimension, in pixels.
        owner.verticalOffset = owner.day11Text.getHeight() - owner.getResources().getDimensionPixelSize(R.dimen.desc_no_date_padding_top);
        ((RelativeLayout.LayoutParams) owner.weekText.getLayoutParams()).bottomMargin = (actualHeight - textHeight - 20) / 2;
        owner.weekText.requestLayout();
    }
}
