/*
 * Keeps one process-wide Otto Bus, and every caller of getBus gets that same instance.
 */
package com.garvinex.suite.wallpaper.bus;

import com.squareup.otto.Bus;

public final class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
