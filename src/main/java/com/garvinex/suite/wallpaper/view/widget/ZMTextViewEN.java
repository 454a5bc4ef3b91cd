/*
 * TextView that sets its typeface to FontLoader's thin font in each of its three constructors.
 * Text created from XML or code therefore starts in that font, until a later setTypeface call
 * replaces it.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.download.FontLoader;

public class ZMTextViewEN extends TextView {

	public ZMTextViewEN(Context context) {
		super(context);
		applyTypeface();
	}

	public ZMTextViewEN(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface();
	}

	public ZMTextViewEN(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	private void applyTypeface() {
		setTypeface(FontLoader.getThinFont(getContext()));
	}
}
