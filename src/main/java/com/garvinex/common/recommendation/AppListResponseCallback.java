/*
 * Handles paging responses for the recommendation list. getCacheMode caches only the request made
 * while owner.page is 0. onCacheLoaded shows a cached or already-held first page. onSuccess counts
 * pages, then shows page 1 or appends later pages. Both paths refill the static
 * RecommendationFragment.cachedItems from app_store and then append ad rows, preferring
 * pingStartItems over pendingItems. hasMore, set from has_next, decides whether pull-to-refresh
 * stays enabled.
 */
package com.garvinex.common.recommendation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garvinex.common.requestcache.CacheMode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

class AppListResponseCallback extends com.garvinex.common.requestcache.CacheCallback<JSONObject> {
    final RecommendationFragment owner;

    AppListResponseCallback(RecommendationFragment owner) {
        this.owner = owner;
    }

    /**
     * owner.page only grows in onSuccess, so page 0 means nothing has loaded yet: page 0 gives
     * PERSISTENT, and page 1 or later gives NONE.
     */
    @Override
    public CacheMode getCacheMode() {
        // Only the first page is kept in the persistent cache
        if (owner.page + 1 == 1) {
            return CacheMode.PERSISTENT;
        } else {
            return CacheMode.NONE;
        }
    }

    @Override
    public void onCacheLoaded(JSONObject json) {
        // With no cached JSON, rows already held in owner.items are shown again if there are any;
        // otherwise nothing is shown here.
        if (json != null) {
            ArrayList<AppStoreItem> appStores = RecommendedAppParser.parseAppStoreItems(json.optJSONArray("app_store"));
            RecommendationFragment.cachedItems.clear();
            RecommendationFragment.cachedItems.addAll(appStores);
            ArrayList<RecommendedAppModel> items = RecommendedAppParser.parseApps
                    (json.optJSONArray
                            ("apps"));
            owner.showItems(items);
        } else if (owner.items.size() > 0) {
            owner.showItems(owner.items);
        }

        // An append always follows, with an empty list when both sources are empty, so
        // appendNewItems runs once per cache load.
        if (!owner.pingStartItems.isEmpty()) {
            owner.appendNewItems(false, owner.pingStartItems);
        } else if (!owner.pendingItems.isEmpty()) {
            owner.appendNewItems(false, owner.pendingItems);
        } else {
            owner.appendNewItems(false, new ArrayList<RecommendedAppModel>());
        }

    }

    @Override
    public void onSuccess(JSONObject response, Response raw, boolean isCachedResponse) {
        // The increment comes first, so the page == 1 check below sees a count that includes this
        // response.
        ++owner.page;
        // A missing has_next reads as 0 through optInt, which ends paging.
        owner.hasMore = response.optInt("has_next") != 0;

        // Items are parsed and shown only when isCachedResponse is false. A page equal to the one
        // onCacheLoaded already showed only updates paging state and the list view.
        if (!isCachedResponse) {
            ArrayList<AppStoreItem> appStores = RecommendedAppParser.parseAppStoreItems(response.optJSONArray("app_store"));
            RecommendationFragment.cachedItems.clear();
            RecommendationFragment.cachedItems.addAll(appStores);
            ArrayList<RecommendedAppModel> items = RecommendedAppParser.parseApps(response.optJSONArray
                    ("apps"));

            // After the increment, page 1 means this was the first page, so it replaces the list
            // and gets the ad rows; page 2 and later are appended.
            if (owner.page == 1) {
                owner.showItems(items);
                if (!owner.pingStartItems.isEmpty()) {
                    owner.appendNewItems(false, owner.pingStartItems);
                } else if (!owner.pendingItems.isEmpty()) {
                    owner.appendNewItems(false, owner.pendingItems);
                } else {
                    owner.appendNewItems(false, new ArrayList<RecommendedAppModel>());
                }
            } else {
                owner.appendItems(items);
            }
        }

        owner.listView.onRefreshComplete();
        if (!owner.hasMore) {
            owner.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure leaves page and hasMore unchanged; only the refresh indicator is reset.
        owner.listView.onRefreshComplete();
        error.printStackTrace();
    }
}
