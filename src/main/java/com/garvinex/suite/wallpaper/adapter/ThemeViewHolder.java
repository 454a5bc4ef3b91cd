/*
 * Holds the views of one theme grid row: for each of the left and right cells, a sized view, box,
 * picture, corner badge, name and progress bar. The fields are filled once at inflation and reused
 * through the row view's tag.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ThemeViewHolder {

    View leftView;
    View rightView;
    RelativeLayout contentBox;
    RelativeLayout leftBox;
    RelativeLayout rightBox;

    ImageView leftPicture;
    ImageView rightPicture;

    ImageView leftVipCorner;
    ImageView rightVipCorner;

    TextView leftThemeName;
    TextView rightThemeName;

    ProgressBar leftProgress;
    ProgressBar rightProgress;
}
