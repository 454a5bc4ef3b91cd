/*
 * When an image list exists and ThrottleGuard reports no rate limit, a tap on the type button
 * switches the view type, notifies any interceptor, and hides the date and description with
 * animation.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

import com.garvinex.suite.wallpaper.util.ThrottleGuard;
import com.garvinex.suite.wallpaper.analytics.Analytics;

class TypeButtonClickListener implements View.OnClickListener
{
    final WallpaperPagerController owner;

    TypeButtonClickListener(WallpaperPagerController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.getImageList() != null && !ThrottleGuard.isRateLimited()) {
            // The grid-view event is sent only when the type is 0, read before onTypeBtnClickEvent
            // runs.
            if (owner.currImageType == 0) {
                Analytics.sendEvent(owner.getApplicationContext(), "WallpaperChangeGridView");
            }
            owner.onTypeBtnClickEvent();

            if (owner.interceptorListener != null)
                owner.interceptorListener.onIntercept();

            //动画隐藏日期及描述
            owner.hideDateWithDesc(false, new BlurHideCallback(this));
        }
    }
}
