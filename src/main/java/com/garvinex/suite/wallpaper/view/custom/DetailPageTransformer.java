/*
 * A ViewPager page transformer. A page at position -1 to 0 stays untouched at full size. A page at
 * position 0 to 1 is held in place by a translation opposite to the swipe, fading and shrinking
 * toward minScale as it nears position 1. Pages further away are hidden, unless the owner reports
 * a manual current-item change, in which case they stay opaque.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

final class DetailPageTransformer
        implements ViewPager.PageTransformer {

    private final float minScale = 0.9F;
    final WallpaperPagerController owner;

    DetailPageTransformer(WallpaperPagerController owner) {
        this.owner = owner;
    }

    @Override
    public void transformPage(View view, float position) {
        final int pageWidth = view.getWidth();

        if (position < -1) /* [-Infinity,-1) */ {
            if (!owner.isManualSetCurrItem()) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
            }

        } else if (position <= 0) /* [-1,0] */ {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) /* (0,1] */ {
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            // Scale runs linearly from 1 at position 0 to minScale at position 1; for example,
            // position 0.5 gives 0.9 + 0.1 * 0.5 = 0.95.
            final float scaleFactor = minScale + (1 - minScale)
                    * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else /* (1,+Infinity] */ {
            if (!owner.isManualSetCurrItem()) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
            }
        }
    }
}
