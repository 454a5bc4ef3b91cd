/*
 * When run, passes owner.fragment's pingStartItems to its appendNewItems with true as the first
 * argument.
 */
package com.garvinex.common.recommendation;

class WidgetsUpdateRunnable implements Runnable {
    final AdsLoadListener owner;

    WidgetsUpdateRunnable(AdsLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.appendNewItems(true, owner.fragment.pingStartItems);
    }
}
