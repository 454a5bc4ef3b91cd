package com.garvinex.library.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    ConfirmClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs after 300 ms; every click in that window posts another run.
        dialog.handler.postDelayed(new ConfirmRunnable(this), 300);
    }
}
