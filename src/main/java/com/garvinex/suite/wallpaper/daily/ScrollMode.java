/*
 * Read by onSensorScroll: NONE stops the sensor scroll, and LEFT_RIGHT scrolls by the given
 * offset.
 */
package com.garvinex.suite.wallpaper.daily;

public enum ScrollMode {
    LEFT_RIGHT,
    NONE
}
