/*
 * Runs initData once per instance in onCreate, then on each onCreateView inflates the shared
 * frame, asks the subclass for its content with content_container as parent and hands that content
 * to initViews. rootView holds the latest frame, so findView works only after onCreateView has
 * run.
 */
package com.drarivo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvinex.common.recommendation.LayoutIds;
import com.garvinex.common.recommendation.ViewIds;

/**
 * Fragment template: initData runs once in onCreate; each new view is the base layout with the
 * subclass content in its content_container, followed by initViews.
 */
public abstract class BaseFragment extends Fragment {
    public Handler handler = new Handler();
    private View rootView;

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initViews(View innerView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(LayoutIds.lib_ui_abs_base_fragment, container, false);
        ViewGroup contentContainer = (ViewGroup) rootView.findViewById(ViewIds.content_container);
        // innerView is not added to contentContainer here, so the subclass attaches it itself.
        View innerView = onCreateContentView(inflater, contentContainer, savedInstanceState);
        initViews(innerView);
        return rootView;
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }
}
