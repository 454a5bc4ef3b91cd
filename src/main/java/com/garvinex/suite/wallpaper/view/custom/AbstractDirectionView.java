/*
 * Runs a one-time hint sequence on top of the wallpaper pager, driven by "shown" flags saved in
 * AppSettings. initDirectionViews builds a dialog and/or inflates a hint box for the hints not yet
 * shown, then posts msgShowHelp one second later to a lazily created handler. The handler shows
 * the dialog if it exists, or else starts a scale pulse on the hint image. The pulse's end
 * listener and the handler re-post and restart it, so it loops. Detaching cancels the dialog, the
 * animator and the pending messages, while setHelpAlpha and the two ByAnim methods fade the hint
 * box.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.international.R;

public abstract class AbstractDirectionView extends WallpaperPagerController
{
    /**
     * Created only while the first hint has not been shown, and its presence decides whether the
     * delayed help message shows the dialog or the pulse.
     */
    private HelpDialog directionDialog;
    protected HelpDialog helpDialog;
    protected ViewStub helpViewStub;
    protected RelativeLayout helpBox;
    protected ImageView helpImage;
    protected AnimatorSet direction3Animator;
    protected AnimatorSet direction4Animator;
    protected Handler directionHandler;
    protected final int msgShow3 = 3;
    protected final int msgShow4 = 4;
    protected final int msgShowHelp = 5;

    private int autoHideDelay = 2800;

    /**
     * Milliseconds between the end of one pulse and the next; at 0 the pulse restarts as soon as
     * the message is handled.
     */
    int direction3Delay = 0;

    public AbstractDirectionView(android.support.v4.app.FragmentActivity activity, Object... args)
    {
        super(activity, args);
    }

    /**
     * Created on first call; a Handler built this way binds to the Looper of the calling thread,
     * so the first call must come from a thread that has one, normally the main thread.
     */
    final Handler getDirectionHandler()
    {
        if (directionHandler == null) {
            directionHandler = new DirectionHandler(this);
        }
        return directionHandler;
    }

    protected void hideDirection3Views()
    {
        // Acts only the first time, because the flag is saved before the teardown and later calls
        // skip the whole block.
        if (!AppSettings.getInstance(getApplicationContext()).isShownDirection3()) {
            AppSettings.getInstance(getApplicationContext()).setShownDirection3(true);

            if (getDirectionHandler() != null) {
                getDirectionHandler().removeMessages(msgShow3);
            }
            if (direction3Animator != null) {
                direction3Animator.cancel();
            }

            if (helpViewStub != null) {
                helpViewStub.setVisibility(View.GONE);
            }
            if (helpBox != null) {
                helpBox.setVisibility(View.GONE);
            }
        }
    }

    protected void hideHelpByAnim()
    {
        AnimatorSet animatorSet = new AnimatorSet();

        if (helpBox != null && helpBox.getVisibility() == View.VISIBLE) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(helpBox, "alpha", 0.0f);
            animatorSet.play(anim);
        }
        animatorSet.setDuration(300);
        animatorSet.start();

        // Also drops a pending msgShowHelp, so the delayed dialog or pulse is not started after
        // the box has been faded out.
        getDirectionHandler().removeMessages(msgShowHelp);
    }

    protected void initDirectionViews()
    {
        // Called before any shown flag is read, so the checks below see whatever it changes.
        AppSettings.getInstance(getApplicationContext()).checkAndUpdateVersion();
        if (!AppSettings.getInstance(getApplicationContext()).isShownDirection1()) {
            directionDialog = new HelpDialog(getActivity());
            directionDialog.setCallback(new DirectionDialogCallback(this));
        }

        if (!AppSettings.getInstance(getApplicationContext()).isShownDirection3()) {
            helpViewStub = (ViewStub) findViewById(R.id.help_view_stub_3);
            // A ViewStub can be inflated only once, so this branch must not run twice while the
            // flag is still false.
            helpViewStub.inflate();

            helpBox = (RelativeLayout) findViewById(R.id.help_box3);
            helpImage = (ImageView) findViewById(R.id.help_img3);

            // Left VISIBLE at alpha 0 so showHelpByAnim's visible-and-transparent test passes and
            // it can fade the box in.
            helpBox.setVisibility(View.VISIBLE);
            helpBox.setAlpha(0f);
        }

        // Posted even when both hints were already shown, in which case neither a dialog nor a box
        // is set up here for it to act on.
        getDirectionHandler().sendEmptyMessageDelayed(msgShowHelp, 1000);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (directionDialog != null) {
            directionDialog.cancel();
        }
        // Cancelling ends the pulse, whose listener posts msgShow3, so the messages go after it.
        if (direction3Animator != null) {
            direction3Animator.cancel();
        }

        if (getDirectionHandler() != null) {
            getDirectionHandler().removeMessages(msgShow3);
            getDirectionHandler().removeMessages(msgShow4);
            getDirectionHandler().removeMessages(msgShowHelp);
        }
    }

    /**
     * The mapping is inverted: an input of 0.25 gives the box alpha 0.75, and an input of 1 makes
     * it fully transparent.
     */
    protected void setHelpAlpha(float alpha) {
        if (helpBox != null) {
            helpBox.setAlpha(1 - alpha);
        }
    }

    protected boolean showDirection1Views()
    {
        boolean hasShown = false;
        if (directionDialog != null) {
            directionDialog.show();
            // Resized only after show(), to the full screen size from ScreenUtils; the true result
            // makes the handler skip the pulse.
            WindowManager.LayoutParams dialogParmas = directionDialog.getWindow().getAttributes();
            dialogParmas.width = ScreenUtils.getScreenWidth(getApplicationContext());
            dialogParmas.height = ScreenUtils.getScreenHeight(getApplicationContext());
            directionDialog.getWindow().setAttributes(dialogParmas);
            hasShown = true;
        }
        return hasShown;
    }

    protected void showDirection3Views()
    {
        if (helpBox != null) {
            helpBox.setVisibility(View.VISIBLE);
            helpBox.setAlpha(1f);

            direction3Animator = new AnimatorSet();
            // play(shrink).after(grow) runs the grow from 0.8 to 1.0 first, then the shrink;
            // setDuration(600) applies to each, so one pulse lasts 1200 ms.
            PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f);
            PropertyValuesHolder pvhY1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f);
            PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f);
            PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f);
            direction3Animator
                    .play(ObjectAnimator.ofPropertyValuesHolder(helpImage, pvhX1, pvhY1))
                    .after(ObjectAnimator.ofPropertyValuesHolder(helpImage, pvhX2, pvhY2));

            direction3Animator.setInterpolator(new LinearInterpolator());
            direction3Animator.setDuration(600);
            // The end listener re-posts msgShow3, which restarts this same set, so the pulse
            // repeats until it is cancelled and its messages are removed.
            direction3Animator.addListener(new DirectionAnimListener(this));
            direction3Animator.start();
        }
    }

    public void showHelpByAnim()
    {
        AnimatorSet animatorSet = new AnimatorSet();

        // Fades in only from exactly alpha 0; a box that is already partly or fully shown is left
        // alone and an empty set is started.
        if (helpBox != null && helpBox.getVisibility() == View.VISIBLE && helpBox.getAlpha() == 0f) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(helpBox, "alpha", 1.0f);
            animatorSet.play(anim);
        }
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
