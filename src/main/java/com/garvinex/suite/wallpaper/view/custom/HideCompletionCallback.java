/*
 * Callback that, once a hide step finishes, has the owning listener's detail view play its
 * show-date animation with no further callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

class HideCompletionCallback implements CompletionCallback {

    final ViewHideAnimListener parent;

    HideCompletionCallback(ViewHideAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.parent.playShowDateAnimation(null);
    }
}
