package com.garvinex.suite.wallpaper.view.custom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.intent.IntentUtils;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ThrottleGuard;
import com.garvinex.suite.wallpaper.util.ToastUtils;

class  FavorableCommentClickListener implements View.OnClickListener {
    final FeedbackPullDownView owner;

    FavorableCommentClickListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        if (!ThrottleGuard.isRateLimited()) {
            Analytics.sendEvent(owner.getContext(), "SettingsFavorableComment");
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppInfo.getPackageName(owner.getContext())));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any Throwable from the lookups or from startActivity is caught and ignored, so a
            // failed launch leaves the screen unchanged.
            try {
                if (AppInfo.isAppInstalled(owner.getContext(), "com.android.vending")) {
                    // The toast and the launch happen here only when that app is installed and
                    // also resolves the pinned intent. The method then returns, so the fallback is
                    // skipped.
                    intent.setPackage("com.android.vending");
                    if (IntentUtils.isIntentAvailable(owner.getContext(), intent)) {
                        ToastUtils.showToast(owner.getContext(), R.string.support_us_for_market);
                        owner.getContext().startActivity(intent);
                        return;
                    }
                }
                // Clearing the package lets any handler of the market URI resolve. If none exists,
                // nothing starts and no toast is shown.
                intent.setPackage(null);
                if (IntentUtils.isIntentAvailable(owner.getContext(), intent)) {
                    owner.getContext().startActivity(intent);
                }
            } catch (Throwable e) {
            }
        }
    }
}
