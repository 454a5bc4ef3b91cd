/*
 * Shows an upgrade prompt as an activity, built from an UpdateInfo passed in the launching intent.
 * onCreate sets the message and the buttons according to the update type, attaches the cancel and
 * confirm listeners, and registers ScrollHeightListener. Those helpers share the handler,
 * upgradeInfo and maxScrollHeight, and they call back into finish, dpToPx, isMarketUrl, getAppName
 * and openStore.
 */
package com.garvinex.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;
import com.garvinex.library.g.LayoutIds;
import com.garvinex.library.g.StringIds;
import com.garvinex.library.g.ViewIds;
import com.garvinex.library.view.RippleView;

public class UpgradeDialog extends Activity {

    /**
     * The handler is created while the activity is built on the main thread, so both click
     * listeners post their delayed work there.
     */
    Handler handler = new Handler();

    /**
     * Set in onCreate and read by the runnables and onKeyDown. It stays null when the intent has
     * no "model" extra.
     */
    UpdateInfo upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.garvinex_upgrade_sdk_dialog_upgrade);
        upgradeInfo = (UpdateInfo) getIntent().getSerializableExtra("model");

        // With no model there is nothing to show, so the activity closes before any view is bound.
        if (upgradeInfo == null) {
            finish();
            return;
        }

        TextView txtMsg = (TextView) findViewById(ViewIds.txt_msg);
        TextView btnCancel = (TextView) findViewById(ViewIds.btn_cancel);
        TextView btnConfirm = (TextView) findViewById(ViewIds.btn_confirm);
        RippleView rippleCancelBtn = (RippleView) findViewById(ViewIds.btn_btn_cancel_ripple_view);
        RippleView rippleConfirmBtn = (RippleView) findViewById(ViewIds.btn_confirm_ripple_view);

        txtMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtMsg.setText(Html.fromHtml(upgradeInfo.description));

        //根据升级类型设置UI
        if (upgradeInfo.type == UpdateType.FORCE) {
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setText(getString(StringIds.garvinex_upgrade_sdk_force_str));
        } else if (upgradeInfo.type == UpdateType.IGNORE) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(getString(StringIds.garvinex_upgrade_sdk_ignore_str));
            btnConfirm.setText(getString(StringIds.garvinex_upgrade_sdk_sure_str));
        } else if (upgradeInfo.type == UpdateType.NEXT) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(getString(StringIds.garvinex_upgrade_sdk_cancel_str));
            btnConfirm.setText(getString(StringIds.garvinex_upgrade_sdk_sure_str));
        }

        rippleCancelBtn.setOnClickListener(new CancelClickListener(this));
        rippleConfirmBtn.setOnClickListener(new ConfirmClickListener(this));


        ScrollView textScroll = (ScrollView) findViewById(ViewIds.txt_scroll);
        textScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollHeightListener(this, textScroll, txtMsg));
    }

    /**
     * Uses the current display density. For example, 250 dp becomes 750 px at a density of 3.0.
     */
    protected float dpToPx(float dp) {
        Resources r = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
    }

    public boolean isMarketUrl(String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("play.google.com/store/apps/details")) {
                result = true;
            } else if (url.contains("market://details")) {
                result = true;
            }
        }
        return result;
    }

    String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager pm = context.getPackageManager();
        return applicationInfo.loadLabel(pm).toString();
    }

    /**
     * Targets the Play Store activity directly. If starting it throws, for example because the
     * store is not installed, the URL is opened by any viewer through openUrl.
     */
    public static void openStore(Context context, String clickedUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickedUrl));
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // NEW_TASK is required because callers pass the application context rather than an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, clickedUrl);
        }
    }

    /**
     * If no viewer can be started, the exception is caught and the call does nothing.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent action = new Intent(Intent.ACTION_VIEW);
            action.setData(Uri.parse(url));
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(action);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * For FORCE updates, back returns without calling super, so the default back handling does not
     * run and back cannot close the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (upgradeInfo != null && upgradeInfo.type == UpdateType.FORCE) {
                return false; // 强制升级按钮，屏蔽返回键的dismiss操作
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maximum scroll height in dp, which ScrollHeightListener converts through dpToPx.
     */
    final float maxScrollHeight = 250f;

}
