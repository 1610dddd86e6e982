/*
 * Converts between dp and pixels using the screen density, and builds the image loader options for
 * round avatars.
 */
package com.bellalia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bellalia.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * dp/sp/px conversion, screen size and the avatar image options.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 5 px at density 1.5 is 3.33, plus 0.5 gives 3.83, cast to 3.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Round avatar with the default head picture while loading and on failure.
     */
    public static DisplayImageOptions getHeadOptions() {
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .showImageForEmptyUri(R.drawable.ic_default_head)
                .showImageOnFail(R.drawable.ic_default_head)
                .showImageOnLoading(R.drawable.ic_default_head)
                .build();
    }
}
