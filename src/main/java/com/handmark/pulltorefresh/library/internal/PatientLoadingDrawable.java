/*
 * Draws three white stroked circles in a header-sized drawable, and the mRunning flag picks what
 * is drawn. When not running, draw uses the pull progress radio and height lcy set by onMove: the
 * middle circle grows and then shrinks while the side circles converge on the centre. start sets
 * mRunning and launches an endlessly repeating ValueAnimator. Each frame it recomputes the three
 * centres along quadratic Bezier arcs and invalidates. stop clears the flag and discards the
 * animator, so the next start builds a new one.
 */
package com.handmark.pulltorefresh.library.internal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.handmark.pulltorefresh.library.R;

public class PatientLoadingDrawable extends Drawable implements Animatable {

    /** 小圆半径 **/
    private final float mDotRadius;
    private final float mHeaderHeight;
    private final float mHeaderWidth;
    /** 横向间距 **/

    private final int margin;
    private Paint mPaint;

    private Context mContext;
    private boolean mRunning;

    public PatientLoadingDrawable(Context context) {
        mContext = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mHeaderWidth = displayMetrics.widthPixels;
        mHeaderHeight = context.getResources().getDimension(R.dimen.refresh_header_height_twitter);
        // getDimensionPixelSize returns an int, so the halving is integer division, e.g. a 9 px
        // dot gives radius 4.
        mDotRadius = context.getResources().getDimensionPixelSize(R.dimen.patient_dot_wh) / 2;

        margin = context.getResources().getDimensionPixelSize(R.dimen.patient_dot_margin);
        // Centre-to-centre distance of neighbouring dots: the gap plus one diameter.
        betweenCircle = margin + 2 * mDotRadius;

        // Alphas on the 0–255 scale: about 0.75, 1.0 and 0.3, matching the values
        // PatientLoadingDecorate gives its views.
        middleAlpha = 0xBF;
        leftAlpha = 0xFF;
        rightAlpha = 0x4C;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (mRunning) {

            mPaint.setAlpha(middleAlpha);
            canvas.drawCircle(mcx, mcy, mDotRadius, mPaint);

            mPaint.setAlpha(leftAlpha);
            canvas.drawCircle(lcx, lcy, mDotRadius, mPaint);

            mPaint.setAlpha(rightAlpha);
            canvas.drawCircle(rcx, rcy, mDotRadius, mPaint);
        } else {
            // With progress up to 0.5, only the middle ring is drawn, with radius 4·radio·R (radio
            // 0.5 gives 2R). Above that, p = 2(radio − 0.5), the radius falls to (2 − p)R, and the
            // side rings sit at cx ± margin(1 − p). For example, radio 0.75 gives 1.5R with sides
            // at ±margin/2, and radio 1 puts all three at cx.
            float cx = mHeaderWidth / 2;
            if (radio <= 0.50f) {
                mPaint.setAlpha(middleAlpha);
                float v = radio * 4;
                float r = v * mDotRadius;
                // lcy is shared with the running animation, so after stop it keeps the animator's
                // last value until onMove sets it again.
                canvas.drawCircle(cx, lcy, r, mPaint);
            } else {
                mPaint.setAlpha(middleAlpha);
                float p = (radio - 0.50f) * 2;
                float r = (2 - p) * mDotRadius;
                canvas.drawCircle(cx, lcy, r, mPaint);

                float side = margin * p;
                side = margin - side;
                mPaint.setAlpha(leftAlpha);
                canvas.drawCircle(cx - side, lcy, mDotRadius, mPaint);
                mPaint.setAlpha(rightAlpha);
                canvas.drawCircle(cx + side, lcy, mDotRadius, mPaint);
            }
        }
        canvas.restore();
    }

    private final float betweenCircle;
    private final int middleAlpha;
    private final int leftAlpha;
    private final int rightAlpha;

    @Override
    public void setAlpha(int alpha) {
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        mRunning = true;
        playAnimator();
    }

    @Override
    public void stop() {
        mRunning = false;
        // Nulled so a later start creates a fresh animator instead of adding listeners to an old
        // one.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    private float mcx;
    private float mcy;
    private float lcx;
    private float lcy;
    private float rcx;
    private float rcy;

    private ValueAnimator valueAnimator;

    public void onMove(float offset) {
        if (offset > mHeaderHeight) {
            offset = mHeaderHeight;
        }
        // Progress runs 0 to 1. The centre height goes from H at offset 0 up to H/2 at full pull.
        radio = offset / mHeaderHeight;
        lcy = mHeaderHeight - (offset / 2);
        invalidateSelf();
    }

    private float radio;

    /**
     * Switches the drawing mode only; it neither starts nor stops the animator.
     */
    public void setRunning(boolean running) {
        mRunning = running;
    }

    private static final long DURATION_ANIM = 1100;
    public static final int DELAY = 16;

    private void playAnimator() {
        // Only the animated fraction, 0 to 1 over each 1100 ms cycle, is read; the 1.0 to 0.5
        // values themselves are not used.
        valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each dot moves along a quadratic Bezier curve (start p0, control p1, end p2).
                float p0_y, p0_x;
                float p1_y, p1_x;
                float p2_y, p2_x;

                float w = mHeaderWidth / 2;
                float h = mHeaderHeight / 2;
                float w0 = mHeaderWidth / 2 - betweenCircle;
                float fraction = animation.getAnimatedFraction();
                p0_y = h;
                p1_y = mHeaderHeight / 2 + betweenCircle;
                p2_y = h;

                // Standard quadratic Bezier B(t) = (1−t)²p0 + 2t(1−t)p1 + t²p2. The middle dot
                // moves from the centre x to one spacing left and dips below centre on the way. At
                // t = 0.5 its y is h + betweenCircle/2. The int casts truncate to whole pixels.
                mcx = (int) ((1 - fraction) * (1 - fraction) * w + 2 * fraction * (1 - fraction) * w0 + fraction * fraction * w0);
                mcy = (int) ((1 - fraction) * (1 - fraction) * p0_y + 2 * fraction * (1 - fraction) * p1_y + fraction * fraction * p2_y);

                // The left dot's cycle is split into two arcs, each with t remapped to 0..1 (e.g.
                // fraction 0.75 becomes 0.5). The first arc runs from the left slot over the top
                // to the centre, and the second runs from the centre under the bottom to the right
                // slot.
                if (fraction <= 0.5f) {
                    fraction *= 2;
                    p0_y = mHeaderHeight / 2;
                    p1_y = mHeaderHeight / 2 - betweenCircle;
                    p2_y = mHeaderHeight / 2;
                    p0_x = mHeaderWidth / 2 - betweenCircle;
                    p1_x = mHeaderWidth / 2;
                    p2_x = mHeaderWidth / 2;
                } else {
                    fraction -= 0.50f;
                    fraction *= 2;
                    p0_y = mHeaderHeight / 2;
                    p1_y = mHeaderHeight / 2 + betweenCircle;
                    p2_y = mHeaderHeight / 2;
                    p0_x = mHeaderWidth / 2;
                    p1_x = mHeaderWidth / 2 + betweenCircle;
                    p2_x = mHeaderWidth / 2 + betweenCircle;
                }
                lcx = (int) ((1 - fraction) * (1 - fraction) * p0_x + 2 * fraction * (1 - fraction) * p1_x + fraction * fraction * p2_x);
                lcy = (int) ((1 - fraction) * (1 - fraction) * p0_y + 2 * fraction * (1 - fraction) * p1_y + fraction * fraction * p2_y);

                // The right dot reuses the remapped fraction, so it completes its arc from the
                // right slot over the top to the centre once per half cycle.
                float w1 = mHeaderWidth / 2 + betweenCircle;
                float ww = mHeaderWidth / 2;
                float ww2 = mHeaderWidth / 2;

                p0_y = mHeaderHeight / 2;
                p1_y = mHeaderHeight / 2 - betweenCircle;
                p2_y = mHeaderHeight / 2;
                rcx = (int) ((1 - fraction) * (1 - fraction) * w1 + 2 * fraction * (1 - fraction) * ww + fraction * fraction * ww2);
                rcy = (int) ((1 - fraction) * (1 - fraction) * p0_y + 2 * fraction * (1 - fraction) * p1_y + fraction * fraction * p2_y);
                invalidateSelf();
            }
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(DURATION_ANIM);
        valueAnimator.start();
    }

    protected void post(Runnable r) {
        this.postDelayed(r, 0);
    }

    protected void postDelayed(Runnable r, int delayMillis) {
        // The Handler is created lazily on the main looper, so posted runnables run on the UI
        // thread.
        if (mHandler == null) {
            synchronized (PatientLoadingDrawable.class) {
                mHandler = new Handler(Looper.getMainLooper());
            }
        }
        mHandler.postDelayed(r, delayMillis);
    }

    protected void removeCallBacks(Runnable r) {
        if (mHandler != null) {
            mHandler.removeCallbacks(r);
        }
    }

    private Handler mHandler;
    private Runnable mAnimRunnable = new Runnable() {
        @Override
        public void run() {
            isRunning();
        }
    };
}
