/*
 * Holds one VIP grid row's views for a left and a right cell: sized view, picture, corner badge,
 * remaining-time text and icon, source image and progress bar. The fields are found once at
 * inflation and reused through the row view's tag.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VipViewHolder {

    View leftView;
    View rightView;
    RelativeLayout contentBox;
    ImageView leftPicture;
    ImageView rightPicture;

    ImageView leftVipCorner;
    ImageView rightVipCorner;

    TextView leftLimitTime;
    TextView rightLimitTime;

    ImageView leftSource;
    ImageView rightSource;

    ProgressBar leftProgress;
    ProgressBar rightProgress;

    ImageView leftLimitTimeIcon;
    ImageView rightLimitTimeIcon;
}
