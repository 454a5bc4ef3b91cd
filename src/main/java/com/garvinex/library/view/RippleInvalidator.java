/*
 * Runnable that redraws a RippleView; draw posts it to schedule each ripple frame.
 */
package com.garvinex.library.view;

class RippleInvalidator implements Runnable {

    final RippleView view;

    RippleInvalidator(RippleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
