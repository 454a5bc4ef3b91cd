/*
 * Base screen that fixes the setup order for subclasses and owns their shared plumbing. onCreate
 * calls initData, initView and initListeners in that order, then registers a receiver for
 * "finish_action_name" that stays until onDestroy. A second receiver for "UpgradeApp" is
 * registered on each resume and removed on each pause, so it is active only while the screen is in
 * front. Starting a screen slides the new one in from the left, and leaving slides out to the
 * right unless a subclass turns isTransitionEnabled off.
 */
package com.garvinex.suite.wallpaper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.wallpaper.international.R;

public abstract class BaseActivity extends android.support.v4.app.FragmentActivity {

    private ActivityReceiver finishReceiver;
    private ActivityReceiver upgradeReceiver;
    private Handler mainHandler;

    @Override
    public void finish() {
        super.finish();
        if(isTransitionEnabled()) {
            overridePendingTransition(R.anim.no_anim, R.anim.push_right_out);
        }
    }

    /**
     * Created lazily on the main looper and then reused, so runnables posted through it by
     * subclasses and helper tasks run on the UI thread.
     */
    protected Handler getHandler() {
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListeners();

    /**
     * Subclasses return false to skip the slide-out animation in finish() and onBackPressed().
     */
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isTransitionEnabled()) {
            overridePendingTransition(R.anim.no_anim, R.anim.push_right_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses can rely on this order: fields set in initData exist when initView runs, and
        // views built in initView exist when initListeners runs.
        initData();

        initView();

        initListeners();

        try {
            if (finishReceiver == null) {
                finishReceiver = new ActivityReceiver(this);
            }

            IntentFilter finishFilter = new IntentFilter();
            finishFilter.addAction("finish_action_name");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Any registration error
            // is swallowed, and the screen still opens.
            registerReceiver(finishReceiver, finishFilter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (finishReceiver != null) {
                // unregisterReceiver throws if the receiver was never registered; the catch
                // absorbs that case.
                unregisterReceiver(finishReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        try {
            // Unregistering here pairs with the registration in onResume, so the same receiver
            // instance is not registered twice.
            if (upgradeReceiver != null) {
                unregisterReceiver(upgradeReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        try {
            if (upgradeReceiver == null) {
                upgradeReceiver = new ActivityReceiver(this);
            }

            IntentFilter upgradeFilter = new IntentFilter();
            upgradeFilter.addAction("UpgradeApp");
            registerReceiver(upgradeReceiver, upgradeFilter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
    }
}
