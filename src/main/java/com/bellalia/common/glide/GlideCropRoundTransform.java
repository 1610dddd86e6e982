/*
 * Glide transformation that paints the source bitmap, at its own size, only inside a rectangle
 * with rounded corners, and returns null for a null source.
 */
package com.bellalia.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bellalia.common.utils.DisplayUtil;

public class GlideCropRoundTransform extends BitmapTransformation {
    // 圆角的宽度
    private int radius = 0;

    public GlideCropRoundTransform(Context context, int r) {
        super(context);
        // The given radius is passed through DisplayUtil.dip2px before use; the one-argument
        // constructor passes 3.
        radius = DisplayUtil.dip2px(context, r);
    }

    public GlideCropRoundTransform(Context context) {
        this(context, 3);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        RectF targetRect = new RectF(0f, 0f, width, height);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //抗锯齿
        paint.setAntiAlias(true);
        // The rectangle covers the whole result, so only the corners are cut, with equal x and y
        // corner radii.
        canvas.drawRoundRect(targetRect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // No separator is added: radius 9 gives the class name followed by 9, so each radius gets
        // its own cache key.
        return getClass().getName() + radius;
    }

}
