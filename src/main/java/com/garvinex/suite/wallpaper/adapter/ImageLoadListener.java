/*
 * Keeps a progress view in step with one image load and stores the finished bitmap in the
 * adapter's bitmapCache. The progress view is hidden at the start when hideOnLoad is set,
 * otherwise shown until the load completes, fails or is cancelled.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ImageLoadListener implements ImageLoadingListener {

    private boolean hideOnLoad;
    private View placeholderView;
    private String currentTag;

    final ImageGridAdapter adapter;

    public ImageLoadListener(ImageGridAdapter adapter, View placeholderView,
                             ImageView imageView, boolean hideOnLoad) {
        this.adapter = adapter;
        this.placeholderView = placeholderView;
        this.hideOnLoad = hideOnLoad;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The cache key is fixed when loading starts and read back on completion.
        currentTag = adapter.tag + "_" + imageUri;
        if (this.hideOnLoad) {
            this.placeholderView.setVisibility(View.GONE);
        } else {
            this.placeholderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        this.placeholderView.setVisibility(View.GONE);
        // Only a usable bitmap is stored, and an existing entry for the same key is kept rather
        // than replaced.
        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
            if (!adapter.bitmapCache.containsKey(currentTag)) {
                adapter.bitmapCache.put(currentTag, loadedBitmap);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        this.placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.placeholderView.setVisibility(View.GONE);
    }
}
