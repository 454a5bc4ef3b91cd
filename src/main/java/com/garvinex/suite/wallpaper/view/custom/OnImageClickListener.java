/*
 * Image-event listener that the layouts store: four void notifications and one boolean query.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface OnImageClickListener {

    void onImageClick();

    void onImageLongClick();

    void onImageTouchDown();

    void onImageTouchUp();

    boolean isImageSwitchable();
}
