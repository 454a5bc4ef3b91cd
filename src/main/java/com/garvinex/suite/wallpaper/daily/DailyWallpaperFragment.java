/*
 * Shows the daily wallpapers two per row in a pull-to-refresh list, backed by the host activity's
 * default loader. Items come from the fragment arguments or, when there are none, from
 * loader.loadFromDisk. The pull, scroll, footer and item listeners drive the loader through
 * package-private fields. The loader reports back through the ExecuteObserver callbacks, which
 * fill the adapter and set the footer text. Separately, up to 5 native ads are gathered from
 * Facebook and topped up from the ads SDK, then handed to the adapter as recommendations.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeAdsManager.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.sdk.adscore.engine.AdsEngine;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.DailyGridAdapter;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.AdSourceManager;
import com.garvinex.suite.wallpaper.download.WallpaperListPresenter;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DailyWallpaperFragment extends PullRefreshFragment implements ExecuteObserver {

    /**
     * Identifies this fragment's requests in every loadWallpapers and loadFromDisk call made from
     * this package.
     */
    static final String TAG = DailyWallpaperFragment.class.getName();

    protected AsyncHttpClient httpClient;

    /**
     * Comes from WallpaperActivity in onCreate; stays null under any other host, and then every
     * listener returns without loading.
     */
    WallpaperListPresenter wallpaperLoader;

    /**
     * The list passed in the arguments; null means items are loaded from disk instead.
     */
    private List<WallpaperModel> wallpaperList;

    private int currentIndex;

    /**
     * Set when a REFRESH or SILENT load succeeds; loadMoreRequested is set by a pull-down. Both
     * are cleared by takeLoadingFlags.
     */
    private boolean refreshRequested = false;

    private boolean loadMoreRequested = false;

    /**
     * Arguments are attached only for a non-null list, so a null list yields no arguments and
     * prepareView reads a null list and index 0.
     */
    public static DailyWallpaperFragment newInstance(LinkedList<WallpaperModel> wallpaperList, int currIndex) {
        DailyWallpaperFragment wallpaperFragment = new DailyWallpaperFragment();
        if (wallpaperList != null) {
            Bundle args = new Bundle();
            args.putSerializable("model", wallpaperList);
            args.putInt("SetCurrItem", currIndex);
            wallpaperFragment.setArguments(args);
        }
        return wallpaperFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_tab_fragment_for_daily, container, false);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        // PULL_FROM_START allows only the pull-down gesture.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullListView.setScrollingWhileRefreshingEnabled(pullListView.isScrollingWhileRefreshingEnabled());
        listView = pullListView.getRefreshableView();
        // The footer is added before setAdapter, which older Android ListView versions require.
        if (footerText != null) {
            listView.addFooterView(footerText);
        }
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        listView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.grid_hor_padding), 0);
        // The grid adapter is wrapped so rows swing in from the bottom, starting after 300 ms;
        // createContentView relies on the adapter that prepareView creates.
        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
        animAdapter.setAbsListView(pullListView.getRefreshableView());
        animAdapter.getViewAnimator().setInitialDelayMillis(300);
        listView.setAdapter(animAdapter);
        adapter.notifyDataSetChanged();
        return view;
    }

    public void setRefreshRequested(boolean refreshRequested) {
        this.refreshRequested = refreshRequested;

    }


    /**
     * Replaces the shown items and scrolls to the row holding currIndex.
     */
    public void showWallpapers(List<WallpaperModel> wallpaperList, int currIndex) {
        try {
            adapter.onPause();

            if (wallpaperList != null) {
                if (adapter != null) {
                    adapter.setItems(wallpaperList);
                }
                if (listView != null) {
                    int position = toListPosition(currIndex);
                    listView.setSelection(position);// SetCurrItem current item position according to the index
                }
            }
        } catch (Throwable t) {
        }

    }


    /**
     * Maps an item index to a list row as header count plus index / 2, for example index 5 with no
     * headers gives row 2. Both screen sizes take the same result.
     */
    private int toListPosition(int index) {
        if (listView == null)
            return 0;
        if (ScreenUtils.isLargeScreen(getAppContext())) {
            return listView.getHeaderViewsCount() + index / 2;// each row shows two wallpapers
        } else {
            return listView.getHeaderViewsCount() + index / 2;// each row shows two wallpapers
        }
    }

    @Override
    protected void prepareView() {
        // Missing arguments give a null list and index 0.
        wallpaperList = getArguments() == null ? null : (List<WallpaperModel>) getArguments().getSerializable("model");
        currentIndex = getArguments() == null ? 0 : getArguments().getInt("SetCurrItem");

        super.prepareView();
        title = this.toString();
        httpClient = new AsyncHttpClient();
        adapter = new DailyGridAdapter(getAppContext(), imageLoader);

        loadAds("YOUR_FB_PLACEMENT_ID");
    }

    /**
     * Package-private so NativeAdsLoadListener can read the loaded ads.
     */
    NativeAdsManager nativeAdsManager;
    private Listener nativeAdsListener;
    private AdsEngine adsManager;

    /**
     * Shared ad list: NativeAdsLoadListener adds the Facebook ads first, then
     * RecommendedAdCallback tops it up to 5.
     */
    List<RecommendedAppModel> adItems;
    private void loadAds(String placementId) {
        adItems = new ArrayList<>();
        // Requests up to 5 native ads; NativeAdsLoadListener converts them or falls back to
        // initSdkAds.
        nativeAdsManager = new NativeAdsManager(getActivity(), placementId, 5);
        nativeAdsListener = new NativeAdsLoadListener(this);
        nativeAdsManager.setListener(nativeAdsListener);
        nativeAdsManager.loadAds();
    }

    public void setLoadMoreRequested(boolean loadMoreRequested) {
        this.loadMoreRequested = loadMoreRequested;
    }

    /**
     * Ends the pull-to-refresh animation if the view exists; it always returns false.
     */
    public boolean finishRefresh(String from) {
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }
        return false;
    }

    private boolean isFragmentUnavailable() {
        return getActivity() == null || !isAdded();
    }

    /**
     * Returns an empty string when the fragment is detached or has no context, so the handlers can
     * call it at any time.
     */
    String getStringSafe(int resId) {
        return isFragmentUnavailable() ? "" : getAppContext() == null ? "" : getAppContext().getString(resId);
    }

    @Override
    protected void onContentViewCreated() {
        super.onContentViewCreated();
        super.setListTouchListener();
        if (footerText != null) {
            footerText.setOnClickListener(new DailyLoadMoreClickListener(this));
        }
        // 每项点击事件
        adapter.setItemClickListener(new DailyWallpaperClickListener(this));
        pullListView.setOnRefreshListener(new DailyPullListener(this));
        // Image loading pauses during both scroll and fling, and every scroll call is also
        // forwarded to DailyScrollListener for paging.
        com.nostra13.universalimageloader.core.listener.PauseOnScrollListener listener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, true, true, new DailyScrollListener(this));
        pullListView.setOnScrollListener(listener);
        if (wallpaperList != null) {
            adapter.setItems(wallpaperList);
            if (listView != null) {
                int position = toListPosition(currentIndex);
                listView.setSelection(position);// SetCurrItem current item position according to the index
            }
        } else if (wallpaperList == null) {
            // Without argument items, the list is filled from the loader's disk cache through
            // onPostSuccessExecute.
            if (wallpaperLoader != null) {
                wallpaperLoader.loadFromDisk(TAG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the loader's data listener so its ExecuteObserver callbacks
        // receive the results.
        if (getActivity() instanceof WallpaperActivity) {
            wallpaperLoader = ((WallpaperActivity) getActivity()).getDefaultLoader();
            if (wallpaperLoader != null) {
                wallpaperLoader.setDataListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wallpaperLoader != null) {
            // Unregisters this fragment from the loader's controller.
            wallpaperLoader.getController().removeObserver(this);
        }
    }

    /**
     * True only when both a refresh success and a pull-down happened since the last call. Both
     * flags are then cleared, so a second call returns false.
     */
    public boolean takeLoadingFlags() {
        boolean isRefreshAndLoadMore = refreshRequested && loadMoreRequested;
        setRefreshRequested(false);
        setLoadMoreRequested(false);
        return isRefreshAndLoadMore;
    }

    /**
     * Ends the refresh and restores the click-for-more footer, so the user can retry by tapping
     * it.
     */
    @Override
    public boolean onPostFailureExecute(String from) {
        finishRefresh(from);
        setFooterText(clickMoreText);
        return false;
    }

    @Override
    public boolean onPostStart(String from) {
        return false;
    }

    /**
     * Fallback ad source: asks the ads SDK for 5 ads from the network chosen for the daily page;
     * RecommendedAdCallback receives them.
     */
    final void initSdkAds() {
        adsManager = AdsEngine.initialize(getActivity());
        adsManager.withPubNativeKey("YOUR_PUBNATIVE_APP_TOKEN");
        adsManager.withGlispaKey("YOUR_GLISPA_APP_ID");
        adsManager.loadAds(
                5,
                AdSourceManager.getAdNetwork(getActivity(), "daily_page"),
                new RecommendedAdCallback(this));
    }

    @Override
    public boolean onPostSuccessExecute(String from, boolean reset, ExecuteType executeType, MoreDataModel moreDataModel) {
        // Marks a refresh for takeLoadingFlags even when the result turns out empty.
        if (executeType == ExecuteType.REFRESH || executeType == ExecuteType.SILENT) {
            setRefreshRequested(true);
        }

        // A null model or a null list is handled as a failure. Otherwise reset replaces the items
        // and a page load appends them.
        if (moreDataModel == null) {
            this.onPostFailureExecute(from);
        } else if (moreDataModel.getWallpaperList() != null && adapter != null) {
            if (reset) {
                adapter.setItems(moreDataModel.getWallpaperList());
            } else {
                adapter.appendItems(moreDataModel.getWallpaperList());
            }
            finishRefresh(from);
        } else {
            this.onPostFailureExecute(from);
        }
        // The footer offers another page unless the model says there is no next one; a null model
        // also leaves the click-for-more text.
        if (moreDataModel == null) {
            setFooterText(clickMoreText);
        } else if (moreDataModel.isHasNext()) {
            setFooterText(clickMoreText);
        } else {
            setFooterText(noMoreText);
        }
        return false;
    }


    // 处理下拉刷新信息
    Handler refreshHandler = new DailyRefreshHandler(this);

}
