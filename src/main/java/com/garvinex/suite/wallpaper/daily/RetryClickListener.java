/*
 * Retries the theme load from the error view's link.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;

class RetryClickListener implements View.OnClickListener {

	final LockScreenThemeFragment owner;

	RetryClickListener(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// A visible progress bar marks a retry in flight, so repeat taps send no second request;
		// the loader callbacks hide the bar again.
		if (owner.progressBar == null || owner.progressBar.getVisibility() != View.VISIBLE) {
			owner.showProgress();
			if (owner.themeLoader != null) {
				owner.themeLoader.requestPage(LockScreenThemeFragment.TAG, true, ExecuteType.SILENT);
			}
		}
	}
}
