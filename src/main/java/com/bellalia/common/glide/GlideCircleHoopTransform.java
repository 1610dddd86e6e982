/*
 * Glide transformation that paints the source bitmap into a circle centered in a bitmap of the
 * same size, optionally stroking a colored ring on the circle's edge. The constructors set whether
 * the ring is drawn, its width and its color. transform hands off to cropCircle, and getId folds
 * the same three values into the cache key.
 */
package com.bellalia.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleHoopTransform extends BitmapTransformation {
    //是否需要外圈
    private boolean needBorder;
    // 外圈的宽度
    private int mBorderWidth = 0;
    //外圈的颜色
    private int mBorderColor;

    public GlideCircleHoopTransform(Context context) {
        // No ring, so the circle's radius is the full half of the shorter side.
        this(context, false, 0, 0x80ffffff);
    }

    public GlideCircleHoopTransform(Context context, boolean needBorder) {
        this(context, needBorder, 3, 0x80ffffff);
    }

    public GlideCircleHoopTransform(Context context, boolean needBorder, int border, int borderCol) {
        super(context);
        this.needBorder = needBorder;
        mBorderColor = borderCol;
        if (needBorder) {
            mBorderWidth = border;
        }
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    /**
     * 设置外圆宽度
     *
     * @param mBorderWidth
     */
    public void setBorderWidth(int mBorderWidth) {
        // Applies even when no ring is drawn, in which case it only shrinks the circle by this
        // many pixels.
        this.mBorderWidth = mBorderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's size, and a null
        // source gives null.
        return cropCircle(pool, toTransform);
    }

    /**
     * 裁剪成圆形
     *
     * @param pool
     * @param source
     * @return
     */
    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Bitmap result = pool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //外环中心点的X、Y位置
        float x = sourceWidth / 2;
        // Integer division happens before the float conversion, so a 101-pixel width gives a
        // center of 50.0, not 50.5.
        float y = sourceHeight / 2;
        //外环的半径
        float r = sourceWidth / 2 - mBorderWidth;
        // The radius follows the shorter side. For a 100x80 source with width 3, r = 80/2 - 3 =
        // 37, centered at (50, 40).
        if (sourceWidth > sourceHeight) {
            r = sourceHeight / 2 - mBorderWidth;
        }
        canvas.drawCircle(x, y, r, paint);
        if (needBorder) {
            //画外圆边
            Paint outRing = new Paint();
            outRing.setAntiAlias(true);
            outRing.setStyle(Paint.Style.STROKE);
            // The stroke is centered on the circle's edge, so half its width lies over the image
            // and half outside it.
            outRing.setStrokeWidth(mBorderWidth);
            outRing.setColor(mBorderColor);
            outRing.setStrokeJoin(Paint.Join.ROUND);
            outRing.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawCircle(x, y, r, outRing);
        }
        return result;
    }

    @Override
    public String getId() {
        // The cache key includes the border presence, width and color, so different rings get different keys.
        return getClass().getName() + ":" + needBorder + ":" + mBorderWidth + ":" + mBorderColor;
    }
}
