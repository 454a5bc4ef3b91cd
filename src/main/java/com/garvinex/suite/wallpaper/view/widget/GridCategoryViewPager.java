/*
 * ViewPager subclass that, as shown, only passes its plain and XML-inflation constructors straight
 * to ViewPager.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GridCategoryViewPager extends ViewPager {

    public GridCategoryViewPager(Context context) {
        super(context);
    }

    public GridCategoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
