/*
 * Posted on a pull-up when the provider is missing or busy; it ends the pull indicator and clears
 * the provider's loading flag if a provider exists.
 */
package com.garvinex.suite.wallpaper.view.custom;

class DelayedRefreshEmptyTask implements Runnable
{
    final RefreshListener owner;

    DelayedRefreshEmptyTask(RefreshListener owner)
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
