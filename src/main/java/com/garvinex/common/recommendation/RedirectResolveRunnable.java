/*
 * Runs on the adapter's executor and resolves the redirect behind pendingDownloadUrl. Unless the
 * adapter is marked destroyed, it then posts a ResolvedLinkOpener with the result to the adapter's
 * handler after 300 ms.
 */
package com.garvinex.common.recommendation;

import com.garvinex.suite.utils.net.UrlRedirectUtils;

class RedirectResolveRunnable implements Runnable {
	final RecommendedAppAdapter adapter;

	RedirectResolveRunnable(RecommendedAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		String resolvedUrl = UrlRedirectUtils.resolveRedirect(adapter.pendingDownloadUrl);
		if (!adapter.destroyed) {
			adapter.handler.postDelayed(new ResolvedLinkOpener(this, resolvedUrl), 300);
		}
	}
}
