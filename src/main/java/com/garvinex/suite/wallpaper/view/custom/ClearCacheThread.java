/*
 * Background thread that empties five storage directories in a fixed order. If the activity is not
 * finishing afterwards, it posts a success toast back through the view's main handler.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.download.StoragePaths;
import com.garvinex.suite.wallpaper.util.FileUtils;

class  ClearCacheThread extends Thread {
    final ClearCacheConfirmListener owner;

    ClearCacheThread(final ClearCacheConfirmListener owner) {
        this.owner = owner;
    }

    public void run() {
        // An exception from any deletion skips the remaining directories and the toast. The catch
        // ignores every Throwable, so a failure shows no message.
        try {
            FileUtils.deleteChildren(owner.owner.owner.getContext(), StoragePaths.getImagesDir(owner.owner.owner.getContext()));
            FileUtils.deleteChildren(owner.owner.owner.getContext(), StoragePaths.getTempDir(owner.owner.owner.getContext()));
            FileUtils.deleteChildren(owner.owner.owner.getContext(), StoragePaths.getMixDir(owner.owner.owner.getContext()));
            FileUtils.deleteChildren(owner.owner.owner.getContext(), StoragePaths.getDownloadDir(owner.owner.owner.getContext()));
            FileUtils.deleteChildren(owner.owner.owner.getContext(), StoragePaths.getWallpaperDir(owner.owner.owner.getContext()));
            // Once the activity is finishing, nothing is posted, so no toast appears for a screen
            // that is closing.
            if (!owner.owner.owner.getActivity().isFinishing()) {
                owner.owner.owner.getMainHandler().post(new ClearCacheSuccessRunnable(this));
            }
        } catch (Throwable e) {
        }
    }
}
