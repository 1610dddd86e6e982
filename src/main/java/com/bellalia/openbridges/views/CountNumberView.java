/*
 * TextView that animates from the number it currently shows to a target over 500 ms. Each frame
 * writes the animated float through the caller's format. At the end the exact target is written,
 * and the callback gets that target truncated to an int.
 */
package com.bellalia.openbridges.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up (or down) from what it shows to a new value, formatted with a format
 * such as "%1$01.0f". The NumState callback hears when the count has ended.
 */
public class CountNumberView extends TextView {
    private static final long DURATION = 500;

    public interface NumState {
        void state(int num);
    }

    private ValueAnimator mAnimator;

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Text that does not parse as a number makes the count start from 0. With "%1$01.0f", a shown
     * "12" parses back to 12.0.
     */
    private float currentValue() {
        try {
            return Float.parseFloat(getText().toString().trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public void showNumberWithAnimation(float number, final String format, final NumState state) {
        // Listeners are removed before cancel, because cancel ends the animation. Without that,
        // the old end callback would run and write the old target over the new count.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        final float target = number;
        mAnimator = ValueAnimator.ofFloat(currentValue(), target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.format(format, (Float) animation.getAnimatedValue()));
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setText(String.format(format, target));
                if (state != null) {
                    // A target of 12.7 shows as "13" with "%1$01.0f", but the callback receives 12
                    // because the cast truncates.
                    state.state((int) target);
                }
            }
        });
        mAnimator.start();
    }
}
