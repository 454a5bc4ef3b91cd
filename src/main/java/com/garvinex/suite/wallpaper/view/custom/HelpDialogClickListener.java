/*
 * Cancels the help dialog when its box is tapped, then runs the dialog's callback if one was set.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.View;

class HelpDialogClickListener implements View.OnClickListener {
    final HelpDialog dialog;

    HelpDialogClickListener(final HelpDialog helpDialog) {
        this.dialog = helpDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();

        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
