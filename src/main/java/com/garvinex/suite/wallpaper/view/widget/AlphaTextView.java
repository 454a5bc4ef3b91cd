/*
 * White text whose opacity and shadow follow a seek value between 0 and 1. Each constructor
 * applies seek 0 at once, so the view starts fully opaque with the first shadow color. setSeek
 * turns the seek into an alpha and, unless told not to, applies that alpha to white text.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.international.R;

public class AlphaTextView extends TextView {

	public AlphaTextView(Context context) {
		super(context);

		initSeek();
	}

	public AlphaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSeek();
	}

	public AlphaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSeek();
	}

	private void initSeek() {
		setSeek(0, true);
	}

	public void setSeek(float seek) {
		setSeek(seek, true);
	}

	public void setSeek(float seek, boolean alpha) {
		// The fraction is cast to int, so it is truncated. Seek 0 gives 255 and stays at 255. Seek
		// 0.5 gives 127, which is under 200 and becomes 95. Seek 0.97 gives 7, which drops to 0. A
		// negative seek gives more than 255 and is capped at 255.
		int alphaInt = Float.valueOf((1 - seek) * 255).intValue();
		if (alphaInt > 255) {
			alphaInt = 255;
		} else if (alphaInt < 10) {
			alphaInt = 0;
		} else if (alphaInt < 200) {
			alphaInt = alphaInt * 3 / 4;
		}

		// The shadow switches color at the midpoint and is updated even when alpha is false.
		if (seek < 0.5) {
			setShadowLayer(1.0f, 1.0f, 0.5f, getResources().getColor(R.color.preview_shadow_color));
		} else {
			setShadowLayer(1.0f, 1.0f, 0.5f, getResources().getColor(R.color.preview_shadow2_color));
		}

		if (alpha) {
			setTextColor(Color.argb(alphaInt, 255, 255, 255));
		}
	}
}
