/*
 * Posted by AdDataCallback; when run, passes the fragment's pendingItems to appendNewItems with
 * true as the first argument.
 */
package com.garvinex.common.recommendation;

class AdAppsUpdateRunnable implements Runnable {
    final AdDataCallback owner;

    AdAppsUpdateRunnable(AdDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.appendNewItems(true, owner.owner.pendingItems);
    }
}
