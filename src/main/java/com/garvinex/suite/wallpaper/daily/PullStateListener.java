/*
 * Maps each pull state to the header text: blank on reset, the pull-down text while pulling or
 * overscrolling, the release text once the pull is far enough, and the loading text during either
 * kind of refresh.
 */
package com.garvinex.suite.wallpaper.daily;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullStateListener implements PullToRefreshBase.OnPullEventListener<ListView> {

    final PullRefreshFragment owner;

    PullStateListener(PullRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
            PullToRefreshBase.Mode direction) {
        // The strings are read from the owner on each event, so they hold whatever prepareView
        // loaded. pullHeaderText is used without a null check.
        switch (state) {
            case RESET:
                owner.pullHeaderText.setText("");
                break;
            case PULL_TO_REFRESH:
                owner.pullHeaderText.setText(owner.pullDownText);
                break;
            case RELEASE_TO_REFRESH:
                owner.pullHeaderText.setText(owner.releaseText);
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                owner.pullHeaderText.setText(owner.loadingText);
                break;
            case OVERSCROLLING:
                owner.pullHeaderText.setText(owner.pullDownText);
                break;
            default:
                break;
        }
    }
}
