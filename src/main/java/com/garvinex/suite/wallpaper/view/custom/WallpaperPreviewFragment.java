/*
 * Shows one wallpaper per pager page and animates the page between a full view and a shrunk view
 * that makes room for share tools. Data comes from the activity's MineWallpaperPresenter:
 * onPreInit registers this fragment with it, initWidgetActions starts the load, and the onPost
 * callbacks apply the returned list to the adapter. Every animation method shares the animatorSet
 * field and the animating flag, cancelling the set while animating is true before building a new
 * one; most attach a listener class that raises the flag on start and clears it on end. A single
 * click, arriving as a ValueEvent, shrinks the page and later hands off to
 * PreviewSingleClickRunnable.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.SingleWallpaperPagerAdapter;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.download.MineWallpaperPresenter;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.List;

public class WallpaperPreviewFragment extends WallpaperPagerController implements View.OnAttachStateChangeListener, ExecuteObserver {
    private static final String TAG = WallpaperPreviewFragment.class.getName();
    /**
     * Pager position to open at, read from the first onPreInit argument; COMEBACK results with
     * fewer than startIndex + 1 items are ignored.
     */
    protected int startIndex;
    private MineWallpaperPresenter dataManager;
    private int currItem;
    /**
     * Latest set built by any animation method; the next method cancels it only if animating is
     * true.
     */
    private AnimatorSet animatorSet;
    private float pullOffset;
    /**
     * Package-visible so the listener classes can raise it in onAnimationStart and clear it in
     * onAnimationEnd.
     */
    boolean animating;

    /**
     * startIndex reaches onPreInit as the first argument and becomes the pager's start index.
     */
    public WallpaperPreviewFragment(android.support.v4.app.FragmentActivity activity, int startIndex) {
        super(activity, startIndex);
    }

    private void setupLayout() {
    }

    /**
     * 显示图片
     *
     * @param callback 回调函数
     */
    final void fadeImage(boolean show, final CompletionCallback callback) {

        // 如果动画正在进行，将其取消
        if (animating && animatorSet != null) {
            // Cancelling a started set runs its listener's onAnimationEnd at once, so that
            // listener's visibility change, callback and flag reset happen before the new set is
            // built.
            animatorSet.cancel();
        }

        // 初始化集合动画
        animatorSet = new AnimatorSet();

        // 初始化动画
        final SingleWallpaperFragment image = getCurrImageFragment();

        // Always fades the mask from transparent to opaque; ShowImageAnimListener sets it VISIBLE
        // again at the end and runs the callback.
        ObjectAnimator maskImageAnim = null;
        if (image != null && image.getMaskImage() != null) {
            maskImageAnim = ObjectAnimator.ofFloat(image.getMaskImage(), "alpha", 0.0f, 1.0f);
        }

        animatorSet.play(maskImageAnim);

        // 设置监听器
        animatorSet.addListener(new ShowImageAnimListener(this, image, callback));
        // 开始动画
        animatorSet.start();

        // Made VISIBLE right after start, because a GONE mask, as HideImageAnimListener leaves it,
        // is not drawn while its alpha animates.
        if (image != null && image.getMaskImage() != null) {
            image.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 单击事件处理
     */
    private void handleSingleClick() {

        // Clicks are ignored until the current page has its source bitmap and the adapter holds at
        // least one page; a running set also swallows the click.
        final SingleWallpaperFragment image = getCurrImageFragment();
        if (image == null || !image.hasSourceBitmap() || wallpaperAdapter.getCount() <= 0) {
            return;
        }

        // 如果动画正在执行，则放弃点该单击事件
        if ((animatorSet != null && animatorSet.isRunning())) {
            return;
        }

        // 如果是显示的状态，则点击点击事件后应该让分享栏目隐藏，否则，显示分享栏目
        if (subToolViews != null && subToolViews.isVisible()) {
            subToolViews.closeView();
        } else {
            // The runnable posted next fires at 700 ms, before this shrink ends at about 850 ms
            // (350 ms delay plus 500 ms duration), and re-checks subToolViews itself.
            onShowSubToolViews(null);

            getZMHandler().postDelayed(new PreviewSingleClickRunnable(this), 700);

        }
    }

    @Override
    protected void addContentViews() {
        addView(getLayoutInflater().inflate(R.layout.view_controller_single_for_mine, null));
    }

    /**
     * Fades out the mask image and, for full screen, the type icon. HideImageAnimListener sets the
     * crop view to GONE at the end.
     */
    @Override
    public void hideDateWithDesc(boolean toFullScreen, final CompletionCallback callback) {

        // 如果动画正在进行，将其取消
        if (animating && animatorSet != null) {
            animatorSet.cancel();
        }

        // 初始化集合动画
        animatorSet = new AnimatorSet();

        // 初始化动画
        ObjectAnimator maskImageAnim = null;
        final SingleWallpaperFragment image = getCurrImageFragment();
        if (image != null && image.getMaskImage() != null) {
            maskImageAnim = ObjectAnimator.ofFloat(image.getMaskImage(), "alpha", 1.0f, 0.0f);
        }

        // Only a non-null mask animation is added, so a page without a mask still runs the
        // type-icon fade.
        if (maskImageAnim != null) {
            animatorSet.play(maskImageAnim);
        }

        // 是否进行全屏模式
        if (toFullScreen) {
            // Added as a separate play node, so it runs alongside the mask fade.
            ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1.0f, 0.0f);
            animatorSet.play(typeImageAnim);
        }

        // 设置监听器
        animatorSet.addListener(new HideImageAnimListener(this, image, callback));
        // 开始动画
        animatorSet.start();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupLayout();
        pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initWidgetActions() {
        super.initWidgetActions();
        if (dataManager != null) {
            // dataManager comes from onPreInit and stays null outside a WallpaperActivity; results
            // arrive through the ExecuteObserver methods below.
            dataManager.loadInitialData(TAG);//触发加载默认数据
        }
    }


    @Override
    protected void onHideGridClickEvent() {

    }

    /**
     * Reverses onShowSubToolViews: unselects the page, scales it from the shrunk size back to full
     * and fades the type icon in. NoOpAnimListener leaves animating unchanged while this set runs,
     * and the callback runs right after start rather than at the end.
     */
    public void onHideSubToolViews(final CompletionCallback callback) {
        if (animating && animatorSet != null) {
            animatorSet.cancel();
        }

        setSelected(false);

        animatorSet = new AnimatorSet();

        // 图片视图的放大效果
        float scaleTarget;

        int height = getResources().getDimensionPixelSize(R.dimen.pic_version_height);
        // Vertical scale that removes two pic_version_height heights from the screen; for a 1920
        // px screen and a 120 px dimension, (1920 - 240) / 1920 = 0.875, the same value
        // onShowSubToolViews ends on.
        scaleTarget = (screenHeight - (height * 2)) * 1.0f / screenHeight;

        ObjectAnimator imgAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0.88f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", scaleTarget, 1.0f));

        // Tension 2.0 lets the page overshoot full size briefly before settling; the shrink uses
        // 3.0.
        imgAnim.setInterpolator(new OvershootInterpolator(2.0f));
        imgAnim.setDuration(500);

        ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1.0f);
        animatorSet.play(typeImageAnim);

        animatorSet.play(imgAnim);
        animatorSet.addListener(new NoOpAnimListener(this));
        animatorSet.start();

        // From SubToolsAnimListener this is ReshowCallback, and animating is already false, so
        // fadeImage replaces animatorSet without cancelling this restore set, which finishes on
        // its own.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean onPostFailureExecute(String key) {
        return onPostOtherExecute(key);
    }

    public boolean onPostOtherExecute(String key) {
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
        return false;
    }


    @Override
    public boolean onPostStart(String key) {
        return false;
    }

    /**
     * Applies a loaded list by executeType. A null model, or a missing pager view or adapter, is
     * handled as a failure, and a null or empty list never replaces the current one.
     */
    @Override
    public boolean onPostSuccessExecute(String key, boolean reset, ExecuteType executeType, MoreDataModel model) {
        //key是请求数据的来源
        if (model == null) {
            onPostFailureExecute(key);
        } else if (pullRefreshView != null && wallpaperAdapter != null) {
            if (executeType == ExecuteType.COMEBACK) {
                List<WallpaperModel> wallpaperModels = model.getWallpaperList();
                // COMEBACK needs more than startIndex items so the start page exists: with
                // startIndex 5, a list of 5 is ignored and one of 6 is applied.
                if (wallpaperModels != null && wallpaperModels.size() > startIndex) {
                    wallpaperAdapter.setWallpaperList(wallpaperModels);
                }
            } else if (executeType == ExecuteType.INIT) {
                List<WallpaperModel> wallpaperModels = model.getWallpaperList();
                if (wallpaperModels != null && wallpaperModels.size() > 0) {
                    wallpaperAdapter.setWallpaperList(wallpaperModels);
                }
            } else if (executeType == ExecuteType.UPDATE_CACHE || executeType == ExecuteType.REFRESH) {
                List<WallpaperModel> wallpaperModels = model.getWallpaperList();
                if (wallpaperModels != null && wallpaperModels.size() > 0) {
                    wallpaperAdapter.setWallpaperList(wallpaperModels);
                    // Re-attaching the adapter makes the pager rebuild its pages; INIT only swaps
                    // the list.
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } else if (executeType == ExecuteType.SILENT) {
                List<WallpaperModel> wallpaperModels = model.getWallpaperList();
                if (wallpaperModels != null && wallpaperModels.size() > 0) {
                    wallpaperAdapter.setWallpaperList(wallpaperModels);
                    // SILENT keeps the attached adapter and notifies it, so the pager updates in
                    // place.
                    wallpaperAdapter.notifyDataSetChanged();
                }

            } else if (executeType == ExecuteType.MORE) {
                List<WallpaperModel> wallpaperModels = model.getWallpaperList();
                // MORE appends rather than replaces.
                if (wallpaperModels != null)
                    wallpaperAdapter.addWallpaperList(wallpaperModels);
            }
            onPostOtherExecute(key);
        } else {
            onPostFailureExecute(key);
        }
        return false;
    }

    @Override
    protected void onPreInit(Object... objects) {
        super.onPreInit(objects);

        setCurrImageType(2);

        // An empty array or a non-Integer first argument throws and is swallowed, leaving
        // startIndex unchanged; an Integer unboxes through the (int) cast.
        try {
            if (objects != null && objects[0] != null)
                startIndex = (int) objects[0];
        } catch (Throwable e) {

        }

        // Only a WallpaperActivity supplies the loader; registering sets this fragment as its
        // listener for the onPost callbacks.
        if (getActivity() != null && getActivity() instanceof WallpaperActivity) {
            dataManager = ((WallpaperActivity) getActivity()).getMineLoader();
            if (dataManager != null) {
                dataManager.registerListener(this);
            }
        }
    }

    /**
     * Fades the type icon against a pull-down fraction: per is kept in pullOffset and passed raw
     * to setImgAlpha, while the icon gets 1 - per. Values under 0.05 snap to 0, so a pull of 0.97
     * hides the icon instead of leaving it at 0.03 alpha.
     */
    public void onPullDownScrollTo(float per) {
        pullOffset = per;

        per = 1 - per;

        if (per < 0.05f) {
            per = 0;
        }

        getTypeImageView().setAlpha(per);
        setImgAlpha(pullOffset);
    }

    @Subscribe
    public void onSharePreviewClickEvent(ValueEvent event) {
        // Of the ValueEvents the bus delivers here, only value 2 counts as a preview click.
        if (event != null && event.getValue() == 2) {
            handleSingleClick();
        }
    }

    /**
     * Fades the mask, and with withTypeImage the type icon, in together; ShowDateAnimListener sets
     * the mask VISIBLE at the end and runs the callback.
     */
    @Override
    public void onShowDateViews(boolean withTypeImage, CompletionCallback callback) {
        // 如果动画正在进行，将其取消
        if (animating && animatorSet != null) {
            animatorSet.cancel();
        }

        // 初始化集合动画
        animatorSet = new AnimatorSet();

        // 初始化动画
        final SingleWallpaperFragment image = getCurrImageFragment();

        ObjectAnimator maskImageAnim = null;
        if (image != null && image.getMaskImage() != null) {
            maskImageAnim = ObjectAnimator.ofFloat(image.getMaskImage(), "alpha", 0.0f, 1.0f);
        }

        animatorSet.play(maskImageAnim);

        // 是否同时显示类型图标
        if (withTypeImage) {
            ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1.0f);
            // playTogether with one animator adds another independent node, so the icon starts
            // with the mask fade.
            animatorSet.playTogether(typeImageAnim);
        }

        // 设置监听器
        animatorSet.addListener(new ShowDateAnimListener(this, image, callback));
        // 开始动画
        animatorSet.start();

        if (image != null && image.getMaskImage() != null) {
            image.getMaskImage().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shrinks the page to make room for the share tools. The mask image fades out only when shared
     * pictures carry neither date nor description, because otherwise that overlay is part of what
     * is shared.
     */
    public void onShowSubToolViews(CompletionCallback callback) {
        if (animating && animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        // Selection is set here and cleared by onHideSubToolViews.
        setSelected(true);

        // 图片视图的放大效果
        float scaleTarget;

        int height = getResources().getDimensionPixelSize(R.dimen.pic_version_height);
        // End value here and start value on the way back, so hiding resumes from exactly where
        // showing stopped.
        scaleTarget = (screenHeight - (height * 2)) * 1.0f / screenHeight;

        ObjectAnimator imgAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.88f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, scaleTarget));
        imgAnim.setInterpolator(new OvershootInterpolator(3.0f));
        imgAnim.setDuration(500);

        ObjectAnimator maskImageAnim = null;

        // SubToolsAnimListener repeats this test, so it sets the mask GONE only when this fade
        // ran.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate() && !AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            final SingleWallpaperFragment image = getCurrImageFragment();

            if (image != null && image.getMaskImage() != null) {
                maskImageAnim = ObjectAnimator.ofFloat(image.getMaskImage(), "alpha", 1.0f, 0.0f);
            }
            if (maskImageAnim != null) {
                animatorSet.play(maskImageAnim);
            }
        }

        ObjectAnimator typeImageAnim = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1.0f, 0.0f);
        animatorSet.play(typeImageAnim);

        // 将图片的放大效果加到动画集中
        animatorSet.play(imgAnim).after(350);
        // With the shrink delayed 350 ms and lasting 500 ms, this listener's end fires about 850
        // ms after start, after the fades with their 300 ms default duration.
        animatorSet.addListener(new SubToolsAnimListener(this, callback));
        animatorSet.start();
    }

    @Override
    protected void onTypeBtnClickEvent() {
        super.onTypeBtnClickEvent();
    }


    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }

    /**
     * Jumps the pager to position without smooth scrolling, with manualSetCurrItem raised around
     * the jump; any Throwable is swallowed.
     */
    public void setCurrItem(int position) {
        try {
            manualSetCurrItem = true;
            if (viewPager != null) {
                viewPager.setCurrentItem(position,false);
            }
            currItem = position;
            manualSetCurrItem = false;
        } catch (Throwable e) {

        }
    }

    /**
     * If both flags are true, the viewCreated branch runs. A new adapter over dataManager's list is
     * attached only while the activity is not finishing.
     */
    public void updateViews(boolean viewCreated, boolean dataChanged) {
        if (viewCreated && dataManager != null) {
            // wallpaperAdapter is replaced by a fresh adapter over dataManager's current list
            // before the finishing check, so it may differ from the one the pager holds.
            wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), dataManager.getWallpapers(), getCurrImageType());
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } catch (Throwable e) {
                // Failures from setAdapter are reported through MobclickAgent instead of
                // propagating.
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + e.toString());
            }
        } else if (dataChanged && dataManager != null) {
            wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), dataManager.getWallpapers(), getCurrImageType());
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } catch (Throwable e) {
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + e.toString());
            }
        }
    }
}
