/*
 * Cuts a strip with the screen's aspect ratio out of a wider bitmap, starting at a horizontal
 * offset, and scales it to the screen width and the target height. If anything fails, the input
 * bitmap is returned unchanged.
 */
package com.garvinex.suite.wallpaper.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.data.AppSettings;

public class BitmapCropper {

    public static Bitmap cropBitmap(Context context, Bitmap bitmap, int offset) {
        Bitmap result = bitmap;
        try {
            int bitmapHeight = bitmap.getHeight();
            int desiredHeight = AppSettings.getInstance(context).getRealHeight();
            // A stored real height of zero or less means none was saved, so the screen height is
            // used instead.
            if (desiredHeight <= 0) {
                desiredHeight = ScreenUtils.getScreenHeight(context);
            }
            // Strip width is bitmapHeight * screenWidth / desiredHeight. For example, a 2160x1920
            // bitmap with a 1080-wide screen and desiredHeight 1920 gives 1080.
            int croppedWidth = (int) (bitmapHeight * ScreenUtils.getScreenWidth(context) * 1.0 / desiredHeight);
            // Pulls the offset back so the strip ends at the right edge. For example, offset 1500
            // with width 2160 and strip 1080 becomes 1080.
            if (offset + croppedWidth > bitmap.getWidth()) {
                offset = bitmap.getWidth() - croppedWidth;
            }

            Matrix matrix = new Matrix();
            // The X scale is screenWidth/croppedWidth and the Y scale is
            // desiredHeight/bitmapHeight. Because croppedWidth comes from the same ratio, the
            // output is about screenWidth x desiredHeight.
            matrix.postScale(ScreenUtils.getScreenWidth(context) * 1.0f / croppedWidth, desiredHeight * 1.0f / bitmapHeight);
            result = Bitmap.createBitmap(bitmap, offset, 0, croppedWidth, bitmapHeight, matrix, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
