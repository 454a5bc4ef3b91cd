/*
 * Callback used when the sub-tools close while the grid was showing. It fades the owner's mask
 * image back in through showImageWithAnim.
 */
package com.garvinex.suite.wallpaper.view.custom;

class ShowDateCallback implements CompletionCallback {
    final ToolViewsAnimListener parent;

    ShowDateCallback(ToolViewsAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        this.parent.owner.showImageWithAnim(true, null);
    }
}
