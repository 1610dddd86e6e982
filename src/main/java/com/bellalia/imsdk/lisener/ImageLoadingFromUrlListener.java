/*
 * Ties a ProgressBar's visibility to the life of one image load from a URL. The bar is shown when
 * loading starts and hidden when the load completes, fails or is cancelled. The bar may be null,
 * in which case every callback does nothing.
 */
package com.bellalia.imsdk.lisener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the progress bar while a remote image loads and hides it when the load ends.
 */
public class ImageLoadingFromUrlListener extends SimpleImageLoadingListener {
    private ProgressBar mProgressBar;

    public ImageLoadingFromUrlListener(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Only the bar changes; the image view and URI arguments are not used by any callback.
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }
}
