/*
 * A visitor that forwards its stored module name to the observer's failure callback and returns
 * that observer's answer, which decides whether delivery stops.
 */
package com.garvinex.suite.wallpaper.dispatch;

class FailureDispatch implements ObserverVisitor {
    final ExecuteNotifier owner;
    final String name;

    FailureDispatch(ExecuteNotifier notifier, String moduleName) {
        owner = notifier;
        name = moduleName;
    }

    @Override
    public boolean visit(ExecuteObserver observer) {
        return observer.onPostFailureExecute(name);
    }
}
