/*
 * Applies one action to one observer; returning true ends the notifier's loop early.
 */
package com.garvinex.suite.wallpaper.dispatch;

public interface ObserverVisitor {
    boolean visit(ExecuteObserver observer);
}
