/*
 * Posted on a pull-down when the provider is missing or already loading; it ends the indicator and
 * sets the provider's loading flag to false.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DelayedRefreshLoadMoreTask implements Runnable
{
    final RefreshListener owner;

    DelayedRefreshLoadMoreTask(RefreshListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.pullRefreshView.onRefreshComplete();
        if (owner.owner.dataProvider != null) {
            owner.owner.dataProvider.setLoading(false);
        }
    }
}
