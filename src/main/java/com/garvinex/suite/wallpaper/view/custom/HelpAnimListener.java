/*
 * When the animation it is attached to ends, fades the hint box back in by calling the owner's
 * showHelpByAnim.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HelpAnimListener extends AnimatorListenerAdapter
{
    final DateDescViewController owner;

    HelpAnimListener(DateDescViewController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        owner.showHelpByAnim();
    }
}
