package com.garvinex.library.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;
    private final Runnable confirmRunnable = new ConfirmRunnable(this);

    ConfirmClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs 300 ms after the last click; a click in that window replaces the pending run.
        dialog.handler.removeCallbacks(confirmRunnable);
        dialog.handler.postDelayed(confirmRunnable, 300);
    }
}
