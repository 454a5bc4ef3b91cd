/*
 * Runs the last steps of hiding the grid once the hide animation ends. It calls setInVisiable on
 * the host's typeButton and sets the host's root view to GONE. It then passes the four values
 * captured at construction to WallpaperGridView.onHideGridView, which relays them to the hide
 * listener.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideAnimatorListener extends AnimatorListenerAdapter
{
    final GridViewController host;
    final int                tabIndex;
    final boolean            hasPosition;
    final int                position;
    final boolean            dataChanged;

    HideAnimatorListener(GridViewController host, int tabIndex, boolean hasPosition, int position, boolean dataChanged)
    {
        this.host = host;
        this.tabIndex = tabIndex;
        this.hasPosition = hasPosition;
        this.position = position;
        this.dataChanged = dataChanged;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        host.typeButton.setInVisiable();
        host.rootView.setVisibility(View.GONE);
        host.gridView.onHideGridView(tabIndex, hasPosition, position, dataChanged);
    }
}
