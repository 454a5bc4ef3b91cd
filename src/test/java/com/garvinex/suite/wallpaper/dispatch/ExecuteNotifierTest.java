/*
 * Registers one observer that counts start reports, then has two threads each call dispatchStart
 * 500000 times at once on the same notifier; after both finish, the count must be exactly
 * 1,000,000, so no report was lost while both threads dispatched.
 */
package com.garvinex.suite.wallpaper.dispatch;

import static org.junit.Assert.assertEquals;

import com.garvinex.suite.wallpaper.model.MoreDataModel;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/** Loaders on two threads report through one notifier; each report reaches the observer. */
public class ExecuteNotifierTest {

    @Test
    public void dispatchesFromTwoThreadsAllReachTheObserver() throws Exception {
        final ExecuteNotifier notifier = new ExecuteNotifier();
        // An atomic counter keeps the count exact whichever thread runs the callback.
        final AtomicInteger starts = new AtomicInteger();
        notifier.addObserver(new ExecuteObserver() {
            @Override
            public boolean onPostSuccessExecute(String name, boolean reset, ExecuteType type, MoreDataModel model) {
                return false;
            }

            @Override
            public boolean onPostFailureExecute(String name) {
                return false;
            }

            @Override
            public boolean onPostStart(String name) {
                starts.incrementAndGet();
                return false;
            }
        });
        Thread[] loaders = new Thread[2];
        for (int t = 0; t < loaders.length; t++) {
            loaders[t] = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 500000; i++) {
                        notifier.dispatchStart("loader");
                    }
                }
            });
            loaders[t].start();
        }
        // Joining both threads makes every dispatch finish before the count is read.
        for (Thread loader : loaders) {
            loader.join();
        }
        // Two threads × 500000 dispatches each.
        assertEquals(1000000, starts.get());
    }
}
