package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideAnimatorListener extends AnimatorListenerAdapter
{
    final GridViewController host;
    final int                position;
    final boolean            animated;
    final int                delay;
    final boolean            keepAlive;

    HideAnimatorListener(GridViewController vc, int pos, boolean anim, int delayValue, boolean keep)
    {
        host = vc;
        position = pos;
        animated = anim;
        delay = delayValue;
        keepAlive = keep;
    }

    /**
     * When the hide animation ends, this hides the type button and takes the root view out of
     * layout, then passes the hide arguments on to the grid view.
     */
    @Override
    public void onAnimationEnd(Animator animation)
    {
        host.typeButton.setInVisiable();
        host.rootView.setVisibility(View.GONE);
        host.gridView.onHideGridView(position, animated, delay, keepAlive);
    }
}
