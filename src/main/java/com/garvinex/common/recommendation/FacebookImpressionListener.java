/*
 * Logs a Umeng analytics event through the adapter's context each time the Facebook SDK reports an
 * impression for a native ad bound in getView.
 */
package com.garvinex.common.recommendation;

import com.facebook.ads.Ad;
import com.facebook.ads.ImpressionListener;
import com.umeng.analytics.MobclickAgent;

class FacebookImpressionListener implements ImpressionListener {
	final RecommendedAppAdapter adapter;

	FacebookImpressionListener(RecommendedAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		MobclickAgent.onEvent(adapter.context, "RecommendationFacebookAdDisplay");
	}
}
