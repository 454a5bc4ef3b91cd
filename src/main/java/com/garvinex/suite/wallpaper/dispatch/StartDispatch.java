/*
 * A visitor that forwards its stored module name to the observer's start callback and returns that
 * answer, so true halts delivery.
 */
package com.garvinex.suite.wallpaper.dispatch;

class StartDispatch implements ObserverVisitor {
    final ExecuteNotifier owner;
    final String name;

    StartDispatch(ExecuteNotifier notifier, String moduleName) {
        owner = notifier;
        name = moduleName;
    }

    @Override
    public boolean visit(ExecuteObserver observer) {
        return observer.onPostStart(name);
    }
}
