/*
 * Fades LockerAdActivity's ad layout by copying each frame's animated value into adLayout's alpha;
 * the driving animator must produce Float values or the cast fails.
 */
package com.garvinex.suite.wallpaper.activity;

import android.animation.ValueAnimator;

class AdAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LockerAdActivity activity;

    AdAlphaUpdateListener(LockerAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.adLayout.setAlpha((Float) animation.getAnimatedValue());
    }

}
