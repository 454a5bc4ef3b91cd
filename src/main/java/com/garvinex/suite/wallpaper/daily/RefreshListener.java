/*
 * Handles pull gestures on the theme list: a pull from the top reloads the first page when it can,
 * and every other case only ends the pull animation.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.ListView;

import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final LockScreenThemeFragment owner;

	RefreshListener(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> pullToRefreshBase) {
		if (owner.themeLoader != null && !owner.themeLoader.isLoading()) {

			List data = owner.adapter.getItems();

			if (data == null || data.isEmpty()) {
				// Message -1 makes ThemeRefreshHandler stop the pull animation and clear the
				// loader's busy flag after 100 ms.
				owner.handler.sendEmptyMessageDelayed(-1, 100);
				return;
			}

			if (!NetworkUtils.isNetworkAvailable(owner.getAppContext())) {
				ToastUtils.showToast(owner.getAppContext(), R.string.no_network);
				owner.handler.sendEmptyMessageDelayed(-1, 100);
				return;
			}

			// reset true replaces the list, and SILENT makes onPostSuccessExecute set the
			// refreshing flag.
			owner.themeLoader.requestPage(LockScreenThemeFragment.TAG, true, ExecuteType.SILENT);
			owner.setLoadingMore(true);

		} else {
			// The loader is missing or busy, so this pull starts nothing and is ended the same
			// way.
			owner.handler.sendEmptyMessageDelayed(-1, 100);
		}
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> pullToRefreshBase) {
		owner.handler.sendEmptyMessageDelayed(-1, 100);
	}


}
