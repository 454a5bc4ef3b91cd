/*
 * Receives callbacks from a Facebook native ad bound in the adapter's getView. The load and error
 * callbacks do nothing, and a click only logs a Umeng analytics event through the adapter's
 * context.
 */
package com.garvinex.common.recommendation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.umeng.analytics.MobclickAgent;

class FacebookAdClickListener implements AdListener {
	final RecommendedAppAdapter adapter;

	FacebookAdClickListener(RecommendedAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onAdClicked(Ad ad) {
		MobclickAgent.onEvent(adapter.context, "RecommendationFacebookAdClick");
	}
}
