/*
 * Shows a pull-to-refresh list of lock screen themes fed by a LockScreenThemeLoader.
 * onContentViewCreated wires small listener objects that hold this fragment and act on its
 * package-visible fields, then starts the first load. Footer taps and scrolls that stop near the
 * end ask for the next page, while a pull from the top or the error view's retry link asks for the
 * first page again. The loader answers through the ExecuteObserver callbacks, which replace or
 * append adapter items and set the footer text.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvinex.suite.wallpaper.adapter.LockScreenThemeAdapter;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.LockScreenThemeLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;

public class LockScreenThemeFragment extends PullRefreshFragment implements ExecuteObserver {
	/**
	 * Passed as the request origin in every loader call made by this fragment and its listeners.
	 */
	static final String TAG = LockScreenThemeFragment.class.getName();

	/**
	 * Package-visible so the listener classes can query and drive it; null until
	 * onContentViewCreated runs.
	 */
	LockScreenThemeLoader themeLoader;

	private boolean refreshing = false;
	private boolean loadingMore = false;
	/**
	 * Bound to the looper of the thread that constructs the fragment; RefreshListener posts
	 * message -1 here to end a pull that started no request.
	 */
	Handler handler = new ThemeRefreshHandler(this);

	/**
	 * Returns an empty string while detached or without a context, so loader callbacks that arrive
	 * late still get text.
	 */
	String getStringOrEmpty(int resId) {
		if (isNotAttached()) {
			return "";
		}
		if (getAppContext() == null) {
			return "";
		}

		return getAppContext().getString(resId);
	}

	public static LockScreenThemeFragment newInstance() {
		return new LockScreenThemeFragment();
	}

	private boolean isNotAttached() {
		return getActivity() == null || !isAdded();
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_grid_tab_fragment_for_daily, container, false);

		pullListView = (PullToRefreshListView) view.findViewById(R.id.list_view);
		pullListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		emptyText = (TextView) view.findViewById(R.id.error_empty_data_text);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		pullListView.setScrollingWhileRefreshingEnabled(pullListView.isScrollingWhileRefreshingEnabled());
		listView = pullListView.getRefreshableView();
		pullListView.setVisibility(View.INVISIBLE);
		if (footerText != null) {
			listView.addFooterView(footerText);
		}
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.grid_hor_padding), 0);
		// The adapter comes from prepareView, so that must run before this method.
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		return view;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	@Override
	protected void prepareView() {
		super.prepareView();
		title = toString();
		adapter = new LockScreenThemeAdapter(getAppContext(), imageLoader);
	}

	public void setLoadingMore(boolean loadingMore) {
		this.loadingMore = loadingMore;
	}

	public boolean handleRefreshComplete(String from){
		if (pullListView != null) {
			pullListView.onRefreshComplete();
		}
		return false;
	}

	@Override
	protected void onContentViewCreated() {
		super.onContentViewCreated();
		super.setListTouchListener();
		if (footerText != null) {
			footerText.setOnClickListener(new MoreClickListener(this));
		}
		adapter.setItemClickListener(new ThemeItemClickListener(this));

		pullListView.setOnRefreshListener(new RefreshListener(this));

		// Image loading pauses during both touch scrolling and flinging, and scroll events are
		// still passed on to ScrollListener for paging.
		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener scrollListener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, true, true, new ScrollListener(this));
		pullListView.setOnScrollListener(scrollListener);

		// An existing loader is reused when the view is rebuilt; a new one is made only the first
		// time.
		if (themeLoader == null) {
			themeLoader = new LockScreenThemeLoader(getAppContext());
		}
		themeLoader.setListener(this);

		if (themeLoader != null) {
			themeLoader.loadInitial(TAG);
		}
	}

	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	protected void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	protected void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onPostStart(String from) {
		return false;
	}

	@Override
	public boolean onPostFailureExecute(String from) {
		hideProgress();

		handleRefreshComplete(from);
		setFooterText(clickMoreText);

		showEmptyView(getStringOrEmpty(R.string.load_data_fail), new RetryClickListener(this));
		return false;
	}

	@Override
	public boolean onPostSuccessExecute(String from, boolean reset, ExecuteType executeType, MoreDataModel resultObject) {
		hideProgress();

		// Set before the result is checked, so a failed refresh still leaves the flag on.
		if (executeType == ExecuteType.REFRESH || executeType == ExecuteType.SILENT) {
			setRefreshing(true);
		}

		if (resultObject == null) {
			onPostFailureExecute(from);
		} else if(resultObject.mLockScreenThemeList != null && adapter != null){
			// Pull-down and retry request with reset true and replace the list; footer taps and
			// end-of-list scrolls pass false and append.
			if (reset) {
				adapter.setItems(resultObject.mLockScreenThemeList);
			} else {
				adapter.appendItems(resultObject.mLockScreenThemeList);
			}

			showEmptyView(getStringOrEmpty(R.string.locker_theme_list_empty), null);

			showListIfNotEmpty();
			handleRefreshComplete(from);

		} else {
			onPostFailureExecute(from);
		}

		// A null result keeps the tap-for-more footer so the user can try again; otherwise the
		// model's next-page flag picks the text.
		if (resultObject == null) {
			setFooterText(clickMoreText);
		} else if (resultObject.isHasNext()) {
			setFooterText(clickMoreText);
		} else {
			setFooterText(noMoreText);
		}

		return false;
	}
}
