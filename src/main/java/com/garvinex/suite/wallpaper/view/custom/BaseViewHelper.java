/*
 * Helper base that is not a view itself: it keeps the activity and the constructor's extra
 * arguments, which subclasses read back through getArgs. It also hands out the application context
 * and a main-looper Handler created on first use.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

public abstract class BaseViewHelper {
    private FragmentActivity activity;
    private Handler mainHandler;
    private Object[] args;

    public BaseViewHelper(FragmentActivity activity, Object... args) {
        this.activity = activity;
        this.args = args;
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Object[] getArgs() {
        return args;
    }
}
