/*
 * Dialog that shows a loading message and can carry a JsonResponseHandler. The content view is
 * built in onCreate, which Dialog runs during its first show, so each show helper calls show()
 * before setting the text. BACK handling comes from DialogKeyListener, which reads callback and
 * cancelOnBack directly.
 */
package com.garvinex.suite.wallpaper.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.http.JsonResponseHandler;
import com.garvinex.suite.wallpaper.international.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;
    /**
     * Package-private so DialogKeyListener can read it; show() resets it to null.
     */
    JsonResponseHandler callback;
    /**
     * If enabled, pressing the BACK key cancels the dialog. Enabled by default.
     */
    boolean cancelOnBack = true;

    public LoadingDialog(Context context, int style, boolean cancelable) {
        super(context, style);
        setupDialog(cancelable);
    }

    public LoadingDialog(Context context, int style) {
        super(context, style);
        // This constructor makes the dialog non-cancelable. BACK still cancels it, because the key
        // listener calls cancel() directly whenever cancelOnBack is true.
        setupDialog(false);
    }

    private void setupDialog(boolean cancelable) {
        this.setCancelable(cancelable);
        this.setOnKeyListener(new DialogKeyListener(this));
    }

    public JsonResponseHandler getCallback() {
        return callback;
    }

    public void showWithMessage(String message) {
        if (!isShowing()) {
            show();
            messageView.setText(message);
        }
    }

    public void showWithCallback(String message, JsonResponseHandler callback) {
        if (!isShowing()) {
            show();
            // Assigned after show(), because show() clears callback and would otherwise wipe it
            // out.
            this.callback = callback;
            messageView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        messageView = (TextView) this.findViewById(R.id.text_prg);
    }

    @Override
    public void show() {
        // Skips showing when the dialog is already visible or when its Activity is finishing. Only
        // a show that goes through clears the callback.
        if (!isShowing() && !(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
            super.show();
            callback = null;
        }
    }
}
