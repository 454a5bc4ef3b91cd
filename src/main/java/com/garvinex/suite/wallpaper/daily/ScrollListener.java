package com.garvinex.suite.wallpaper.daily;

import android.widget.AbsListView;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;

import java.util.List;

/**
 * Loads the next page when scrolling stops near the end of the list.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final LockScreenThemeFragment owner;
	ScrollListener(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	/**
	 * Example: 20 rows, first visible 15, 4 visible: 19 > 18, so the flag is set.
	 */
	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True once the last rows of the list are on screen
		owner.loading = firstVisibleItem + visibleItemCount > totalItemCount - 2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A request goes out only once the scroll has stopped near the end, and never while one is
		// in flight.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && owner.loading && owner.themeLoader != null && owner.themeLoader.hasNext() && !owner.themeLoader.isLoading()) {
			List data = owner.adapter.getItems();

			if (data == null || data.isEmpty()) {
				return;
			}

			if (owner.footerText != null) {
				owner.footerText.setText(owner.loadingText);
			}

			owner.themeLoader.requestPage(LockScreenThemeFragment.TAG, false, ExecuteType.MORE);
		}
	}
}
