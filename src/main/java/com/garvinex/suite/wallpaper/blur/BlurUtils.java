/*
 * Shrinks a bitmap and then blurs the smaller copy. The shrink factor and blur radius depend on
 * the screen density.
 */
package com.garvinex.suite.wallpaper.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class BlurUtils {

    /**
     * 图片缩小+模糊
     */
    public static Bitmap scaleAndBlur(Context context, Bitmap inBitmap) {

        // The defaults are a factor of 3 and a radius of 30. Above DENSITY_XHIGH (320 dpi) the
        // image is shrunk less and blurred more.
        float dimens = 3;
        float blurRadius = 30;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;

        if (density > DisplayMetrics.DENSITY_XHIGH) {
            dimens = 2;
            blurRadius = 40;
        }

        // The casts truncate. For example, 1080x1920 with factor 3 gives 360x640, and with factor
        // 2 it gives 540x960.
        int width = (int) (inBitmap.getWidth() / dimens);
        int height = (int) (inBitmap.getHeight() / dimens);
        Bitmap mScaledBitmap = Bitmap.createScaledBitmap(inBitmap, width, height, true);

        ParallelBlur blur = new ParallelBlur(mScaledBitmap);
        return blur.blur(blurRadius);
    }
}
