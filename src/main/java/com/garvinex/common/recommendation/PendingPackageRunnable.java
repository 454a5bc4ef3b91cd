package com.garvinex.common.recommendation;

import com.garvinex.suite.utils.net.UrlRedirectUtils;

/**
 * Runs on the adapter's single-thread executor. The resolved result goes back through the
 * adapter's handler after 300 ms, unless the adapter was marked destroyed.
 */
class PendingPackageRunnable implements Runnable {
	final RecommendedAppAdapter adapter;

	PendingPackageRunnable(RecommendedAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		String packageName = UrlRedirectUtils.resolveRedirect(adapter.pendingPackage);
		if (!adapter.destroyed) {
			adapter.handler.postDelayed(new PendingTextUpdater(this, packageName), 300);
		}
	}
}
