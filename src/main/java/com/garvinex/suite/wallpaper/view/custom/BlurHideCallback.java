/*
 * Completion step run through a TypeButtonClickListener. It notifies the owner's grid click
 * listener with the current image type and item, if that listener is set, then hides the type
 * image and shows the blur image.
 */
package com.garvinex.suite.wallpaper.view.custom;

class BlurHideCallback implements CompletionCallback {
    final TypeButtonClickListener listener;

    BlurHideCallback(TypeButtonClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onComplete() {
        if(listener.owner.gridClickListener != null){
            listener.owner.gridClickListener.onGridClick(listener.owner.getCurrImageType(),
                    listener.owner.getCurrItem());
        }
        listener.owner.typeImageView.setInVisiable();
        listener.owner.showBlurImg();
    }
}
