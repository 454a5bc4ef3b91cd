/*
 * An action callback that runs onClose on its PullDownSettingsLayout, which animates the pull-down
 * back to closed.
 */
package com.garvinex.suite.wallpaper.view.custom;

class PullDownCloseCallback implements ActionCallback {
    final PullDownSettingsLayout owner;

    PullDownCloseCallback(final PullDownSettingsLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.onClose();
    }
}
