/*
 * Caches the views of one daily grid row so getView can rebind a recycled row without looking them
 * up again. A row has a left and a right wallpaper cell and two recommendation layouts: fb for
 * NativeAd data, zui for other ad data.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DailyViewHolder {
    RelativeLayout contentBox;

    View leftContainer;
    ImageView leftImage;
    TextView leftDay;
    TextView leftMonth;
    ProgressBar leftProgress;

    View rightContainer;
    ImageView rightImage;
    TextView rightDay;
    TextView rightMonth;
    ProgressBar rightProgress;

    View fbAdView;
    ImageView fbCoverImage;
    ImageView fbIconImage;
    ImageView fbAdImage;
    TextView fbTitle;
    TextView fbBrief;
    TextView fbDetail;
    TextView fbDownloadButton;

    View zuiAdView;
    ImageView zuiCoverImage;
    ImageView zuiIconImage;
    ImageView zuiAdImage;
    TextView zuiTitle;
    TextView zuiBrief;
    TextView zuiDetail;
    TextView zuiDownloadButton;
}
