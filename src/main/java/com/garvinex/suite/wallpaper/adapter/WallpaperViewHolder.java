/*
 * Holds a wallpaper grid row's sized views, pictures, corner badges and progress bars for both
 * cells, filled once at inflation and reused through the tag.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class WallpaperViewHolder {

    View leftView;
    View rightView;
    RelativeLayout contentBox;
    ImageView leftPicture;
    ImageView rightPicture;

    ImageView leftVipCorner;
    ImageView rightVipCorner;

    ProgressBar leftProgress;
    ProgressBar rightProgress;
}
