/*
 * Ends pull-to-refresh animations for the theme fragment on its handler's looper, chosen by
 * message code; other codes are ignored.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Handler;
import android.os.Message;

import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class ThemeRefreshHandler extends Handler {

	final LockScreenThemeFragment owner;

	ThemeRefreshHandler(LockScreenThemeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Also clears the loader's busy flag, so a later pull or footer tap can start a
			// request.
			case -1:
				owner.pullListView.onRefreshComplete();
				if (owner.themeLoader != null) {
					owner.themeLoader.setLoading(false);
				}
				break;
			case 0:
				owner.pullListView.onRefreshComplete();
				ToastUtils.showToast(owner.getAppContext(), owner.getStringOrEmpty(R.string.no_more_theme));
				break;
		}
	}

}
