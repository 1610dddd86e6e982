/*
 * Draws fading circles behind the children, driven by a repeating animator whose progress goes
 * from 0 to 1 every three seconds. Each animation frame stores the progress and calls invalidate,
 * and onDraw turns it into three rings spaced a third of a cycle apart. Stopping, or removing the
 * view from the window, cancels the animator, and the rings stop being drawn.
 */
package com.bellalia.edc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that, once started, draws rings spreading out from its centre behind its children
 * (the calling screen's "ringing" look). The rings fade as they grow and repeat until stopped.
 */
public class RippleBackground extends RelativeLayout {

	/**
	 * The number of rings on screen at once; they are spaced 1/RIPPLE_COUNT of a cycle apart.
	 */
	private static final int RIPPLE_COUNT = 3;
	/**
	 * Milliseconds for one ring to grow from the centre to the edge.
	 */
	private static final long DURATION = 3000L;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator mAnimator;
	private float mProgress;

	public RippleBackground(Context context) {
		super(context);
		init();
	}

	public RippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.parseColor("#4b9bff"));
		// A ViewGroup skips onDraw by default; without this call no rings would appear.
		setWillNotDraw(false);
	}

	public void startRippleAnimation() {
		// A second start while running is ignored, so two animators never invalidate the view at
		// once.
		if (isRippleAnimationRunning()) {
			return;
		}
		mAnimator = ValueAnimator.ofFloat(0f, 1f);
		mAnimator.setDuration(DURATION);
		mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mProgress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mAnimator.start();
	}

	public void stopRippleAnimation() {
		if (mAnimator != null) {
			mAnimator.cancel();
			mAnimator = null;
		}
		// Reset so that a later start begins from the centre.
		mProgress = 0f;
		invalidate();
	}

	public boolean isRippleAnimationRunning() {
		return mAnimator != null && mAnimator.isRunning();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped on detach so the repeating animator does not keep running and invalidating a
		// view that is no longer shown.
		stopRippleAnimation();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no animator, only the layout and its children are drawn.
		if (mAnimator == null) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Half the shorter side, so the largest ring just touches the nearer edges.
		float maxRadius = Math.min(cx, cy);
		for (int i = 0; i < RIPPLE_COUNT; i++) {
			// Progress 0.5 gives fractions 0.5, 0.833 and 0.167; wrapping at 1 brings a ring that
			// reaches the edge back to the centre.
			float fraction = (mProgress + (float) i / RIPPLE_COUNT) % 1f;
			// Alpha falls from 120 at the centre to 0 at the edge; a fraction of 0.5 gives 60.
			mPaint.setAlpha((int) (120 * (1f - fraction)));
			canvas.drawCircle(cx, cy, maxRadius * fraction, mPaint);
		}
	}
}
