package com.garvinex.suite.wallpaper.dispatch;

import com.garvinex.suite.wallpaper.model.MoreDataModel;

/**
 * Each callback returns true to keep the remaining observers from being notified.
 */
public interface ExecuteObserver {
    boolean onPostSuccessExecute(String mudleName, boolean fromCache, ExecuteType type, MoreDataModel model);

    boolean onPostFailureExecute(String mudleName);

    boolean onPostStart(String mudleName);
}
