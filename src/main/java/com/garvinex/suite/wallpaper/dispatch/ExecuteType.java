/*
 * Values carried unchanged inside success notifications, so observers can tell which kind of
 * execution finished.
 */
package com.garvinex.suite.wallpaper.dispatch;

public enum ExecuteType {
    INIT, REFRESH, MORE, COMEBACK, SILENT, UPDATE_CACHE
}
