/*
 * Makes the home activity's mask view visible on each intercept callback; it neither hides the
 * mask nor touches any other view.
 */
package com.garvinex.suite.wallpaper.activity;

import android.view.View;

import com.garvinex.suite.wallpaper.view.custom.OnInterceptorListener;

class HomeInterceptorListener implements OnInterceptorListener {

    final HomeActivity activity;

    HomeInterceptorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIntercept() {
        activity.maskView.setVisibility(View.VISIBLE);
    }
}
