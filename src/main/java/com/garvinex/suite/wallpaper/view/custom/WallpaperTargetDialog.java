/*
 * Dialog for choosing where the wallpaper goes: desktop only, lock screen only, or both. onCreate
 * inflates the three options and preselects the one matching the stored AppSettings value. It then
 * gives each option its click listener. The listeners read the option fields and the handler
 * directly, update the selection and the setting, and post a delayed cancel through that handler.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.lockscreen.LockWallpaperHelper;
import com.garvinex.suite.wallpaper.data.AppSettings;

public class WallpaperTargetDialog extends Dialog {

    TextView desktopOnlyView;
    TextView lockOnlyView;
    TextView togetherView;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the dialog. That is where the delayed cancels run.
     */
    Handler handler = new Handler();

    public WallpaperTargetDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    public WallpaperTargetDialog(final Context context, final int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_desktop_locker_alert);
        desktopOnlyView = (TextView) findViewById(R.id.pulldown_set_paper_only_paper);
        lockOnlyView = (TextView) findViewById(R.id.pulldown_set_paper_only_lock);
        togetherView = (TextView) findViewById(R.id.pulldown_set_paper_together);

        // When the lock screen is unavailable, all three options are hidden, but their selection
        // state and listeners are still set below.
        if (!LockWallpaperHelper.isLockScreenAvailable(getContext())) {
            desktopOnlyView.setVisibility(View.GONE);
            lockOnlyView.setVisibility(View.GONE);
            togetherView.setVisibility(View.GONE);
        }
        // Exactly one option ends up selected. For example, a stored 2 selects lock only, and any
        // value other than 1 or 2, including the 0 written by TogetherClickListener, selects both.
        if (AppSettings.getInstance(getContext()).getSetPaperDesktopLock() == 1) {
            desktopOnlyView.setSelected(true);
            lockOnlyView.setSelected(false);
            togetherView.setSelected(false);
        } else if (AppSettings.getInstance(getContext()).getSetPaperDesktopLock() == 2) {
            lockOnlyView.setSelected(true);
            desktopOnlyView.setSelected(false);
            togetherView.setSelected(false);
        } else {
            togetherView.setSelected(true);
            lockOnlyView.setSelected(false);
            desktopOnlyView.setSelected(false);
        }

        desktopOnlyView.setOnClickListener(new DesktopOnlyClickListener(this));
        lockOnlyView.setOnClickListener(new LockOnlyClickListener(this));
        togetherView.setOnClickListener(new TogetherClickListener(this));
    }
}
