package com.garvinex.suite.wallpaper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvinex.library.ui.UpgradeDialog;

/**
 * BaseActivity's receiver: "finish_action_name" finishes the screen; "UpgradeApp" (received only
 * while the screen is resumed) opens the upgrade dialog with the broadcast's extras ("model").
 */
class ActivityReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    ActivityReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("finish_action_name".equals(intent.getAction())) {
            activity.finish();
        } else if ("UpgradeApp".equals(intent.getAction())) {
            Intent dialog = new Intent(activity, UpgradeDialog.class);
            dialog.putExtras(intent);
            activity.startActivity(dialog);
        }
    }
}
