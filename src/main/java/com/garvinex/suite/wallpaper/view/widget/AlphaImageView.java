package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image whose seek is its alpha: 1 fully shown, 0 hidden. (AlphaTextView runs the other way.)
 */
public class AlphaImageView extends ImageView {
	public AlphaImageView(Context context) {
		super(context);
	}

	public AlphaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSeek(float seek) {
		setAlpha(seek);
	}

	/**
	 * Hidden at or below threshold, fading in linearly above it: threshold 0.5 and seek 0.75 give
	 * 0.5.
	 */
	public void setHideSeek(float seek, float threshold) {
		setSeek(seek <= threshold ? 0f : (seek - threshold) / (1f - threshold));
	}

	/**
	 * Fully shown from threshold on, fading in linearly below it: threshold 0.5 and seek 0.25 give
	 * 0.5.
	 */
	public void setShowSeek(float seek, float threshold) {
		setSeek(seek >= threshold ? 1f : seek / threshold);
	}
}
