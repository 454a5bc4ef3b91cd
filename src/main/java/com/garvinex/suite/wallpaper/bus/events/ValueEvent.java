/*
 * An immutable event carrying one int, fixed at construction and read back by getValue.
 */
package com.garvinex.suite.wallpaper.bus.events;

public class ValueEvent {
    private int mValue;

    public ValueEvent(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

}
