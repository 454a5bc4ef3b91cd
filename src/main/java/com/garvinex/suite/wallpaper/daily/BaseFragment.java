/*
 * Abstract fragment base that fixes the order of view setup. onCreateView stores the application
 * context, then calls prepareView, createContentView and onContentViewCreated in that order, and
 * returns the created view. Subclasses can rely on getAppContext being set before prepareView
 * runs.
 */
package com.garvinex.suite.wallpaper.daily;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    private Context context;

    protected Context getAppContext() {
        return context;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void prepareView();

    protected abstract void onContentViewCreated();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must be non-null here, so the fragment has to be attached when its view is
        // created.
        context = getActivity().getApplicationContext();

        prepareView();

        View contentView = createContentView(inflater, container, savedInstanceState);

        onContentViewCreated();

        return contentView;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Runs the framework's own low-memory handling first, then requests a garbage collection.
        System.gc();
    }
}
