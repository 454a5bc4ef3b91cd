/*
 * Handles a tap on the detail view's close image. Taps are ignored when ThrottleGuard reports a
 * rate limit or when the image is mostly faded. Otherwise it sends an analytics event, returns to
 * HomeActivity with a left-push transition, and has CloseRunnable finish this activity 600 ms
 * later.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.wallpaper.activity.HomeActivity;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;

class CloseClickListener
        implements android.view.View.OnClickListener {

    final WallpaperDetailDateView detail;

    CloseClickListener(WallpaperDetailDateView detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        if (ThrottleGuard.isRateLimited()) {
            return;
        }
        // onShowSubToolViews fades closeImg to alpha 0, so a tap on the hidden button does nothing
        // until onHideSubToolViews fades it back in.
        if (detail.closeImg.getAlpha() < 0.5f) {
            return;
        }
        Analytics.sendEvent(detail.getApplicationContext(),
                "CloseWallpaperDetailFromZUILocker");
        Intent intent = new Intent(detail.getActivity(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        detail.getActivity().startActivity(intent);
        detail.getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        detail.getZMHandler().postDelayed(new CloseRunnable(this), 600);
    }
}
