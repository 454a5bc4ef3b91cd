/*
 * Groups the widgets of one list row: images, texts, action button and progress bar, read and set
 * by package code.
 */
package com.garvinex.common.recommendation;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
    ImageView adChoices;
    ImageView icon;
    ImageView cover;
    TextView title;
    TextView description;
    TextView subtitle;
    Button actionButton;
    ProgressBar progressBar;
}
