/*
 * Wraps the Universal Image Loader singleton in a lazily created, synchronized singleton holding
 * one default option set: RGB_565, memory and disk cache, EXIF orientation and a plain displayer.
 * Each overload fills in missing options or listener and ends in the four-argument method. That
 * method skips a null view and uses the defaults in place of null options.
 */
package com.bellalia.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows pictures (not avatars) with Universal Image Loader: square, cached, without the round
 * default options the app sets for avatars.
 */
public class ImageLoaderHelper {
    private static ImageLoaderHelper instance;
    private final DisplayImageOptions defaultOptions;

    private ImageLoaderHelper() {
        // considerExifParams rotates pictures by their EXIF orientation; the plain displayer draws
        // them without rounding.
        defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) {
        displayImage(uri, imageView, defaultOptions, null);
    }

    /**
     * With cacheOnDisk false the picture is only kept in memory (for local files).
     */
    public void displayImage(String uri, ImageView imageView, boolean cacheOnDisk) {
        // cloneFrom copies the defaults, so changing only the disk flag leaves the shared options
        // untouched.
        displayImage(uri, imageView, new DisplayImageOptions.Builder().cloneFrom(defaultOptions)
                .cacheOnDisk(cacheOnDisk).build(), null);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options, null);
    }

    public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
        displayImage(uri, imageView, defaultOptions, listener);
    }

    /**
     * options is made square and cached; with cacheOnDisk false it is only kept in memory.
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, boolean cacheOnDisk) {
        // The caller's options are copied, then displayer, memory cache and disk cache are
        // overridden, so any rounding or caching set in them is replaced; null options start from
        // the defaults.
        displayImage(uri, imageView, new DisplayImageOptions.Builder()
                .cloneFrom(options == null ? defaultOptions : options)
                .displayer(new SimpleBitmapDisplayer())
                .cacheInMemory(true)
                .cacheOnDisk(cacheOnDisk).build(), null);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        if (imageView == null) {
            return;
        }
        // The uri is passed on unchanged, null included; only the view and options are checked
        // here.
        ImageLoader.getInstance().displayImage(uri, imageView, options == null ? defaultOptions : options, listener);
    }
}
