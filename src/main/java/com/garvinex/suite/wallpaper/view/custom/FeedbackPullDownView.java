/*
 * Builds the settings panel shown in the pull-down the first time attachTo is called. The panel
 * has feedback, rating, cache, upgrade and lock-screen warning controls. ensureViewsInflated
 * inflates the layout and binds one listener per control, and each listener is given this helper.
 * Inflating also starts a sync of the default feedback conversation. attachTo adds the root to the
 * given parent unless the root already has a parent. setDismissListener makes a tap on the root's
 * background run a callback, and it reads the root, so it must follow attachTo.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.lockscreen.LockWallpaperHelper;

public class FeedbackPullDownView extends BaseViewHelper {
    private View rootView;

    private TextView upgradeButton, goodButton, negativeButton,
            warnText, clearCacheButton;

    /**
     * Package-private, so classes in this package can use the feedback button and the progress bar
     * directly.
     */
    TextView feedbackButton;

    ProgressBar progressBar;

    public FeedbackPullDownView(FragmentActivity activity) {
        super(activity);
    }

    /****
     * 同步消息队列
     */
    private void syncConversation(final Conversation.SyncListener syncListener) {
        // A new agent is created on each call, and the default conversation's sync results go to
        // syncListener.
        final FeedbackAgent agent = new FeedbackAgent(getContext());

        final Conversation conversationDefault = agent.getDefaultConversation();
        conversationDefault.sync(syncListener);
    }

    /**
     * 初始化视图
     */
    private void ensureViewsInflated() {
        // rootView serves as the built flag, so inflating, binding and the feedback sync happen
        // once per instance.
        if (rootView == null) {
            inflateViews();
            bindClickListeners();
        }
    }

    /**
     * inflate View
     */
    private void inflateViews() {
        rootView = View.inflate(getContext(), R.layout.view_controller_pull_down_view, null);
        feedbackButton = (TextView) rootView.findViewById(R.id.feedback_btn);
        goodButton = (TextView) rootView.findViewById(R.id.support_good_btn);
        negativeButton = (TextView) rootView.findViewById(R.id.support_negative_btn);
        clearCacheButton = (TextView) rootView.findViewById(R.id.clear_cache_btn);
        upgradeButton = (TextView) rootView.findViewById(R.id.upgrade_btn);
        warnText = (TextView) rootView.findViewById(R.id.pulldown_set_paper_warn_text);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // The warning text is removed from layout when the lock screen isn't available, so it
        // can't be tapped.
        if (!LockWallpaperHelper.isLockScreenAvailable(getContext())) {
            warnText.setVisibility(View.GONE);
        }

        syncConversation(new FeedbackSyncListener(this));
    }

    /**
     * 点击响应
     */
    private void bindClickListeners() {
        warnText.setOnClickListener(new WallpaperSetClickListener(this));
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        negativeButton.setOnClickListener(new PoorCommentClickListener(this));
        goodButton.setOnClickListener(new FavorableCommentClickListener(this));
        clearCacheButton.setOnClickListener(new ClearCacheClickListener(this));
        upgradeButton.setOnClickListener(new UpgradeCheckClickListener(this));
    }

    public void attachTo(ViewGroup parent) {
        ensureViewsInflated();
        if (!isAttached()) {
            // The parent's own layout params are passed as the child's params.
            parent.addView(rootView, parent.getLayoutParams());
        }
    }

    /**
     * 设置关闭回调
     */
    public void setDismissListener(ActionCallback callback) {
        // A null callback leaves any earlier listener in place. rootView must already exist here.
        if (callback != null) {
            rootView.setOnClickListener(new DialogActionClickListener(this, callback));
        }
    }

    public boolean isAttached() {
        return rootView != null && rootView.getParent() != null;
    }
}
