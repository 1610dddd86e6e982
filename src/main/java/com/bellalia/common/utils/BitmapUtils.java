package com.bellalia.common.utils;

import android.graphics.BitmapFactory;

/**
 * Picture sizes without decoding the pixels.
 */
public class BitmapUtils {
    /** Longest edge, in pixels, a picture is shown with in a message. */
    public static final int MAX_SHOW_EDGE = 480;
    /** Shortest edge, in pixels. */
    public static final int MIN_SHOW_EDGE = 120;

    /**
     * {width, height} of the image file at path, or null when it is no readable image.
     */
    public static int[] getImageWH(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * The size a picture of width x height is shown with: scaled so its longest edge is at most
     * MAX_SHOW_EDGE and its shortest at least MIN_SHOW_EDGE, keeping the ratio where it can.
     */
    public static int[] getImageWH(int width, int height) {
        if (width <= 0 || height <= 0) {
            return new int[]{MIN_SHOW_EDGE, MIN_SHOW_EDGE};
        }
        float scale = 1f;
        int longest = Math.max(width, height);
        if (longest > MAX_SHOW_EDGE) {
            scale = MAX_SHOW_EDGE * 1f / longest;
        }
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        int shortest = Math.min(w, h);
        if (shortest < MIN_SHOW_EDGE) {
            float up = MIN_SHOW_EDGE * 1f / shortest;
            w = Math.min(MAX_SHOW_EDGE, Math.round(w * up));
            h = Math.min(MAX_SHOW_EDGE, Math.round(h * up));
        }
        return new int[]{w, h};
    }
}
