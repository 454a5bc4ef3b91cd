/*
 * A PullDownLayout whose panel holds the feedback settings view. After the base class adds its
 * views, initViews finds the content box inside the panel and attaches a FeedbackPullDownView to
 * it. A tap on that view's background then closes the pull-down.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.garvinex.suite.wallpaper.international.R;

public class PullDownSettingsLayout extends PullDownLayout {

    private RelativeLayout contentBox;

    private FeedbackPullDownView feedbackView;

    public PullDownSettingsLayout(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // super.initViews must run first, because pullDownView is created there.
        contentBox = (RelativeLayout) pullDownView.findViewById(R.id.root_content_box);

        feedbackView = new FeedbackPullDownView(getActivity());
        feedbackView.attachTo(contentBox);
        feedbackView.setDismissListener(new PullDownCloseCallback(this));
    }

    @Override
    protected void initWidgetActions() {
        super.initWidgetActions();
    }
}
