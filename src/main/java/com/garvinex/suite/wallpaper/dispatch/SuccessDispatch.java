/*
 * A visitor that captures every success argument at construction and passes them unchanged to each
 * visited observer's success callback. The shared model object reaches every observer that is
 * asked, and the observer's return value decides whether the notifier continues.
 */
package com.garvinex.suite.wallpaper.dispatch;

import com.garvinex.suite.wallpaper.model.MoreDataModel;

class SuccessDispatch implements ObserverVisitor {
    final ExecuteNotifier owner;
    final String name;
    final boolean reset;
    final ExecuteType type;
    final MoreDataModel model;

    SuccessDispatch(ExecuteNotifier notifier, String moduleName, boolean reset, ExecuteType type, MoreDataModel model) {
        owner = notifier;
        name = moduleName;
        this.reset = reset;
        this.type = type;
        this.model = model;
    }

    @Override
    public boolean visit(ExecuteObserver observer) {
        return observer.onPostSuccessExecute(name, reset, type, model);
    }
}
