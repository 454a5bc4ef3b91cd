/*
 * Finishes the detail's activity once CloseClickListener's delay has passed, but skips the call
 * when the activity is gone or is already finishing.
 */
package com.garvinex.suite.wallpaper.view.custom;

class CloseRunnable
        implements Runnable {

    final CloseClickListener closeListener;

    CloseRunnable(CloseClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void run() {
        if (closeListener.detail.getActivity() != null && !closeListener.detail.getActivity().isFinishing()) {
            closeListener.detail.getActivity().finish();
        }
    }
}
