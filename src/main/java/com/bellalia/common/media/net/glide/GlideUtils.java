/*
 * Wraps Glide for plain loads, loads with one placeholder and error picture, circular loads
 * through GlideCircleHoopTransform and rounded loads through GlideCropRoundTransform. Every method
 * first checks canLoad and a non-null view, and returns without loading if either fails. All loads
 * use DiskCacheStrategy.ALL, so both the source and the transformed result go to the disk cache.
 */
package com.bellalia.common.media.net.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bellalia.common.glide.GlideCircleHoopTransform;
import com.bellalia.common.glide.GlideCropRoundTransform;
import com.bellalia.common.media.utils.DisplayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide loads of pictures: plain, circular (avatars) and with rounded corners.
 */
public class GlideUtils {

    /**
     * Glide.with fails for a destroyed activity, so an activity that is finishing is refused here.
     * Application and other non-activity contexts always pass.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing();
        }
        return true;
    }

    public static void loadPic(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadPic(Context context, String url, ImageView imageView, int defaultRes) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // The same resource is shown while loading and if the load fails.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // A new transform is built on each call with the caller's context.
        Glide.with(context).load(url).transform(new GlideCircleHoopTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView, int defaultRes) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .transform(new GlideCircleHoopTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Rounded corners of radiusPx pixels; defaultRes while loading and on failure.
     */
    public static void loadCornerPic(Context context, ImageView imageView, String url, int defaultRes, int radiusPx) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        // The pixel radius is passed through DisplayUtil.px2dip before it goes to the transform,
        // and a negative result is clamped to 0.
        int radiusDp = Math.max(0, DisplayUtil.px2dip(context, radiusPx));
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .transform(new GlideCropRoundTransform(context, radiusDp))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
