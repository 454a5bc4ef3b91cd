/*
 * Posted 30 ms after a pull-up finds no network, to end the pull-to-refresh indicator.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DelayedRefreshNoNetworkTask implements Runnable
{
    final RefreshListener owner;

    DelayedRefreshNoNetworkTask(RefreshListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.pullRefreshView.onRefreshComplete();
    }
}
