/*
 * Posted 30 ms after a pull-down that only resets the pager, to end the pull-to-refresh indicator.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DelayedRefreshAdapterTask implements Runnable
{
    final RefreshListener owner;

    DelayedRefreshAdapterTask(RefreshListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.pullRefreshView.onRefreshComplete();
    }
}
