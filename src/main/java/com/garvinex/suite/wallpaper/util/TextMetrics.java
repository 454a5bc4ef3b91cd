package com.garvinex.suite.wallpaper.util;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextMetrics {

    /**
     * Line height in pixels, ascent to descent, of text drawn at textSize px in the typeface (the
     * default one when null).
     */
    public static int measureTextHeight(float textSize, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
