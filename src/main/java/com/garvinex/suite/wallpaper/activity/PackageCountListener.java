/*
 * Posts every count change reported to the package receiver onto the shared event bus as an
 * IntHolder; the stored receiver is never read here.
 */
package com.garvinex.suite.wallpaper.activity;

import com.garvinex.suite.wallpaper.download.KeyCountListener;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.bus.events.IntHolder;

class PackageCountListener implements KeyCountListener {

    final PackageReceiver receiver;

    PackageCountListener(PackageReceiver packagereceiver) {
        receiver = packagereceiver;
    }

    @Override
    public void onCountChanged(final int key) {
        BusProvider.getBus().post(new IntHolder(key));
    }
}
