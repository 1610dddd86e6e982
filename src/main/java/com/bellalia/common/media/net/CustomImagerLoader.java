package com.bellalia.common.media.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bellalia.common.media.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Image loading of the medicine and pay screens, on top of Universal Image Loader (set up by
 * CommonAppLike). Square images unless a method says otherwise.
 */
public class CustomImagerLoader {
    private static CustomImagerLoader instance;

    private CustomImagerLoader() {
    }

    public static synchronized CustomImagerLoader getInstance() {
        if (instance == null) {
            instance = new CustomImagerLoader();
        }
        return instance;
    }

    private DisplayImageOptions.Builder baseOptions(int loadingRes, int failRes) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer());
        if (loadingRes != 0) {
            builder.showImageOnLoading(loadingRes);
        }
        if (failRes != 0) {
            builder.showImageForEmptyUri(failRes).showImageOnFail(failRes);
        }
        return builder;
    }

    private void display(String url, ImageView imageView, DisplayImageOptions options) {
        if (imageView == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(url) ? null : url, imageView, options);
    }

    public void loadImage(ImageView imageView, String url) {
        display(url, imageView, baseOptions(0, 0).build());
    }

    /**
     * Shows loadingRes while loading and failRes for an empty URL or a failed load.
     */
    public void loadImage(ImageView imageView, String url, int loadingRes, int failRes) {
        display(url, imageView, baseOptions(loadingRes, failRes).build());
    }

    /**
     * Rounded corners (5 dp); defaultRes while loading and on failure.
     */
    public void loadImageFillet(ImageView imageView, String url, int defaultRes) {
        int radius = imageView == null ? 0 : DisplayUtil.dip2px(imageView.getContext(), 5);
        display(url, imageView, baseOptions(defaultRes, defaultRes).displayer(new RoundedBitmapDisplayer(radius)).build());
    }

    /**
     * Without a placeholder while loading: the view keeps what it shows until the image arrives;
     * failRes shows for an empty URL or a failed load.
     */
    public void loadNoholder(Context context, String url, ImageView imageView, int emptyRes, int failRes) {
        DisplayImageOptions.Builder builder = baseOptions(0, 0);
        if (emptyRes != 0) {
            builder.showImageForEmptyUri(emptyRes);
        }
        if (failRes != 0) {
            builder.showImageOnFail(failRes);
        }
        display(url, imageView, builder.build());
    }
}
