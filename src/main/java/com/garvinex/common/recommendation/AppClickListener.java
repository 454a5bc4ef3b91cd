/*
 * Forwards a tap on a card's action button to the adapter's handleClick, along with the model that
 * row was bound to.
 */
package com.garvinex.common.recommendation;

import android.view.View;

class AppClickListener implements View.OnClickListener {
	final RecommendedAppAdapter adapter;
	final RecommendedAppModel model;

	AppClickListener(RecommendedAppAdapter adapter, RecommendedAppModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		adapter.handleClick(model);
	}
}
