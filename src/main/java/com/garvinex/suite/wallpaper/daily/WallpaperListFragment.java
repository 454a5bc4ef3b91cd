/*
 * Shows a pull-to-refresh list of VIP wallpapers, either handed in through the arguments or loaded
 * by the WallpaperListLoader that WallpaperActivity supplies. onCreate takes the loader and key
 * manager from the activity, prepareView reads the arguments and creates the adapter,
 * createContentView builds the list with a header of two tip cards, and onContentViewCreated wires
 * the listeners and then shows the given list or starts the first load. Loader results arrive
 * through the ExecuteObserver callbacks, while key counts from the key manager, the settings store
 * and bus events all end in updateKeyTips.
 */
package com.garvinex.suite.wallpaper.daily;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.squareup.otto.Subscribe;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.VipWallpaperAdapter;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.VipUnlockManager;
import com.garvinex.suite.wallpaper.download.WallpaperListLoader;
import com.garvinex.suite.wallpaper.bus.events.IntHolder;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;

public class WallpaperListFragment extends PullRefreshFragment implements ExecuteObserver {
	static final String TAG = WallpaperListFragment.class.getName();

	/**
	 * Both stay null unless the host activity is a WallpaperActivity; a null loader means no
	 * header and no loading of its own.
	 */
	WallpaperListLoader wallpaperLoader;
	VipUnlockManager keyManager;

	Handler handler = new RefreshHandler(this);
	View headerView;
	View timeTipsCard;
	private TextView timeTipsText;
	private View tipsCloseImage;

	private View keyTipsCard;
	private TextView keyTipsText;

	/**
	 * A refresh or silent result sets the first and setLoadingMore the second; consumeRefreshState
	 * reads and clears them together.
	 */
	private boolean refreshing = false;
	private boolean loadingMore = false;
	/**
	 * The list and position from the arguments; a null list makes onContentViewCreated start a
	 * load instead.
	 */
	private List<WallpaperModel> wallpapers;
	private int currentItem;

	// Two items per row, shifted by the header views
	private int getScrollPosition(int index){
		if(listView == null){
			return 0;
		}
		// With one header, item 5 gives 1 + 5 / 2 = 3; items 0 and 1 give the header count and map
		// to 0 instead, so the list starts at the very top.
		index = listView.getHeaderViewsCount() + index / 2;
		if(index == listView.getHeaderViewsCount()){
			return 0;
		}
		return index;
	}

	/**
	 * The arguments are set only for a non-null list, so a null list leaves prepareView with no
	 * list and position 0.
	 */
	public static WallpaperListFragment newInstance(LinkedList<WallpaperModel> wallpapers, int currentItem) {

		WallpaperListFragment fragment = new WallpaperListFragment();

		if (wallpapers != null) {
			Bundle args = new Bundle();
			args.putSerializable("model", wallpapers);
			args.putInt("SetCurrItem", currentItem);

			fragment.setArguments(args);
		}

		return fragment;
	}

	/**
	 * Needs the header views from createContentView. Until the time-limit tip is marked done, a
	 * count of zero or less shows the time card; any other case shows the key card and marks the
	 * tip done. With the tip done and 3 keys, the plural text is formatted with 3, while 0 keys
	 * gives the no-key text.
	 */
	void updateKeyTips(int keyNum) {
		boolean appTipShowed = AppSettings.getInstance(getAppContext()).isVipWallpaperTimeLimitTipDone();

		if(!appTipShowed && keyNum <= 0) {
			timeTipsCard.setVisibility(View.VISIBLE);
			keyTipsCard.setVisibility(View.GONE);
		} else {
			timeTipsCard.setVisibility(View.GONE);
			keyTipsCard.setVisibility(View.VISIBLE);

			if(!appTipShowed) {
				AppSettings.getInstance(getAppContext()).setVipWallpaperTimeLimitTipDone(true);
			}

            String strTips = "";
            if(keyNum == 0){
                strTips = getString(R.string.vip_wallpaper_tips_no_key);
            } else if(keyNum == 1){
                strTips = getString(R.string.vip_wallpaper_tips_key, keyNum);
            } else {
                strTips = getString(R.string.vip_wallpaper_tips_keys, keyNum);
            }

            keyTipsText.setText(Html.fromHtml(strTips));

            keyTipsCard.setOnClickListener(new KeyNumTipsClickListener(this));
		}
	}

	/**
	 * Gives an empty string while detached or without a context, so late loader callbacks still
	 * get text.
	 */
	final String getStringOrEmpty(int resId) {
		if (isNotAttached()) {
			return "";
		}
		if (getAppContext() == null) {
			return "";
		}

		return getAppContext().getString(resId);
	}

	/**
	 * Marks the tip done first, so updateKeyTips(0) takes its key-card branch with the no-key
	 * text; the time card then slides left by a screen width and fades out while the key card
	 * fades in, all within 300 ms.
	 */
	final void playUnlockAnimation() {
		AppSettings.getInstance(getAppContext()).setVipWallpaperTimeLimitTipDone(true);
		updateKeyTips(0);

		ObjectAnimator timeTipsAnimator = ObjectAnimator.ofFloat(timeTipsCard, "translationX",
				timeTipsCard.getTranslationX(), -getResources().getDisplayMetrics().widthPixels);
		ObjectAnimator timeTipsAlpha = ObjectAnimator.ofFloat(timeTipsCard, "alpha", 1f, 0f);

		ObjectAnimator keyTipsAppearAnimator = ObjectAnimator.ofFloat(keyTipsCard, "alpha", 0f, 1f);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(timeTipsAlpha, keyTipsAppearAnimator, timeTipsAnimator);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setDuration(300);
		set.addListener(new HideOnAnimationEndListener(this));
		set.start();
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

		headerView = inflater.inflate(R.layout.vip_wallpaper_header_view, null);
		timeTipsCard = headerView.findViewById(R.id.time_tips_card);
		tipsCloseImage = headerView.findViewById(R.id.tips_close_img);
		keyTipsCard = headerView.findViewById(R.id.key_tips_card);
		keyTipsText = (TextView) headerView.findViewById(R.id.key_tips);

		// The tip cards must be found before this call, which reads them in updateKeyTips.
		refreshKeyTips();

		if(keyManager != null){
			// The key manager reports its count back through KeyCountCallback into updateKeyTips.
			keyManager.checkPendingAds(new KeyCountCallback(this));
		}

		timeTipsText = (TextView) headerView.findViewById(R.id.time_tips);
		timeTipsText.setText(Html.fromHtml(getString(R.string.vip_wallpaper_tips_time_limit_html)));

		// The header joins the list only with a loader whose promo mode is off; getScrollPosition
		// reads the resulting header count.
		if(wallpaperLoader != null && !wallpaperLoader.isPromoEnabled()) {
			listView.addHeaderView(headerView);
		}

		// Posted to the header's queue so it runs later on the UI thread, not during inflation.
		headerView.post(new ResizeWidthRunnable(this));

		if (footerText != null) {
			listView.addFooterView(footerText);
		}
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.grid_hor_padding), 0);
		// The adapter from prepareView is wrapped in a swing-in animator whose rows start
		// animating after a 300 ms initial delay.
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(adapter);
		animationAdapter.setAbsListView(pullListView.getRefreshableView());
		animationAdapter.getViewAnimator().setInitialDelayMillis(300);
		listView.setAdapter(animationAdapter);
		adapter.notifyDataSetChanged();
		return view;
	}


	/**
	 * Replaces the items and scrolls to the row holding currentItem; a null list changes nothing,
	 * and any Throwable from these steps is caught and dropped.
	 */
	public void setWallpapers(List<WallpaperModel> wallpapers, int currentItem) {
		try{
			adapter.onPause();
			if(wallpapers != null){
				if (adapter != null) {
					adapter.setItems(wallpapers);
				}
				showListIfNotEmpty();
				if (listView != null) {
					listView.setSelection(getScrollPosition(currentItem));
				}
			}
		} catch (Throwable e){

		}
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	@Override
	protected void prepareView() {
		super.prepareView();

		// Keys match those written by newInstance; with no arguments the list is null and the
		// position 0.
		wallpapers = getArguments() == null ? null : (List<WallpaperModel>) getArguments().getSerializable("model");
		currentItem = getArguments() == null ? 0 : getArguments().getInt("SetCurrItem");
		title = toString();
		adapter = new VipWallpaperAdapter(getAppContext(), imageLoader);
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
			footerText.setOnClickListener(new LoadMoreClickListener(this));
		}
		adapter.setItemClickListener(new WallpaperClickCallback(this));

		pullListView.setOnRefreshListener(new PullRefreshListener(this));

		com.nostra13.universalimageloader.core.listener.PauseOnScrollListener scrollListener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, true, true, new LoadMoreScrollListener(this));
		tipsCloseImage.setOnClickListener(new OpenAdClickListener(this));
		timeTipsText.setOnClickListener(new TimeTipsClickListener(this));
		pullListView.setOnScrollListener(scrollListener);

		// A list from the arguments is shown as is, with no loader request; only without one does
		// the loader start its first load.
		if (wallpapers != null) {
			adapter.setItems(wallpapers);
			showListIfNotEmpty();
			if(listView != null){
				listView.setSelection(getScrollPosition(currentItem));
			}
		} else if (wallpapers == null && wallpaperLoader != null) {
			wallpaperLoader.loadInitial(TAG);
		}
	}

	public void refreshKeyTips(){
		updateKeyTips(AppSettings.getInstance(getAppContext()).getVipKeyNum());
	}

	/**
	 * Returns true only when both flags were set since the last call, and clears both either way;
	 * refreshing alone gives false.
	 */
	public boolean consumeRefreshState() {
		boolean result = refreshing;
		boolean resultLoadingMore = loadingMore;
		setRefreshing(false);
		setLoadingMore(false);

		return result && resultLoadingMore;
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getActivity() instanceof WallpaperActivity) {
			wallpaperLoader = ((WallpaperActivity) getActivity()).getVipLoader();
			keyManager = ((WallpaperActivity) getActivity()).getTabLoader();
			if (wallpaperLoader != null) {
				// The loader gets this fragment as its listener here, and onDestroy removes it
				// from the loader controller's observers.
				wallpaperLoader.setListener(this);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (wallpaperLoader != null) {
			wallpaperLoader.getController().removeObserver(this);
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

		// Unlike the success path, the error text comes with a retry listener, and the footer goes
		// back to tap-for-more.
		showEmptyView(getStringOrEmpty(R.string.load_data_fail), new RetryLoadClickListener(this));
		return false;
	}


	@Override
	public boolean onPostSuccessExecute(String from, boolean reset, ExecuteType executeType,
			MoreDataModel resultObject) {
		hideProgress();

		// Set before the result is checked, so even a failed refresh turns the flag on for
		// consumeRefreshState.
		if (executeType == ExecuteType.REFRESH || executeType == ExecuteType.SILENT) {
			setRefreshing(true);
		}

		if (resultObject == null) {
			onPostFailureExecute(from);
		} else if(resultObject.getWallpaperList() != null && adapter != null){
			// reset chooses between replacing the list and appending a further page.
			if (reset) {
				adapter.setItems(resultObject.getWallpaperList());
			} else {
				adapter.appendItems(resultObject.getWallpaperList());
			}

			// The empty-list text comes with no retry listener, unlike the failure path.
			showEmptyView(getStringOrEmpty(R.string.vip_wallpaper_list_empty), null);

			showListIfNotEmpty();
			handleRefreshComplete(from);

		} else {
			onPostFailureExecute(from);
		}

		// A null result keeps the tap-for-more footer; otherwise the model's next-page flag picks
		// between tap-for-more and no-more.
		if (resultObject == null) {
			setFooterText(clickMoreText);
		} else if (resultObject.isHasNext()) {
			setFooterText(clickMoreText);
		} else {
			setFooterText(noMoreText);
		}

		return false;
	}

	/**
	 * Bus handler: any IntHolder event re-reads the stored key count, and the event's value is not
	 * used.
	 */
	@Subscribe
	public void unlockVipWallpaperSuccessEvent(IntHolder event) {
		refreshKeyTips();
	}
}
