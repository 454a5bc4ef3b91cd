/*
 * Delivers start, success and failure notices for a named module to the registered ExecuteObserver
 * instances. Each dispatch* method wraps its arguments in a visitor (StartDispatch,
 * SuccessDispatch or FailureDispatch). That visitor calls the matching observer callback. Visiting
 * stops at the first observer that returns true. All three pass reverse as true, so the most
 * recently added observer is asked first. The observer list and the dispatching flag are shared
 * state, and both are guarded by this object's monitor.
 */
package com.garvinex.suite.wallpaper.dispatch;

import com.garvinex.suite.wallpaper.model.MoreDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifies observers of start, success and failure. Each dispatch* call arms a one-shot flag that
 * dispatch then consumes; the dispatch* calls are synchronized, so one thread's flag is never
 * consumed by another's.
 */
public class ExecuteNotifier {
    /**
     * Kept in registration order, and each observer appears at most once; dispatch relies on that
     * order to choose who is asked first.
     */
    List<ExecuteObserver> observers;
    /**
     * Set by beginDispatch and cleared by dispatch; while it is false, dispatch does nothing.
     */
    boolean dispatching;

    public ExecuteNotifier() {
        this.observers = new ArrayList<>();
        this.dispatching = false;
    }

    /**
     * Called by dispatch inside its lock, so a second dispatch without a new beginDispatch finds
     * the flag cleared and visits no one.
     */
    protected void endDispatch() {
        this.dispatching = false;
    }

    public void addObserver(ExecuteObserver observer) {
        // A null observer is rejected at once with an exception rather than stored.
        if (observer == null) {
            throw new NullPointerException("observer == null");
        } else {
            synchronized (this) {
                // Duplicates are detected with equals, so adding the same observer twice keeps a
                // single entry.
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    /**
     * Observers whose views are gone remove themselves, so no result reaches them.
     */
    public void removeObserver(ExecuteObserver observer) {
        synchronized (this) {
            observers.remove(observer);
        }
    }

    /**
     * Like the other two dispatch* methods, it arms the flag and dispatches in one synchronized
     * call, so this notice cannot be lost to a concurrent dispatch.
     */
    public synchronized void dispatchStart(String moduleName) {
        beginDispatch();
        dispatch(true, new StartDispatch(this, moduleName));
    }

    public synchronized void dispatchSuccess(String moduleName, boolean reset, ExecuteType type, MoreDataModel model) {
        beginDispatch();
        dispatch(true, new SuccessDispatch(this, moduleName, reset, type, model));
    }

    /**
     * Called directly without beginDispatch, this returns without visiting anyone. With observers
     * [A, B, C] and reverse true, the order is C, B, A; if B returns true, A is never asked.
     */
    public void dispatch(boolean reverse, ObserverVisitor visitor) {
        ExecuteObserver snapshot[] = null;
        int count = 0;
        synchronized (this) {
            if (isDispatching()) {
                endDispatch();
                int size = observers.size();
                // Observers are visited from this copy, so adding or removing observers inside a
                // callback cannot disturb the loop.
                ExecuteObserver copy[] = new ExecuteObserver[size];
                observers.toArray(copy);
                snapshot = copy;
                count = size;
            }
        }
        if (snapshot != null) {
            int index;
            if (reverse) {
                for (index = count - 1; index >= 0; index--) {
                    ExecuteObserver observer = snapshot[index];
                    boolean handled;
                    // With a null visitor, no observer counts as handled and the loop runs through
                    // the whole snapshot without effect.
                    if (visitor != null) {
                        handled = visitor.visit(observer);
                    } else {
                        handled = false;
                    }
                    if (handled) {
                        return;
                    }
                }

            } else {
                int length = snapshot.length;
                for (index = 0; index < length; index++) {
                    ExecuteObserver observer = snapshot[index];
                    boolean handled;
                    if (visitor != null) {
                        handled = visitor.visit(observer);
                    } else {
                        handled = false;
                    }
                    if (handled) {
                        return;
                    }
                }

            }

        }
    }

    public synchronized void dispatchFailure(String moduleName) {
        beginDispatch();
        dispatch(true, new FailureDispatch(this, moduleName));
    }

    public boolean isDispatching() {
        return dispatching;
    }

    /**
     * Arms the flag so that the next dispatch call on this notifier visits observers.
     */
    public void beginDispatch() {
        dispatching = true;
    }
}
