/*
 * Once the share tools are hidden, fades the current page's mask image back in through the owner's
 * fadeImage.
 */
package com.garvinex.suite.wallpaper.view.custom;

class ReshowCallback implements CompletionCallback {
    final SubToolsAnimListener parent;

    ReshowCallback(SubToolsAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.owner.fadeImage(true, null);
    }
}
