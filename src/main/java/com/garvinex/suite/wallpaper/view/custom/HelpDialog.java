/*
 * A non-cancelable help dialog showing the pull-down and pull-up layout. A tap on its box goes to
 * HelpDialogClickListener, which closes the dialog and then runs the optional callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.garvinex.suite.wallpaper.international.R;

public class HelpDialog extends Dialog {

    private ViewGroup helpBox;

    /**
     * Package-private so the click listener can read it; when it is null, no callback runs.
     */
    HelpDialogCallback callback;

    public HelpDialog(Context context) {
        this(context, R.style.help_dialog_style);
    }

    public HelpDialog(Context context, int theme) {
        super(context, theme);

        // With cancelable off, neither the back key nor a touch outside cancels the dialog, so
        // tapping the box is the way to close it.
        setDialogCancelable(false);
    }

    private void setDialogCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    public void setCallback(HelpDialogCallback cb) {
        this.callback = cb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_help_pulldown_pullup);
        helpBox = (ViewGroup) findViewById(R.id.help_dialog_box);
        helpBox.setOnClickListener(new HelpDialogClickListener(this));
    }
}
