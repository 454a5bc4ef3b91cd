/*
 * Forwards each key count reported by the download code to the wallpaper list fragment, which
 * redraws its key tips.
 */
package com.garvinex.suite.wallpaper.daily;

import com.garvinex.suite.wallpaper.download.KeyCountListener;

class KeyCountCallback implements KeyCountListener {
	final WallpaperListFragment owner;

	KeyCountCallback(WallpaperListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCountChanged(int left) {
		owner.updateKeyTips(left);
	}
}
