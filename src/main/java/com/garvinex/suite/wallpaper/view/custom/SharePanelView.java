/*
 * Bottom share panel: a content box slides up from one box height below to show and back down to
 * hide, over a preview box whose visibility is what isVisible reports. initData must create the
 * adapter and handler before initViews binds the grid, and initWidgetActions then wires the click
 * listeners. One animatorSet field holds the latest show or hide animation, and closeView will not
 * start while it runs.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvinex.suite.wallpaper.adapter.ShareAdapter;
import com.garvinex.suite.wallpaper.adapter.ShareMode;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

public class SharePanelView extends BaseBusFrameLayout {

    RelativeLayout previewBox;
    private GridView gridView;

    private ShareAdapter shareAdapter;

    private Handler handler;

    private int imageType;

    private AnimatorSet animatorSet;

    LinearLayout contentBox;

    ShareClickListener shareListener;

    public SharePanelView(FragmentActivity context) {
        super(context);
    }

    private void bindImage(int type, WallpaperModel model) {
    }

    /**
     * Nothing happens while a show or hide runs, or when the throttle rejects the call with 500.
     * Otherwise the listener hears onHideStart before a 300 ms slide down by the box's height
     * begins.
     */
    public void closeView() {
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }

        if (ThrottleGuard.isRateLimited(500)) {
            return;
        }

        if (shareListener != null) {
            shareListener.onHideStart();
        }

        animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(contentBox, "translationY", 0.0F, contentBox.getHeight()));
        animatorSet.setDuration(300);
        animatorSet.addListener(new ShareHideAnimListener(this));
        animatorSet.start();
    }

    public int getCurrImageType() {
        return imageType;
    }

    public ShareClickListener getOnShareClickListener() {
        return shareListener;
    }

    @Override
    protected void initData() {
        shareAdapter = new ShareAdapter(getApplicationContext(), ShareMode.SINGLE);
        // Handler() binds to the looper of the constructing thread, which is where
        // prepareEntryAnimation's delayed slide runs.
        handler = new Handler();
    }

    @Override
    protected void initViews() {
        View view = getLayoutInflater().inflate(R.layout.view_controller_share, null);
        addView(view);

        previewBox = (RelativeLayout) view.findViewById(R.id.share_preview_box);

        contentBox = (LinearLayout) view.findViewById(R.id.share_preview_content_box);
        contentBox.post(new PanelOffsetRunnable(this));

        gridView = (GridView) view.findViewById(R.id.share_preview_grid);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setAdapter(shareAdapter);
    }

    @Override
    protected void initWidgetActions() {
        previewBox.setOnClickListener(new PanelCloseClickListener(this));
        shareAdapter.setListener(new ShareItemClickListener(this));
    }

    /**
     * The preview box is VISIBLE from the start of a show until the end of a hide, so this is also
     * true during the hide slide.
     */
    public boolean isVisible() {
        return previewBox.getVisibility() == View.VISIBLE;
    }

    /**
     * Used when the panel is already visible: the content box turns transparent and jumps down by
     * its height. Ten ms later, ShowPanelRunnable slides it back up and restores its alpha.
     */
    private void prepareEntryAnimation() {
        contentBox.setAlpha(0);
        contentBox.setTranslationY(contentBox.getHeight());
        handler.postDelayed(new ShowPanelRunnable(this), 10);
    }

    public void setCurrImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setOnShareClickListener(ShareClickListener shareFrameListener) {
        this.shareListener = shareFrameListener;
    }

    /**
     * A null model does nothing and calls neither callback. beforeShow runs before the panel
     * animates, and showStarted runs right after the show animation starts.
     */
    public void showShareViews(CompletionCallback beforeShow, WallpaperModel model, int imageType, CompletionCallback showStarted) {
        if (model == null) {
            return;
        }

        setCurrImageType(imageType);

        if (beforeShow != null) {
            beforeShow.onComplete();
        }

        bindImage(imageType, model);

        // A visible panel replays the slide-in and never calls showStarted; a hidden one slides in
        // and then calls it.
        if (isVisible()) {
            prepareEntryAnimation();
        } else {
            showShareViewsByAnim(showStarted);
        }
    }

    public void showShareViewsByAnim(CompletionCallback cb) {
        // Slides the box from its height to 0 over 500 ms with an overshoot of tension 1, so it
        // passes its place and settles back. cb runs right after the start, before the slide ends.
        animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(contentBox, "translationY", contentBox.getHeight(), 0.0F));
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new OvershootInterpolator(1.0F));
        animatorSet.addListener(new ShareShowAnimListener(this));
        animatorSet.start();
        previewBox.setVisibility(View.VISIBLE);
        if (cb != null) {
            cb.onComplete();
        }
    }
}
