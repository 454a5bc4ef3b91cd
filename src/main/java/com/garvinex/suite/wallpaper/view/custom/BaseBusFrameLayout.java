/*
 * Base frame layout for views that take part in the event bus: it registers itself with
 * BusProvider's bus when attached to a window and unregisters when detached. Building one runs a
 * fixed setup chain, onPreInit, initData, initViews, then initWidgetActions, so subclasses build
 * their data before their views and their views before their listeners.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garvinex.suite.wallpaper.bus.BusProvider;

public abstract class BaseBusFrameLayout extends FrameLayout {
    private LayoutInflater inflater;
    private FragmentActivity activity;
    private Handler mainHandler;

    /**
     * The view is built on the application context, so getContext returns that context while
     * getActivity returns the activity. The activity is stored before init so the hooks can use
     * it. init runs inside this super constructor, so subclass overrides run before the subclass's
     * own field initializers and constructor body.
     */
    public BaseBusFrameLayout(FragmentActivity activity, Object... args) {
        super(activity.getApplicationContext());

        this.activity = activity;
        init(args);
    }

    protected FragmentActivity getActivity() {
        return activity;
    }

    protected Context getApplicationContext() {
        return getContext().getApplicationContext();
    }

    protected LayoutInflater getLayoutInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(getApplicationContext());
        }

        return inflater;
    }

    /**
     * Creates one Handler on the main looper the first time it is needed, so posted work runs on
     * the UI thread whatever thread calls this.
     */
    protected Handler getZMHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    protected void init(Object... args) {
        inflater = LayoutInflater.from(getApplicationContext());
        onPreInit(args);
        initData();
        initViews();
        initWidgetActions();
    }

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void initWidgetActions();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception from unregister is swallowed, so detaching never fails here.
        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception ex) {
        }
    }

    protected void onPreInit(Object... args) {

    }
}
