/*
 * Negative button of the mobile-data alert: it cancels the dialog, so no download is started.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
