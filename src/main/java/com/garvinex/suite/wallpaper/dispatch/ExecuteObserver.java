/*
 * Callbacks that ExecuteNotifier invokes per module event; returning true stops delivery to the
 * remaining observers.
 */
package com.garvinex.suite.wallpaper.dispatch;

import com.garvinex.suite.wallpaper.model.MoreDataModel;

public interface ExecuteObserver {
    boolean onPostSuccessExecute(String moduleName, boolean reset, ExecuteType type, MoreDataModel model);

    boolean onPostFailureExecute(String moduleName);

    boolean onPostStart(String moduleName);
}
