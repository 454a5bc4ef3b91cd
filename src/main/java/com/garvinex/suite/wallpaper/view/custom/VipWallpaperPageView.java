/*
 * Shows VIP wallpapers in a pull-to-refresh pager and covers each locked one with an unlock box.
 * Page data comes from a WallpaperListLoader taken from WallpaperActivity in onPreInit, and this
 * view registers as its ExecuteObserver. PullRefreshListener and PagerChangeListener issue the
 * page requests, and the success and failure callbacks here end the pull-refresh.
 * updateUnlockViews runs on page changes, loads and unlock events, and decides from the current
 * model whether the box shows and pull-up is allowed. The show and hide animation methods share
 * one animatorSet field: each cancels a running set when isAnimating is set, builds a new one, and
 * leaves end handling to helper listener classes.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.SingleWallpaperPagerAdapter;
import com.garvinex.suite.wallpaper.bus.events.IntHolder;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperVipDao;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.VipUnlockManager;
import com.garvinex.suite.wallpaper.download.WallpaperListLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel.FreeType;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.List;

public class VipWallpaperPageView extends WallpaperPagerController implements
        View.OnAttachStateChangeListener, ExecuteObserver {

    /**
     * Tag sent with every page request and cache load this view and its listeners make to the
     * loader.
     */
    static final String logTag = VipWallpaperPageView.class.getName();
    /**
     * Minimum list size for a COMEBACK result to replace the adapter's list. It is read from the
     * first onPreInit argument when that argument is an Integer.
     */
    protected int minPageCount;
    /**
     * The single current animation set for the show and hide methods. Each call cancels it if
     * isAnimating is set and then replaces it with a new set.
     */
    private AnimatorSet animatorSet;
    private View contentView;
    /**
     * Set true at the start and false at the end of a set watched by ToolViewsAnimListener. The
     * show and hide methods check it before cancelling animatorSet.
     */
    boolean isAnimating;
    private TextView unlockKeyButton;
    private TextView unlockTipsText;
    TextView unlockTitleText;
    ViewGroup unlockBox;
    /**
     * Guards the unlock box fade-in, so a second show request during the 100 ms fade is ignored.
     * UnlockShowListener clears it.
     */
    boolean unlockAnimating;
    /**
     * Index of the selected page, written by PagerChangeListener.onPageSelected and by
     * setCurrItem.
     */
    int currentItem;
    WallpaperListLoader wallpaperLoader;
    private float pullProgress;

    public VipWallpaperPageView(android.support.v4.app.FragmentActivity activity, int minPageCount) {
        super(activity, minPageCount);
    }

    VipUnlockManager wallpaperProvider;

    /**
     * Supplied through setGridController and may be null; each use in these files checks it first.
     */
    GridViewController gridController;

    @Override
    protected void addContentViews() {
        // Inflated with a null parent and then added to this view. initViews finds the unlock
        // views inside contentView, so it depends on this having run first.
        contentView = getLayoutInflater().inflate(R.layout.view_controller_single_for_vip, null);
        addView(contentView);
    }

    /**
     * Reports whether the current wallpaper's availability window has passed. The end time is the
     * start time plus the number of days in milliseconds. The localized time-left text for that
     * end is lowercased and searched for the lowercased out-of-date string. The result is true
     * when there is no current model, or when any exception occurs while parsing or formatting.
     */
    public boolean checkWallpaperTimeUp() {
        boolean isTimeUp = true;
        try {
            WallpaperModel wallpaperModel = getCurrModel();
            if (null != wallpaperModel) {
                long startTime = DateUtils.parseDateTime(wallpaperModel.getStartTime());
                // For example, 3 days adds 3 × 86,400,000 = 259,200,000 ms; the 24L keeps the
                // product in long arithmetic.
                long endTime = startTime + wallpaperModel.getDays() * 24L * 60 * 60 * 1000;
                String timeLeftText = DateUtils.getTimeLeftText(getApplicationContext(),
                        endTime).toLowerCase();
                String unlockStr = getApplicationContext().getString(
                        R.string.vip_wallpaper_time_left_out_of_date).toLowerCase();
                isTimeUp = timeLeftText.contains(unlockStr);
            }
        } catch (Throwable throwable) {
            // anything wrong
            isTimeUp = true;
        }
        return isTimeUp;
    }

    /**
     * Fades out the current page's mask image, optionally the type image, and the unlock box. All
     * three start together because each is added with play() and no ordering. The mask fade is
     * skipped when there is no fragment or mask. HideViewAnimatorListener receives the fragment
     * and callback for the end.
     */
    @Override
    public void hideDateWithDesc(boolean withTypeImage, final CompletionCallback callback) {
        // Cancelling the previous set first stops two sets from animating the same alpha
        // properties at once.
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        ObjectAnimator descFadeAnim = null;
        final SingleWallpaperFragment fragment = getCurrImageFragment();
        if (fragment != null && fragment.getMaskImage() != null) {
            descFadeAnim = ObjectAnimator.ofFloat(fragment.getMaskImage(), "alpha", 1, 0);
        }
        if (descFadeAnim != null) {
            animatorSet.play(descFadeAnim);
        }
        if (withTypeImage) {
            ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1, 0);
            animatorSet.play(typeImageAnim);
        }

        //for vip
        ObjectAnimator unlockViewAnim = ObjectAnimator.ofFloat(unlockBox, "alpha", 1, 0);
        animatorSet.play(unlockViewAnim);

        animatorSet.addListener(new HideViewAnimatorListener(this, fragment, callback));
        animatorSet.start();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Starts the unlock box INVISIBLE with alpha 0, the state setVisibilityUnlockWithAnim expects.
     * A show request then fades alpha from 0 to 1 and switches the box to VISIBLE only at the end.
     */
    @Override
    protected void initViews() {
        super.initViews();
        unlockBox = (ViewGroup) contentView.findViewById(R.id.unlock_vip_wallpaper_box);
        unlockBox.setVisibility(INVISIBLE);
        unlockBox.setAlpha(0f);
        unlockTipsText = (TextView) contentView.findViewById(R.id.unlock_vip_wallpaper_tips);
        unlockTitleText = (TextView) contentView.findViewById(R.id.unlock_vip_wallpaper);
        unlockKeyButton = (TextView) contentView.findViewById(R.id.unlock_get_key);
    }

    /**
     * Connects the pager, the pull-refresh view and the two unlock texts to the helper listener
     * classes. It then asks the loader for a cache load whose results return through the
     * ExecuteObserver methods. The loader is set in onPreInit, so the cache load happens only if
     * onPreInit ran first and found a WallpaperActivity.
     */
    @Override
    protected void initWidgetActions() {
        super.initWidgetActions();
        this.viewPager.setOnPageChangeListener(new PagerChangeListener(this));
        this.pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
        this.unlockTitleText.setOnClickListener(new UnlockButtonClickListener(this));
        this.unlockKeyButton.setOnClickListener(new OpenAdButtonClickListener(this));
        if (null != this.wallpaperLoader) {
            this.wallpaperLoader.loadFromCache(logTag);
        }
    }

    @Override
    protected void onHideGridClickEvent() {

    }

    /**
     * Reverses onShowSubToolViews. It unselects the view, scales it from 0.88 by heightRate back
     * to full size with a 2.0 overshoot over 500 ms, and fades the type image in, with both
     * starting together. The callback runs right after start, not when the animation ends.
     * SubToolAnimListener does nothing at the end, so this set never updates isAnimating.
     */
    public void onHideSubToolViews(final CompletionCallback callback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        setSelected(false);
        animatorSet = new AnimatorSet();
        int cropRectHeight = getResources().getDimensionPixelSize(
                R.dimen.pic_version_height);
        // Vertical scale that removes two crop-rectangle heights from the screen. For example,
        // screenHeight 1920 and cropRectHeight 160 give (1920 - 320) / 1920 ≈ 0.833. The 1.0f
        // makes the division floating-point; integer division would give 0.
        float heightRate = (screenHeight - 2 * cropRectHeight) * 1.0f / screenHeight;
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 0.88f, 1.0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", heightRate, 1.0f);
        ObjectAnimator scaleAnimator = ObjectAnimator
                .ofPropertyValuesHolder(VipWallpaperPageView.this, holder1, holder2);
        scaleAnimator.setInterpolator(new OvershootInterpolator(2.0f));
        scaleAnimator.setDuration(500);

        ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1);
        animatorSet.play(typeImageAnim);
        animatorSet.play(scaleAnimator);

        animatorSet.addListener(new SubToolAnimListener(this));
        animatorSet.start();

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * A failure is handled like any other outcome: the pull-refresh indicator ends and the list is
     * left unchanged.
     */
    @Override
    public boolean onPostFailureExecute(String tag) {
        return onPostOtherExecute(tag);
    }

    /**
     * Ends any pull-refresh in progress; this is how a refresh started by PullRefreshListener or
     * PagerChangeListener finishes. It always returns false.
     */
    public boolean onPostOtherExecute(String tag) {
        if (this.pullRefreshView != null) {
            this.pullRefreshView.onRefreshComplete();
        }

        return false;
    }

    @Override
    public boolean onPostStart(String tag) {
        return false;
    }

    /**
     * Applies a loaded page according to executeType and then ends the pull-refresh. A null
     * moreData, a missing pull-refresh view or a missing adapter goes to the failure path instead.
     * It always returns false.
     */
    @Override
    public boolean onPostSuccessExecute(String tag, boolean reset, ExecuteType executeType,
            MoreDataModel moreData) {

        if (moreData == null) {
            onPostFailureExecute(tag);
        } else if (this.pullRefreshView != null && this.wallpaperAdapter != null) {
            if (executeType != null) {
                switch (executeType) {
                    // Replaces the list and sets the adapter again so the pager rebuilds its
                    // pages. An empty or null result keeps the old list.
                    case UPDATE_CACHE:
                    case REFRESH:
                        List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                        if (null != wallpapers && wallpapers.size() > 0) {
                            this.wallpaperAdapter.setWallpaperList(wallpapers);
                            this.viewPager.setAdapter(this.wallpaperAdapter);
                        }
                        break;
                    // Replaces the list only when the result is longer than minPageCount, without
                    // setting the adapter again. For example, with minPageCount 5, a 5-item result
                    // is ignored and a 6-item one is applied.
                    case COMEBACK:
                        wallpapers = moreData.getWallpaperList();
                        if (null != wallpapers && wallpapers.size() > minPageCount) {
                            this.wallpaperAdapter.setWallpaperList(wallpapers);
                        }
                        updateUnlockViews();
                        break;
                    // Any non-empty result replaces the list, and the unlock box is refreshed for
                    // the current page either way.
                    case INIT:
                        wallpapers = moreData.getWallpaperList();
                        if (null != wallpapers && wallpapers.size() > 0) {
                            this.wallpaperAdapter.setWallpaperList(wallpapers);
                        }
                        updateUnlockViews();
                        break;
                    // Replaces the list and calls notifyDataSetChanged instead of setting the
                    // adapter again.
                    case SILENT:
                        wallpapers = moreData.getWallpaperList();
                        if (null != wallpapers && wallpapers.size() > 0) {
                            this.wallpaperAdapter.setWallpaperList(wallpapers);
                            this.wallpaperAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Appends the page; a null list is skipped, while an empty one is still passed
                    // to addWallpaperList.
                    case MORE:
                        wallpapers = moreData.getWallpaperList();
                        if (wallpapers != null) {
                            this.wallpaperAdapter.addWallpaperList(wallpapers);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached for every type, including a null executeType, so a success always ends the
            // pull-refresh.
            onPostOtherExecute(tag);
        } else {
            onPostFailureExecute(tag);
        }
        return false;
    }

    /**
     * Reads minPageCount from paras[0] and takes the VIP loader and tab loader from
     * WallpaperActivity. It registers this view as the loader's observer so the onPost* methods
     * receive its results.
     */
    @Override
    protected void onPreInit(Object... paras) {
        super.onPreInit(paras);
        setCurrImageType(1);
        // An empty array or a non-Integer first argument throws here. The exception is swallowed
        // and minPageCount keeps its previous value.
        try {
            if (null != paras) {
                if (null != paras[0]) {
                    this.minPageCount = (Integer) paras[0];
                }
            }
        } catch (Throwable throwable) {
        }
        if (null != getActivity() && getActivity() instanceof WallpaperActivity) {
            this.wallpaperLoader = ((WallpaperActivity) getActivity()).getVipLoader();
            this.wallpaperProvider = ((WallpaperActivity) getActivity()).getTabLoader();
            if (null != this.wallpaperLoader) {
                this.wallpaperLoader.setListener(this);
            }
        }
    }

    /**
     * Fades the type image and the unlock box as the pull grows. Alpha is 1 minus progress and is
     * snapped to 0 below 0.05: progress 0.5 gives 0.5, and progress 0.97 gives 0.03, which becomes
     * 0. The raw progress goes to setImgAlpha and is stored in pullProgress.
     */
    public void onPullDownScrollTo(float progress) {
        pullProgress = progress;
        float alpha;
        alpha = 1.0f - progress;
        if (alpha < 0.05f) {
            alpha = 0;
        }
        getTypeImageView().setAlpha(alpha);

        if (unlockBox != null) {
            unlockBox.setAlpha(alpha);
        }
        setImgAlpha(progress);
    }

    /**
     * Bus handler that acts only on events with value 1. An unlocked wallpaper toggles the
     * sub-tool views. A locked one with zero keys shows a centred "locked" toast unless
     * ThrottleGuard.isRateLimited(300) reports a limit. A locked one with keys does nothing here.
     */
    @Subscribe
    public void onSharePreviewClickEvent(ValueEvent event) {
        if (event != null && event.getValue() == 1) {
            if (!isUnlocked()) {
                if (AppSettings.getInstance(getApplicationContext()).getVipKeyNum() == 0) {
                    if (!ThrottleGuard.isRateLimited(300)) {
                        ToastUtils.showCenteredToast(this.getApplicationContext(),
                                R.string.vip_wallpaper_locked);
                    }
                }
            } else {
                toggleSubToolViews();
            }
        }
    }

    /**
     * Fades the mask image in, and the type image too when requested. It drives
     * AlphaUpdateListener from 0 to 1, starting 200 ms after the set begins.
     * ShowDateViewsAnimatorListener receives the fragment and callback for the end.
     */
    @Override
    public void onShowDateViews(boolean withTypeImage, CompletionCallback callback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator descFadeAnim = null;
        final SingleWallpaperFragment fragment = getCurrImageFragment();
        if (fragment != null && fragment.getMaskImage() != null) {
            descFadeAnim = ObjectAnimator.ofFloat(fragment.getMaskImage(), "alpha", 0, 1);
        }
        animatorSet.play(descFadeAnim);

        if (withTypeImage) {
            ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1);
            // playTogether with one animator adds it without ordering, so it starts together with
            // the mask fade.
            animatorSet.playTogether(typeImageAnim);
        }

        ValueAnimator updateAlphaAnim = ValueAnimator.ofFloat(0, 1);
        updateAlphaAnim.addUpdateListener(new AlphaUpdateListener(this));
        animatorSet.play(updateAlphaAnim).after(200);
        animatorSet.addListener(new ShowDateViewsAnimatorListener(this, fragment, callback));
        animatorSet.start();
        // Made VISIBLE right after start so the fade up from alpha 0 can be seen.
        if (fragment != null && fragment.getMaskImage() != null) {
            fragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shrinks the page to 0.88 of its width and heightRate of its height, with a 3.0 overshoot
     * over 500 ms, starting 350 ms after the set begins. The type image fades out at once.
     * ToolViewsAnimListener tracks isAnimating for this set and decides at the end whether the
     * grid closes or the callback runs.
     */
    public void onShowSubToolViews(final CompletionCallback callback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        setSelected(true);
        int cropRectHeight = getResources().getDimensionPixelSize(
                R.dimen.pic_version_height);
        // Same ratio as in onHideSubToolViews, so hiding the tools returns the page exactly to
        // full size.
        float heightRate = (screenHeight - 2 * cropRectHeight) * 1.0f / screenHeight;

        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.88f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, heightRate);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holder1, holder2);
        scaleAnimator.setInterpolator(new OvershootInterpolator(3.0f));
        scaleAnimator.setDuration(500);

        // The mask fades with the tools only when neither the share-with-date nor the
        // share-with-description setting is on.
        if (!AppSettings.getInstance(getApplicationContext())
                .isShareOrDownloadPicWithDate()
                && !AppSettings.getInstance(getApplicationContext())
                .isShareOrDownloadPicWithDesc()) {
            ObjectAnimator descFadeAnim = null;
            SingleWallpaperFragment fragment = getCurrImageFragment();
            if (fragment != null && fragment.getMaskImage() != null) {
                descFadeAnim = ObjectAnimator.ofFloat(fragment.getMaskImage(), "alpha", 1, 0);
            }
            if (descFadeAnim != null) {
                animatorSet.play(descFadeAnim);
            }
        }

        ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1, 0);
        animatorSet.play(typeImageAnim);
        animatorSet.play(scaleAnimator).after(350);
        animatorSet.addListener(new ToolViewsAnimListener(this, callback));
        animatorSet.start();

    }

    @Override
    protected void onTypeBtnClickEvent() {
        super.onTypeBtnClickEvent();

    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    /**
     * Jumps the pager to currItem without smooth scrolling, with manualSetCurrItem held true
     * during the jump. PagerChangeListener also clears that flag when scrolling next goes idle.
     * Any exception is swallowed.
     */
    public void setCurrItem(int currItem) {
        try {
            this.manualSetCurrItem = true;
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(currItem, false);
            }
            this.currentItem = currItem;
            this.manualSetCurrItem = false;
        } catch (Throwable throwable) {
        }
    }

    public void setGridController(GridViewController gridController) {
        this.gridController = gridController;
    }

    /**
     * Bus handler: any IntHolder event recomputes the unlock box for the current page, and the
     * holder's value is not read.
     */
    @Subscribe
    public void unlockVipWallpaperSuccessEvent(IntHolder holder) {
        updateUnlockViews();
    }

    /**
     * Fades only the current mask image back in and makes it VISIBLE right after start.
     * ShowViewAnimatorListener receives the fragment and callback for the end. ShowDateCallback
     * reaches this after the sub-tools close.
     */
    final void showImageWithAnim(boolean showTypeImg, final CompletionCallback callback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        ObjectAnimator descFadeAnim = null;
        final SingleWallpaperFragment fragment = getCurrImageFragment();
        if (fragment != null && fragment.getMaskImage() != null) {
            descFadeAnim = ObjectAnimator.ofFloat(fragment.getMaskImage(), "alpha", 0, 1);
        }
        animatorSet.play(descFadeAnim);
        animatorSet.addListener(new ShowViewAnimatorListener(this, fragment, callback));
        animatorSet.start();
        if (fragment != null && fragment.getMaskImage() != null) {
            fragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    private void toggleSubToolViews() {
        final SingleWallpaperFragment fragment = getCurrImageFragment();
        // Acts only when the current fragment's hasSourceBitmap() is true and the adapter has
        // pages. Taps made while the set is running are dropped.
        if (fragment != null && fragment.hasSourceBitmap()
                && wallpaperAdapter.getCount() > 0) {
            if (animatorSet != null && animatorSet.isRunning()) {
                return;
            }
            // While the grid is up, a tap only hides it; otherwise the tools open with no
            // completion callback.
            if (gridController != null && gridController.isShowing()) {
                gridController.hideIfShowing();
            } else {
                if (gridController != null) {
                    gridController.isAttached();
                }
                onShowSubToolViews(null);
                // VipSingleClickRunnable is posted 700 ms after the show animation begins.
                getZMHandler().postDelayed(new VipSingleClickRunnable(this), 700);
            }

        }
    }

    /**
     * Brings the unlock box and pull-up in line with the current page. When unlocked, pull-up is
     * allowed and the box fades out. When locked, pull-up is blocked, the box fades in, and the
     * texts depend on the key count: with keys, the get-key button is shown; without keys, it is
     * removed.
     */
    final void updateUnlockViews() {
        if (isUnlocked()) {
            setCanPullUp(true);
            setVisibilityUnlockWithAnim(INVISIBLE);
        } else {
            setCanPullUp(false);
            setVisibilityUnlockWithAnim(VISIBLE);
            if (AppSettings.getInstance(getApplicationContext()).getVipKeyNum() > 0) {
                unlockTitleText.setText(Html.fromHtml(getContext().getString(
                        R.string.vip_wallpaper_unlock_locked)));

                // With a gifts count of 0 or less, the no-keys tip is used even though keys exist.
                // Otherwise the count is formatted into the with-keys string; for example, 3 gifts
                // fills its placeholder with 3.
                if (AppSettings.getInstance(getApplicationContext()).getGiftsCount() <= 0) {
                    unlockTipsText.setText(Html.fromHtml(getContext().getString(
                            R.string.vip_wallpaper_unlock_no_keys_tips_html)));
                } else {
                    String text = getContext().getString(
                            R.string.vip_wallpaper_unlock_with_keys);
                    text = String.format(
                            text,
                            AppSettings.getInstance(getApplicationContext())
                                    .getGiftsCount());
                    unlockTipsText.setText(Html.fromHtml(text));
                }
                unlockKeyButton.setVisibility(View.VISIBLE);
            } else {
                unlockTitleText.setText(Html.fromHtml(getContext().getString(
                        R.string.vip_wallpaper_unlock_no_keys)));
                unlockTipsText.setText(Html.fromHtml(getContext().getString(
                        R.string.vip_wallpaper_unlock_no_keys_tips_html)));
                unlockKeyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * FREE wallpapers count as unlocked without a lookup; any other wallpaper is checked in
     * WallpaperVipDao by id. With no current model the result is false.
     */
    private boolean isUnlocked() {
        boolean isUnlocked = false;
        WallpaperModel wallpaperModel = getCurrModel();
        if (null != wallpaperModel && wallpaperModel.mFreeType == FreeType.FREE){
            return true;
        }else if (null != wallpaperModel) {
            isUnlocked = WallpaperVipDao.isWallpaperUnlocked(wallpaperModel.getWallpaperId());
        }
        return isUnlocked;
    }

    /**
     * Records the current wallpaper as unlocked, then applies the same unlocked state that
     * updateUnlockViews would set. Does nothing when there is no current model.
     */
    final void unlockWithKey() {
        WallpaperModel wallpaperModel = getCurrModel();
        if (null != wallpaperModel) {
            WallpaperVipDao.unlockWallpaper(wallpaperModel.getWallpaperId());
            setCanPullUp(true);
            setVisibilityUnlockWithAnim(INVISIBLE);
        }
    }

    /**
     * Fades the unlock box over 100 ms. A show starts only when the box is not VISIBLE and no
     * fade-in is running, and UnlockShowListener makes the box VISIBLE at the end. Any other value
     * means hide: it runs only from VISIBLE, fading 1 to 0 before UnlockHideListener sets
     * INVISIBLE.
     */
    private void setVisibilityUnlockWithAnim(int visibility) {
        if (visibility == View.VISIBLE) {
            if (unlockBox.getVisibility() != View.VISIBLE) {
                if (!unlockAnimating) {
                    unlockAnimating = true;
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(100);
                    animator.addUpdateListener(new UnlockAlphaShowUpdater(this));
                    animator.addListener(new UnlockShowListener(this));
                    animator.start();
                }
            }
        } else {
            if (unlockBox.getVisibility() == View.VISIBLE) {
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                animator.setDuration(100);
                animator.addUpdateListener(new UnlockAlphaHideUpdater(this));
                animator.addListener(new UnlockHideListener(this));
                animator.start();
            }
        }
    }

    /**
     * Rebuilds the pager adapter from the loader's wallpapers.
     */
    public void updateViews(final boolean viewCreated, boolean dataChanged) {
        // viewCreated is checked first, so dataChanged matters only when it is false. Both
        // branches build the same new adapter, and with a null loader nothing changes. The adapter
        // is attached only while the activity is not finishing, and any exception is reported to
        // MobclickAgent instead of being thrown.
        if (viewCreated && this.wallpaperLoader != null) {
            this.wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(),
                    this.wallpaperLoader.getWallpapers(), getCurrImageType());
            try {
                if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                    this.viewPager.setAdapter(this.wallpaperAdapter);
                }
            } catch (Throwable throwable) {
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + throwable.toString());
            }
        } else if (dataChanged && this.wallpaperLoader != null) {
            this.wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(),
                    this.wallpaperLoader.getWallpapers(), getCurrImageType());
            try {
                if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                    this.viewPager.setAdapter(this.wallpaperAdapter);
                }
            } catch (Throwable throwable) {
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + throwable.toString());
            }
        }
    }

}
