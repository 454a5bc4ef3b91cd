/*
 * Two share modes; ShareAdapter takes one in its constructor and keeps it in its public mode
 * field.
 */
package com.garvinex.suite.wallpaper.adapter;

public enum ShareMode {
    CONTRIBUTE, SINGLE
}
