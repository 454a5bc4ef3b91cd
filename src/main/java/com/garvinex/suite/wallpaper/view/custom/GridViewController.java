/*
 * Controls the full-screen wallpaper grid. attachTo inflates the grid layout into a host group and
 * registers on the Otto bus. showGrid fills the grid and slides its content up from one screen
 * height below, and hideGridAnimated, reached from the type button or a GridHideEvent, slides it
 * back down. A settings panel in the same layout is crossfaded against the other controls by
 * showSettings and hideSettings, which share animatorSet so a new settings transition is skipped
 * while one runs. attachTo has to come first, since the other methods animate views it looks up.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.GridHideEvent;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.flip.FlipImageView;

import java.util.LinkedList;

public class GridViewController extends BaseViewHelper {
    int tabIndex;
    FrameLayout categoryBox;
    WallpaperGridView gridView;
    RelativeLayout settingsBox;
    private ImageView maskImage;
    RelativeLayout settingsButton;
    View rootView;

    /**
     * Handler() binds to the looper of the thread that builds this controller, and that looper is
     * where showGrid's delayed start runs.
     */
    private Handler handler = new Handler();
    /**
     * Screen height in pixels, set in attachTo: the distance the grid content travels between
     * off-screen and its resting place.
     */
    private int contentOffset;
    private AnimatorSet animatorSet;
    private FeedbackPullDownView settingsPopup;

    /**
     * True until the first delayed show runs; it lengthens that show's delay and moves the type
     * button flip into GridShowRunnable.
     */
    boolean firstShow;
    private int startType;
    protected FlipImageView typeButton;

    public GridViewController(FragmentActivity activity, int initialType, int initialTab) {
        super(activity, initialType, initialTab);
        // getArgs returns the two boxed ints handed to super, so (activity, 2, 1) gives startType
        // 2 and tabIndex 1.
        Object[] arr = getArgs();
        if (arr != null) {
            startType = (int) arr[0];
            tabIndex = (int) arr[1];
        } else {
            startType = 0;
            tabIndex = 0;
        }

        if (gridView == null) {
            gridView = new WallpaperGridView(getActivity(), startType, tabIndex);
        }

        firstShow = true;
    }

    public void attachTo(ViewGroup group) {
        // The guard keeps a repeat call made while attached from registering on the bus twice or
        // inflating a second root.
        if (!isAttached()) {
            BusProvider.getBus().register(this);

            // Grid content starts one full screen height below its place, for example 1920 on a
            // 1920-pixel-tall screen, and showGrid slides it from there to 0.
            contentOffset = ScreenUtils.getScreenHeight(getActivity());

            rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_controller_grid_root, null);
            // The root stays invisible until showGrid, with the settings button and mask at alpha
            // 0.
            rootView.setVisibility(View.INVISIBLE);

            categoryBox = (FrameLayout) rootView.findViewById(R.id.grid_category_root_content_box);
            settingsBox = (RelativeLayout) rootView.findViewById(R.id.grid_settings_content_box);
            settingsBox.setVisibility(View.GONE);

            FrameLayout.LayoutParams params;

            settingsButton = (RelativeLayout) rootView.findViewById(R.id.grid_settings_btn);
            settingsButton.setAlpha(0);

            maskImage = (ImageView) rootView.findViewById(R.id.pic_mask_img);
            maskImage.setAlpha(0f);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            categoryBox.addView(gridView, params);

            typeButton = (FlipImageView) rootView.findViewById(R.id.type_btn);

            group.addView(rootView, group.getLayoutParams());

            typeButton.setOnClickListener(new GridChangeClickListener(this));
            settingsButton.setOnClickListener(new GridSettingsClickListener(this));
        }
    }

    public WallpaperGridView getGridView() {
        return gridView;
    }

    public int getLastTabSelection() {
        return gridView != null ? gridView.getLastTabSelection() : 0;
    }

    /**
     * Slides the grid content down by contentOffset while the settings button and mask fade from 1
     * to 0, all together over 300 ms. The content slide is left out when the grid has no content
     * box. The tab, position and data-changed values only travel on to HideAnimatorListener.
     */
    final void hideGridAnimated(int tabIndex, boolean hasPosition, int position, boolean dataChanged) {
        AnimatorSet set = new AnimatorSet();
        if (gridView.getContentBox() != null) {
            set.play(ObjectAnimator.ofFloat(gridView.getContentBox(), "translationY", 0, contentOffset));
        }

        set.playTogether(ObjectAnimator.ofFloat(settingsButton, "alpha", 1f, 0));

        set.playTogether(ObjectAnimator.ofFloat(maskImage, "alpha", 1f, 0));
        set.setDuration(300);
        set.start();
        set.addListener(new HideAnimatorListener(this, tabIndex, hasPosition, position, dataChanged));
    }

    /**
     * Returns true only when the grid is showing with its settings panel open, and then closes
     * that panel. A showing grid without the panel returns false and stays shown.
     */
    public boolean hideIfShowing() {
        boolean isVisible = false;
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            if (settingsBox.getVisibility() == View.VISIBLE) {
                hideSettings();
                isVisible = true;
            }
        }

        return isVisible;
    }

    /**
     * @return 是否已经添加到布局中
     */
    public boolean isAttached() {
        return rootView != null && rootView.getParent() != null;
    }

    public boolean isShowing() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Otto delivers GridHideEvent posts here once attachTo has registered this controller, and the
     * event's fields go straight to hideGridAnimated.
     */
    @Subscribe
    public void onHideGridEvent(GridHideEvent event) {
        hideGridAnimated(event.getTabIndex(), event.hasPosition(), event.getPosition(), event.isDataChanged());
    }

    final void hideSettings() {
        // Reverse of showSettings: the settings box fades from 1 to 0 at once, while the other
        // three fade from 0 to 1 starting 30 ms later, each over 300 ms. SettingsHideAnimListener
        // then makes the settings box GONE. All four are made VISIBLE first so the fades can be
        // seen.
        if (animatorSet == null || ((!animatorSet.isRunning()))) {
            settingsBox.setAlpha(1f);
            settingsBox.setVisibility(View.VISIBLE);
            typeButton.setAlpha(0f);
            typeButton.setVisibility(View.VISIBLE);
            categoryBox.setAlpha(0f);
            categoryBox.setVisibility(View.VISIBLE);
            settingsButton.setAlpha(0f);
            settingsButton.setVisibility(View.VISIBLE);

            animatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(settingsBox, "alpha", 1f, 0f);
            animatorSet.setDuration(300);
            animatorSet.play(ObjectAnimator.ofFloat(typeButton, "alpha", 0f, 1f)).after(30);
            animatorSet.play(ObjectAnimator.ofFloat(categoryBox, "alpha", 0f, 1f)).after(30);
            animatorSet.play(ObjectAnimator.ofFloat(settingsButton, "alpha", 0f, 1f)).after(30);
            animatorSet.play(animator);
            animatorSet.addListener(new SettingsHideAnimListener(this));
            animatorSet.start();
        }
    }

    /**
     * Makes the root visible, stores the tab and hands the models and position to the grid. It
     * then prepares a 350 ms slide of the content from contentOffset to 0, with the settings
     * button and mask fading in. The set starts after 100 ms, or after 120 ms on the first show.
     */
    public void showGrid(LinkedList<WallpaperModel> models, int position, int tabIndex) {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }

        this.tabIndex = tabIndex;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(gridView.getContentBox(), "translationY", contentOffset, 0));
        set.playTogether(ObjectAnimator.ofFloat(settingsButton, "alpha", 0f, 1f));
        set.playTogether(ObjectAnimator.ofFloat(maskImage, "alpha", 0, 1f));
        set.setDuration(350);
        gridView.onShowGridView(models, position, this.tabIndex);

        int timeout = 100;
        if (firstShow) {
            timeout = 120;
        }

        handler.postDelayed(new GridShowRunnable(this, set), timeout);
        // After the first show the type button flips here at once; the first time,
        // GridShowRunnable flips it when the delay ends.
        if (!firstShow) {
            typeButton.setVisiable();
            typeButton.toggleFlip();
        }
    }

    final void showSettings() {
        // Does nothing while a settings crossfade runs. The popup is built once and attached to
        // the settings box, and its dismiss leads back to hideSettings.
        if (animatorSet == null || (!animatorSet.isRunning())) {
            if (settingsPopup == null) {
                settingsPopup = new FeedbackPullDownView(getActivity());
                settingsPopup.attachTo(settingsBox);
                settingsPopup.setDismissListener(new GridDismissListener(this));
            }

            settingsBox.setAlpha(0f);
            settingsBox.setVisibility(View.VISIBLE);
            typeButton.setAlpha(0f);
            typeButton.setVisibility(View.VISIBLE);
            categoryBox.setAlpha(0f);
            categoryBox.setVisibility(View.VISIBLE);
            settingsButton.setAlpha(0f);
            settingsButton.setVisibility(View.VISIBLE);

            // The type button, category box and settings button fade from 1 to 0 while the
            // settings box fades in 30 ms later, each over 300 ms. At the end,
            // GridHideAnimListener makes the three GONE.
            animatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(settingsBox, "alpha", 0, 1f);
            animatorSet.setDuration(300);
            animatorSet.play(ObjectAnimator.ofFloat(typeButton, "alpha", 1f, 0));
            animatorSet.play(ObjectAnimator.ofFloat(categoryBox, "alpha", 1f, 0));
            animatorSet.play(ObjectAnimator.ofFloat(settingsButton, "alpha", 1f, 0));
            animatorSet.play(animator).after(30);
            animatorSet.addListener(new GridHideAnimListener(this));
            animatorSet.start();
        }
    }



}
