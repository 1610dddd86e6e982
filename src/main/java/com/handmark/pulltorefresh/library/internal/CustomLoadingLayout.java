/*
 * Shows one of two refresh indicators depending on the mode. When the mode reports a footer
 * loading layout, the flip image and text inherited from FlipLoadingLayout are shown and the
 * parent's handlers run. When it reports only a header loading layout, those are hidden and two
 * side views, pullRefreshLeftView and pullRefreshRightView, are used instead. The side views fade
 * and spread apart while pulling and loop a crossing animation while refreshing. After a refresh,
 * setUpdateCount hides them and fades in a count message whose width widens. The footer check
 * comes first in every handler, so it takes precedence when a mode reports both.
 */
package com.handmark.pulltorefresh.library.internal;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

@SuppressLint("ViewConstructor")
public class CustomLoadingLayout extends FlipLoadingLayout {

    public CustomLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // INVISIBLE rather than GONE keeps their layout space while nothing is shown until the
        // first pull picks a branch.
        pullToRefreshImageLayout.setVisibility(View.INVISIBLE);
        pullToRefreshTextLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        // The header branch never shows the image, so the drawable is only forwarded in footer
        // mode.
        if (mMode.showFooterLoadingLayout()) {
            super.onLoadingDrawableSet(imageDrawable);
        }
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        if (mMode.showFooterLoadingLayout()) {
            pullRefreshLeftView.setVisibility(View.GONE);
            pullRefreshRightView.setVisibility(View.GONE);
            pullToRefreshImageLayout.setVisibility(View.VISIBLE);
            pullToRefreshTextLayout.setVisibility(View.VISIBLE);
        }
        else if (mMode.showHeaderLoadingLayout()) {
            pullRefreshLeftView.setVisibility(View.VISIBLE);
            pullRefreshRightView.setVisibility(View.VISIBLE);
            pullToRefreshImageLayout.setVisibility(View.INVISIBLE);
            pullToRefreshTextLayout.setVisibility(View.INVISIBLE);
            // Rounds to one decimal so alpha and offset move in 0.1 steps, e.g. 0.46 becomes
            // round(4.6) = 5, then 0.5.
            scaleOfLayout = Math.round(scaleOfLayout * 10) / 10f;
            // Above 1 nothing is set, so the views keep the last values written at or below 1.
            if (scaleOfLayout <= 1) {
                pullRefreshLeftView.setAlpha(scaleOfLayout);
                // At scale 1 the left view sits 50 px left and the right view 50 px right, fully
                // opaque, which is where the refresh animation starts.
                pullRefreshLeftView.setTranslationX(-50 * scaleOfLayout);
                pullRefreshRightView.setAlpha(scaleOfLayout);
                pullRefreshRightView.setTranslationX(50 * scaleOfLayout);

            }
        }
    }

    @Override
    protected void pullToRefreshImpl() {
        // Hides any count message left from the previous refresh as soon as a new pull starts.
        refreshCountTextView.setVisibility(View.INVISIBLE);
        if (mMode.showFooterLoadingLayout()) {
            super.pullToRefreshImpl();
        }
    }

    @Override
    protected void refreshingImpl() {
        refreshCountTextView.setVisibility(View.INVISIBLE);
        if (mMode.showFooterLoadingLayout()) {
            pullToRefreshImageLayout.setVisibility(View.VISIBLE);
            pullToRefreshTextLayout.setVisibility(View.VISIBLE);
            super.refreshingImpl();
        }
        else if (mMode.showHeaderLoadingLayout()) {
            pullToRefreshImageLayout.setVisibility(View.INVISIBLE);
            pullToRefreshTextLayout.setVisibility(View.INVISIBLE);
            setAnimator();
        }
    }

    private void setAnimator() {
        pullRefreshLeftView.setVisibility(View.VISIBLE);
        pullRefreshRightView.setVisibility(View.VISIBLE);
        // Both animators are built once and reused on later refreshes, and they share the scaleX
        // and scaleY holders. Each loop runs 1280 ms: the views start at ±50 px, cross through 0
        // to ∓50 px and come back, scaling from 1 up to 1.3 and down to 0.7.
        if (animatorLeft == null || animatorRight == null) {
            PropertyValuesHolder translateXLeft = PropertyValuesHolder.ofFloat("translationX", -50, 0, 50, 0, -50);
            PropertyValuesHolder translateXRight = PropertyValuesHolder.ofFloat("translationX", 50, 0, -50, 0, 50);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.3f, 1, 0.7f, 1);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.3f, 1, 0.7f, 1);
            animatorLeft = ObjectAnimator.ofPropertyValuesHolder(pullRefreshLeftView, translateXLeft, scaleX, scaleY);
            animatorLeft.setRepeatCount(ValueAnimator.INFINITE);
            animatorLeft.setDuration(1280);
            animatorRight = ObjectAnimator.ofPropertyValuesHolder(pullRefreshRightView, translateXRight, scaleX, scaleY);
            animatorRight.setRepeatCount(ValueAnimator.INFINITE);
            animatorRight.setDuration(1280);
        }
        // start() restarts both loops from their first keyframe, so repeated refreshes begin at
        // ±50 px.
        animatorLeft.start();
        animatorRight.start();
    }

    @Override
    protected void releaseToRefreshImpl() {
        if (mMode.showFooterLoadingLayout()) {
            super.releaseToRefreshImpl();
        }
    }

    @Override
    protected void resetImpl() {
        if (mMode.showFooterLoadingLayout()) {
            super.resetImpl();
        }
        else if (mMode.showHeaderLoadingLayout()) {
            // end() jumps the animators to their final keyframe, which equals the first one (±50
            // px, scale 1), before the views are hidden.
            pullRefreshLeftView.setVisibility(View.GONE);
            pullRefreshRightView.setVisibility(View.GONE);
            refreshCountTextView.setVisibility(View.INVISIBLE);
            if (animatorLeft != null) {
                animatorLeft.end();
            }
            if (animatorRight != null) {
                animatorRight.end();
            }
        }
    }

    /**
     * alphaAnimator and widthAnimator are replaced with new instances on each setUpdateCount call.
     */
    private ObjectAnimator alphaAnimator;
    private ValueAnimator widthAnimator;
    private ObjectAnimator animatorLeft;
    private ObjectAnimator animatorRight;

    @Override
    public void setUpdateCount(int count) {
        pullRefreshLeftView.setVisibility(View.GONE);
        pullRefreshRightView.setVisibility(View.GONE);
        // A positive count is formatted into the count hint; zero or a negative count shows the
        // no-content hint instead.
        if (count > 0) {
            refreshCountTextView.setText(String.format(getResources().getString(R.string.refresh_count_hint), count));
        }
        else {
            refreshCountTextView.setText(getResources().getString(R.string.refresh_no_content_hint));
        }
        // The twin view holds the same text so its natural width can be measured; the post defers
        // the read until after layout, when getWidth is valid.
        countTwinTextView.setText(refreshCountTextView.getText().toString());
        countTwinTextView.post(new Runnable() {
            @Override
            public void run() {
                alphaAnimator = ObjectAnimator.ofFloat(refreshCountTextView, "alpha", 0, 1);
                alphaAnimator.setDuration(200);

                final int width = countTwinTextView.getWidth();

                // Widens the message by 100 px over 320 ms, starting from the twin's measured
                // width.
                widthAnimator = ValueAnimator.ofInt(width, 100 + width);
                widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Integer division floors the width to a multiple of 10, e.g. an animated
                        // 237 becomes 230, so the width changes in 10 px steps.
                        Integer value = (Integer) animation.getAnimatedValue() / 10 * 10;
                        refreshCountTextView.setWidth(value);
                    }
                });
                widthAnimator.setDuration(320);
                widthAnimator.start();

                alphaAnimator.start();


                // The alpha animation starts at 0, so making the view visible here fades it in
                // rather than flashing it.
                refreshCountTextView.setVisibility(View.VISIBLE);
            }
        });
    }
}
