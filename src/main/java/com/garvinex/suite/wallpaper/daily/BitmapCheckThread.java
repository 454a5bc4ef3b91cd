package com.garvinex.suite.wallpaper.daily;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.http.FileCheckHelper;

import java.io.File;

/**
 * Checks the file for imageUrl before the bitmap is shown. If fileValid was already set, it shows
 * the bitmap at once. Otherwise the file must exist, pass isValidFile and pass
 * verifyFileWithContext. Any failure or thrown error takes the catch path.
 */
class BitmapCheckThread extends Thread {

    final ImageLoadCallback callback;
    final Bitmap bitmap;

    BitmapCheckThread(ImageLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            if ( callback.owner.fileValid ) {
                callback.owner.handler.post(new BitmapApplyTask(this));
                return;
            }

            File file = ImageLoader.getInstance().getDiskCache().get(callback.owner.imageUrl);
            if ( file == null ) {
                throw new Exception();
            }

            FileCheckHelper fileHelper = new FileCheckHelper(callback.owner.getAppContext());
            if ( !StorageUtils.isValidFile(file.getAbsolutePath()) || !fileHelper.verifyFileWithContext(callback.owner.imageUrl, file) ) {
                throw new Exception();
            }

            if ( !callback.owner.isDetachedFromActivity() ) {
                callback.owner.handler.post(new CheckedBitmapApplyTask(this));
            }

        } catch ( Throwable t ) {
            if ( !callback.owner.isDetachedFromActivity() ) {
                File file = ImageLoader.getInstance().getDiskCache().get(callback.owner.imageUrl);
                if ( file != null && StorageUtils.isValidFile(file.getAbsolutePath()) ) {
                    // A file that fails verification is deleted so it is not reused.
                    file.delete();
                }
                callback.owner.handler.post(new LoadFailTask(this));
            }
        }
    }
}
