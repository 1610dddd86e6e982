/*
 * Drives three dot ImageViews from the pull distance. While pulling, the middle dot grows and then
 * shrinks back, and the two side dots slide from beside the middle dot out to their laid-out
 * positions. setImageViews must be called before onMove, because onMove uses all three views
 * without null checks. onPrepare and onRefresh restore the resting state, with alphas of 1.0, 0.75
 * and 0.3.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.R;

public class PatientLoadingDecorate {

    private ImageView leftImage;
    private ImageView middleImage;
    private ImageView rightImage;
    private View containerView;
    private Context mContext;
    private final float mHeaderHeight;
    private final float mDotWH;
    private final int margin;

    public void setContainerView(View containerView) {
        this.containerView = containerView;
    }

    public void setImageViews(ImageView left, ImageView middle, ImageView right) {
        leftImage = left;
        middleImage = middle;
        rightImage = right;
    }
    public PatientLoadingDecorate(Context context) {
        mContext = context;
        mHeaderHeight = context.getResources().getDimension(R.dimen.refresh_header_height_twitter);
        mDotWH = context.getResources().getDimensionPixelSize(R.dimen.patient_dot_wh);
        margin = context.getResources().getDimensionPixelSize(R.dimen.patient_dot_margin);
    }


    public void onPrepare() {
        resetViewAnim(leftImage, 1.0f);
        resetViewAnim(middleImage, 0.75f);
        resetViewAnim(rightImage, 0.3f);
    }

    private void resetViewAnim(View view, float alpha) {
        // Unlike onMove, the reset tolerates views that were never set.
        if (view == null) {
            return;
        }
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setAlpha(alpha);
    }

    public void onMove(float offset) {
        // Clamps the offset so the progress v never exceeds 1.
        if (offset > mHeaderHeight) {
            offset = mHeaderHeight;
        }
        // Keeps the dots vertically centred in the revealed area: the offset is H/2 at offset 0
        // and 0 at full height H.
        float leftTop = (mHeaderHeight - offset) / 2;
        float v = offset / mHeaderHeight;
        // In the first half the middle dot scales 0 to 2 (v = 0.25 gives 1). After that p runs 0
        // to 1, so scale goes 2 back to 1 and side goes margin to 0. For example, v = 0.75 gives p
        // = 0.5, scale 1.5 and side dots offset margin/2 toward the middle.
        if (v <= 0.50f) {
            setMiddleMatrix(v * 4, leftTop);
            leftImage.setAlpha(0);
            rightImage.setAlpha(0);
        } else {
            float p = (v - 0.50f) * 2;
            setMiddleMatrix(2 - p, leftTop);
            float side = margin * p;
            side = margin - side;
            setSideMatrix(leftImage, side, leftTop, 1.0f);
            setSideMatrix(rightImage, -side, leftTop, 0.30f);
        }
    }

    private void setMiddleMatrix(float s, float top) {
        middleImage.setScaleX(s);
        middleImage.setScaleY(s);
        middleImage.setTranslationY(top);
        // These are only written when different, to avoid redundant property updates on every
        // move.
        if (middleImage.getTranslationX() != 0) {
            middleImage.setTranslationX(0);
        }
        if (middleImage.getAlpha() != 0.75f) {
            middleImage.setAlpha(0.75f);
        }
    }

    private void setSideMatrix(View view, float translationX, float translationY, float alpha) {
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setAlpha(alpha);
    }

    public void onRefresh() {
        onPrepare();
    }

    public void onComplete() {
    }
}
