/*
 * Shows the user's own wallpapers two per row, using the daily layout with pull-to-refresh
 * disabled and the footer hidden. Items come from the fragment arguments or, without them, from
 * mineLoader.loadAsync. The loader reports back through the ExecuteObserver callbacks, which fill
 * the adapter and switch between the list and the empty-list message.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.WallpaperGridAdapter;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.MineWallpaperPresenter;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;

public class MineWallpaperFragment extends PullRefreshFragment implements ExecuteObserver {

    /**
     * Identifies this fragment's requests in loadAsync calls.
     */
    private static final String TAG = WallpaperListFragment.class.getName();

    protected AsyncHttpClient httpClient;

    /**
     * Package-private so MineRefreshHandler can reset its loading flag.
     */
    MineWallpaperPresenter mineLoader;

    private List<WallpaperModel> wallpaperList;

    private int currentIndex;

    /**
     * Set when a REFRESH or SILENT load succeeds; both flags are cleared by takeLoadingFlags.
     */
    private boolean refreshRequested = false;

    private boolean loadMoreRequested = false;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_grid_tab_fragment_for_daily, container, false);
        pullListView = (PullToRefreshListView) contentView.findViewById(R.id.list_view);
        // Mode DISABLED turns off both pull gestures, and no scroll or footer listener is
        // installed, so the only loads are the initial one and those triggered elsewhere through
        // requestWallpapers.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The empty-data text view is used by showEmptyView when the result has no items.
        emptyText = (TextView) contentView.findViewById(R.id.error_empty_data_text);
        pullListView.setScrollingWhileRefreshingEnabled(pullListView.isScrollingWhileRefreshingEnabled());
        listView = pullListView.getRefreshableView();
        if (footerText != null) {
            // The footer is added before setAdapter, which older Android ListView versions
            // require.
            listView.addFooterView(footerText);
        }
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        listView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.grid_hor_padding), 0);
        SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
        animAdapter.setAbsListView(pullListView.getRefreshableView());
        animAdapter.getViewAnimator().setInitialDelayMillis(300);
        listView.setAdapter(animAdapter);
        adapter.notifyDataSetChanged();
        return contentView;
    }

    public void setRefreshRequested(boolean requested) {
        this.refreshRequested = requested;
    }

    /**
     * Arguments are attached only for a non-null list, so a null list makes onContentViewCreated
     * request a load.
     */
    public static MineWallpaperFragment newInstance(LinkedList<WallpaperModel> wallpaperList, int currIndex) {
        MineWallpaperFragment wallpaperFragment = new MineWallpaperFragment();
        if (wallpaperList != null) {


            Bundle args = new Bundle();
            args.putSerializable("model", wallpaperList);
            args.putInt("SetCurrItem", currIndex);
            wallpaperFragment.setArguments(args);
        }
        return wallpaperFragment;
    }


    @Override
    protected void prepareView() {
        // super.prepareView runs first here, and the footer call below relies on footerText being
        // non-null by then.
        super.prepareView();
        wallpaperList = getArguments() == null ? null : (List<WallpaperModel>) getArguments().getSerializable("model");
        currentIndex = getArguments() == null ? 0 : getArguments().getInt("SetCurrItem");

        title = this.toString();
        httpClient = new AsyncHttpClient();
        adapter = new WallpaperGridAdapter(getAppContext(), imageLoader);
        footerText.setVisibility(View.GONE);
    }

    public void setLoadMoreRequested(boolean loadMoreRequested) {
        this.loadMoreRequested = loadMoreRequested;
    }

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
     * Returns an empty string when the fragment is detached or has no context.
     */
    String getStringSafe(int resId) {
        return isFragmentUnavailable() ? "" : getAppContext() == null ? "" : getAppContext().getString(resId);
    }
    @Override
    protected void onContentViewCreated() {
        super.onContentViewCreated();
        super.setListTouchListener();
        adapter.setItemClickListener(new MineWallpaperClickListener(this));

        // Argument items are shown and scrolled to; otherwise an asynchronous load is requested.
        if (wallpaperList != null) {
            adapter.setItems(wallpaperList);
            if (listView != null) {
                int position = toListPosition(currentIndex);
                listView.setSelection(position);// SetCurrItem current item position according to the index
            }
        } else if (wallpaperList == null) {
            requestWallpapers();
        }
    }

    /**
     * Row = header count + index / 2, for example index 7 with no headers gives row 3; both screen
     * sizes take the same result.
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

    /**
     * Does nothing when no loader was obtained in onCreate.
     */
    public void requestWallpapers() {
        if (mineLoader != null) {
            mineLoader.loadAsync(TAG);
        }
    }

    /**
     * True only when both flags were set; both are cleared, so a second call returns false.
     */
    public boolean takeLoadingFlags() {
        boolean isRefreshAndLoadMore = refreshRequested && loadMoreRequested;
        setRefreshRequested(false);
        setLoadMoreRequested(false);

        return isRefreshAndLoadMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader comes only from a WallpaperActivity host via getMineLoader. Otherwise
        // mineLoader stays null and no load ever happens.
        if (getActivity() instanceof WallpaperActivity) {
            mineLoader = ((WallpaperActivity) getActivity()).getMineLoader();
            if (mineLoader != null) {
                mineLoader.registerListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mineLoader != null) {
            // Unregisters this fragment from the loader's data source.
            mineLoader.getDataSource().removeObserver(this);
        }
    }

    @Override
    public boolean onPostFailureExecute(String from) {
        // Ends the refresh and restores the click-for-more text if a footer exists.
        finishRefresh(from);
        if (footerText != null) {
            footerText.setText(clickMoreText);
        }
        return false;
    }

    @Override
    public boolean onPostStart(String from) {
        return false;
    }

    @Override
    public boolean onPostSuccessExecute(String from, boolean reset, ExecuteType executeType, MoreDataModel moreDataModel) {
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
            // The empty-list message is passed before showListIfNotEmpty runs on the adapter's new
            // contents.
            showEmptyView(getStringSafe(R.string.mine_wallpaper_list_empty), null);
            showListIfNotEmpty();
            finishRefresh(from);
        } else {
            this.onPostFailureExecute(from);
        }
        // The footer text follows isHasNext, with a null model treated like one that has more;
        // each branch checks the footer for null.
        if (moreDataModel == null) {
            if (footerText != null) {
                footerText.setText(clickMoreText);
            }
        } else if (moreDataModel.isHasNext()) {
            if (footerText != null) {
                footerText.setText(clickMoreText);
            }
        } else {
            if (footerText != null) {
                footerText.setText(noMoreText);
            }
        }
        return false;
    }

    // 处理下拉刷新信息
    private Handler refreshHandler = new MineRefreshHandler(this);

}
