/*
 * Picks a display scale for an image file by decoding it fully and comparing its size with the
 * screen of the given context, which must be an Activity.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class Utils {

    /**
     * 获取图片适合的缩放比例
     *
     * @param imagePath
     * @return 默认缩放比为2.0f
     */
    public static float getImageScale(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return 2.0f;
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError oe) {
            oe.printStackTrace();
        }
        // Empty paths, undecodable files and out-of-memory decodes all fall back to 2.0.
        if (bm == null)
            return 2.0f;
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        float scale = 1.0f;

        // Every branch taken yields screenWidth / bmWidth, so a 1080-wide screen and a 540-wide
        // bitmap give 2.0. Some sizes where a side equals the screen's match no branch and leave
        // scale at 1.0.
        if (bmWidth > screenWidth && bmHeight > screenHeight)
            scale = screenWidth * 1f / bmWidth;
        else if (bmWidth < screenWidth && bmHeight < screenHeight)
            scale = screenWidth * 1f / bmWidth;
        else if (bmWidth <= screenWidth && bmHeight > screenHeight)
            scale = screenWidth * 1f / bmWidth;
        else if (bmWidth > screenWidth && bmHeight <= screenHeight)
            scale = screenWidth * 1f / bmWidth;
        bm.recycle();
        return scale;
    }

}
