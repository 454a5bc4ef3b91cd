/*
 * Runs the delayed cancel action. It closes the dialog for every update type, and for the IGNORE
 * type it first stores the offered version code through IgnoredVersionStore.
 */
package com.garvinex.library.ui;

import com.garvinex.library.a.IgnoredVersionStore;
import com.garvinex.library.d.UpdateType;

class CancelRunnable implements Runnable {

    final CancelClickListener clickListener;

    CancelRunnable(CancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.dialog.upgradeInfo.type == UpdateType.FORCE) {
            clickListener.dialog.finish();
        } else if (clickListener.dialog.upgradeInfo.type == UpdateType.IGNORE) {
            // The store is reached through the application context, because the activity is closed
            // in the next step.
            IgnoredVersionStore.getInstance(clickListener.dialog.getApplicationContext())
                    .setIgnoredVersion(clickListener.dialog.upgradeInfo.versionCode);
            clickListener.dialog.finish();
        } else {
            clickListener.dialog.finish();
        }
    }
}
