/*
 * Posted 30 ms after a pull-down finds no network, to end the pull-to-refresh indicator.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DelayedRefreshCompleteTask implements Runnable
{
    final RefreshListener owner;

    DelayedRefreshCompleteTask(RefreshListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.pullRefreshView.onRefreshComplete();
    }
}
