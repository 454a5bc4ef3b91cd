/*
 * Closes the pulse loop: whenever the pulse ends, including by cancel, it posts msgShow3 after
 * direction3Delay ms, and the handler then restarts the same animator.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DirectionAnimListener extends AnimatorListenerAdapter
{
    final AbstractDirectionView owner;

    DirectionAnimListener(AbstractDirectionView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        owner.getDirectionHandler().sendEmptyMessageDelayed(owner.msgShow3, owner.direction3Delay);
    }
}
