/*
 * Callback run after the help dialog is closed by a tap.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface HelpDialogCallback {
    public void onConfirm();
}
