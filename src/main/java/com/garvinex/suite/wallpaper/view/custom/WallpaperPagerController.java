/*
 * An abstract pull-scroll screen that pages through single-wallpaper fragments, with a type button
 * over them. initData builds the page transformer, the wallpaper adapter and a placeholder
 * adapter. initContentViews takes the ViewPager out of the pull-to-refresh wrapper and installs
 * the wallpaper adapter and the transformer, and initWidgetActions wires the type button. The
 * blur, alpha and current-item helpers all act on the pager's current position. onRemoveView swaps
 * in the placeholder adapter, and subclasses can fill in onHideGridClickEvent and
 * onTypeBtnClickEvent.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.wallpaper.adapter.EmptyPagerAdapter;
import com.garvinex.suite.wallpaper.adapter.SingleWallpaperPagerAdapter;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.flip.FlipImageView;

import java.util.List;

public abstract class WallpaperPagerController extends PullScrollLayout {

    protected SingleWallpaperPagerAdapter wallpaperAdapter;

    protected EmptyPagerAdapter placeholderAdapter;

    protected DetailPageTransformer pageTransformer;

    protected ViewPager viewPager;

    FlipImageView typeImageView;

    protected PullToRefreshViewPager pullRefreshView;

    protected boolean manualSetCurrItem = false;


    public WallpaperPagerController(FragmentActivity activity, Object... params) {
        super(activity, params);
    }

    @Override
    protected void initData() {
        super.initData();

        pageTransformer = new DetailPageTransformer(this);

        // Built before any view exists; initContentViews attaches it to the pager.
        this.wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), null, getCurrImageType());

        // 隐藏时占位
        this.placeholderAdapter = new EmptyPagerAdapter(getActivity().getSupportFragmentManager());
    }

    @Override
    protected void initContentViews() {
        typeImageView = (FlipImageView) findViewById(R.id.type_btn);
        typeImageView.init();

        pullRefreshView = (PullToRefreshViewPager) findViewById(R.id.pager);
        // Sets scrolling-while-refreshing to the opposite of its current value, not to a fixed
        // value.
        pullRefreshView.setScrollingWhileRefreshingEnabled(!pullRefreshView.isScrollingWhileRefreshingEnabled());
        viewPager = pullRefreshView.getRefreshableView();
        // Turns off the overscroll edge effect.
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);

        // pager
        if (wallpaperAdapter == null) {
            // Rebuilt only when initData left no adapter.
            this.wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), null, getCurrImageType());
        }
        viewPager.setAdapter(this.wallpaperAdapter);
        // true makes the ViewPager draw its pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, pageTransformer);
    }

    @Override
    protected void initWidgetActions() {
        typeImageView.setOnTouchListener(new PassThroughTouchListener(this));
        typeImageView.setOnClickListener(new TypeButtonClickListener(this));
    }

    public boolean isManualSetCurrItem() {
        return manualSetCurrItem;
    }

    public void setManualSetCurrItem(boolean manualSetCurrItem) {
        this.manualSetCurrItem = manualSetCurrItem;
    }

    @Override
    protected void onPreInit(Object... initParams) {
        super.onPreInit(initParams);
    }

    public void hideView() {

    }

    public void showView() {
        if (wallpaperAdapter != null) {
            wallpaperAdapter.onShow();
        }
    }

    public void onRemoveView() {
        // If viewPager doesn't exist yet, the resulting exception is caught and reported to
        // analytics instead of being thrown.
        try {
            if (placeholderAdapter != null) {
                viewPager.setAdapter(placeholderAdapter);
            }
        } catch (Throwable th) {
            MobclickAgent.reportError(getApplicationContext(), "onRemoveView Error Daily " + th.toString());
        }
    }

    @Override
    protected boolean canPullUpOrDown() {
        // Pulling is always allowed once the adapter has at least one page. With no adapter or no
        // pages, the base class decides.
        return wallpaperAdapter == null || wallpaperAdapter.getCount() <= 0 ? super.canPullUpOrDown() : true;
    }

    public SingleWallpaperFragment getCurrImageFragment() {
        // Reads viewPager, so call this after initContentViews. Returns null when there is no
        // adapter.
        return (wallpaperAdapter == null) ? null : wallpaperAdapter.getFragment(viewPager.getCurrentItem());
    }

    public List<WallpaperModel> getImageList() {
        return wallpaperAdapter == null ? null : wallpaperAdapter.getWallpaperList();
    }

    public int getCurrItem() {
        // Returns 0 before the pager exists.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    public WallpaperModel getCurrModel() {
        WallpaperModel model = null;
        // Any failure, such as a null list or a current item past the list's end, yields null.
        // With 3 models and item 5, the result is null.
        try {
            if (wallpaperAdapter != null) {
                model = wallpaperAdapter.getWallpaperList().get(getCurrItem());
            }
        } catch (Throwable th) {
            model = null;
        }

        return model;
    }

    public void updateHeight(int height) {
        // Only stores the height in the inherited screenHeight field; nothing is re-laid out here.
        screenHeight = height;
    }

    public void onHideGridClick(final CompletionCallback onDoneFunction) {
        // Flips the type button, hides the date views with the callback and clears the blur, then
        // runs the subclass hook.
        typeImageView.toggleFlip();
        onShowDateViews(false, onDoneFunction);
        hideBlurImg();

        onHideGridClickEvent();
    }

    protected void onHideGridClickEvent() {

    }

    public void showBlurImg() {
        // Blurs the fragment of the current page. Nothing happens when there is no adapter or that
        // fragment doesn't exist.
        SingleWallpaperFragment wallpaperFragment = wallpaperAdapter == null ? null : wallpaperAdapter.getFragment(getCurrItem());
        if (wallpaperAdapter != null && wallpaperFragment != null) {
            wallpaperFragment.animateToBlur(true);
        }
    }

    public void hideBlurImg() {
        SingleWallpaperFragment wallpaperFragment = wallpaperAdapter == null ? null : wallpaperAdapter.getFragment(getCurrItem());
        if (wallpaperAdapter != null && wallpaperFragment != null) {
            wallpaperFragment.animateToBlur(false);
        }

    }

    /**
     * The alpha is passed to the fragment as its slide progress.
     */
    public void setImgAlpha(float alpha) {
        SingleWallpaperFragment wallpaperFragment = wallpaperAdapter == null ? null : wallpaperAdapter.getFragment(getCurrItem());
        if (wallpaperAdapter != null && wallpaperFragment != null) {
            wallpaperFragment.setSlideProgress(alpha);
        }
    }

    protected void onTypeBtnClickEvent() {

    }

    protected FlipImageView getTypeImageView() {
        return typeImageView;
    }

    public void performImageCategoryEvent() {
        if (typeImageView != null) {
            // Simulates a tap, so the listener set in initWidgetActions runs as it would for a
            // real click.
            typeImageView.performClick();
        }
    }
}
