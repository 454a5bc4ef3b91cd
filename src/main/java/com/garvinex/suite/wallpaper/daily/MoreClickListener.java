/*
 * Handles taps on the theme list footer by requesting the next page when one exists and no request
 * is running.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

class MoreClickListener implements View.OnClickListener {
	final LockScreenThemeFragment owner;
	MoreClickListener(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// With no further page the footer just switches to its no-more text; a tap while a request
		// runs does nothing.
		if (owner.themeLoader != null && !owner.themeLoader.hasNext()) {
			owner.setFooterText(owner.noMoreText);
		} else if (owner.themeLoader != null && owner.themeLoader.hasNext() && !owner.themeLoader.isLoading()) {

			List data = owner.adapter.getItems();

			// No next-page request is made before the first page has filled the list.
			if (data == null || data.isEmpty()) {
				return;
			}

			if (!NetworkUtils.isNetworkAvailable(owner.getAppContext())) {
				ToastUtils.showToast(owner.getAppContext(), R.string.no_network);
				return;
			}

			if (owner.footerText != null) {
				owner.footerText.setText(owner.loadingText);
			}

			// reset false makes the result append to the current items.
			owner.themeLoader.requestPage(LockScreenThemeFragment.TAG, false, ExecuteType.MORE);
		}
	}
}
