/*
 * Loading layout whose behaviour depends on the mode. PULL_FROM_END rotates the header image
 * through a matrix while pulling and spins it with an endless 720° RotateAnimation while
 * refreshing. PULL_FROM_START hides the standard image and text, shows patientLayout, passes pixel
 * pull offsets to a PatientLoadingDecorate and plays PatientAnim while refreshing. A start-mode
 * reset is delayed 400 ms through a posted runnable, which refreshing cancels first. Any other
 * mode does nothing in these handlers.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bellalia.common.widget.dialog.PatientAnim;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public class PatientLoadingLayout extends LoadingLayout {

    static final int ROTATION_ANIMATION_DURATION = 1200;

    private Animation mRotateAnimation;
    private Matrix mHeaderImageMatrix;

    private float mRotationPivotX, mRotationPivotY;

    private boolean mRotateDrawableWhilePulling;

    /**
     * Field initializers run after the super constructor returns, so this receives whatever
     * patientLayout holds at that point.
     */
    private PatientAnim mPatientAnim = new PatientAnim(patientLayout);
    private PatientLoadingDecorate mLoadingDecorate;
    private Runnable mFinishResetRunnable;

    public PatientLoadingLayout(Context context, final PullToRefreshBase.Mode mode, final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        switch (mode) {
            case PULL_FROM_END:
                // Defaults to rotating the image in step with the pull when the attribute is
                // absent.
                mRotateDrawableWhilePulling = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);
                // MATRIX scale type is required for the rotation set through setImageMatrix to
                // take effect.
                mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
                mHeaderImageMatrix = new Matrix();
                mHeaderImage.setImageMatrix(mHeaderImageMatrix);
                // Two full turns about the image centre per 1200 ms cycle, restarting endlessly.
                mRotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
                mRotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
                mRotateAnimation.setRepeatCount(Animation.INFINITE);
                mRotateAnimation.setRepeatMode(Animation.RESTART);
                break;
            case PULL_FROM_START:
                patientLayout.setVisibility(VISIBLE);
                pullToRefreshImageLayout.setVisibility(GONE);
                pullToRefreshTextLayout.setVisibility(GONE);
                mLoadingDecorate = new PatientLoadingDecorate(context);
                mLoadingDecorate.setImageViews(leftImage, middleImage, rightImage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        switch (mMode) {
            case PULL_FROM_END:
                if (null != imageDrawable) {
                    // The pivot is half the intrinsic size, rounded: e.g. 25 px gives 12.5 and
                    // rounds to 13. A null drawable leaves the previous pivot, which is 0
                    // initially.
                    mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
                    mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
                }
                break;
            case PULL_FROM_START:
                if (mLoadingDecorate != null) {
                    mLoadingDecorate.onPrepare();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        switch (mMode) {
            case PULL_FROM_END:
                onPullFooter(scaleOfLayout);
                break;
            case PULL_FROM_START:
                onPullHeader(scaleOfLayout);
            default:
                break;
        }
    }

    private void onPullFooter(float scaleOfLayout) {
        final float angle;
        if (mRotateDrawableWhilePulling) {
            // In rotate mode, scale 1 gives 90°. Otherwise the image stays at 0° until scale 0.5,
            // then turns to 180° at scale 1 (0.75 gives 90°), and the result is clamped to that
            // range.
            angle = scaleOfLayout * 90f;
        } else {
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }
        mHeaderImageMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
        mHeaderImage.setImageMatrix(mHeaderImageMatrix);
    }

    private void onPullHeader(float scaleOfLayout) {
        // Clamp the pull scale to at most 1
        if (scaleOfLayout > 1) {
            scaleOfLayout = 1;
        }
        // Converts the scale to a pixel offset, e.g. scale 1.3 is clamped to 1 and gives the full
        // content size; the decorate then clamps it to its own header height.
        scaleOfLayout = getContentSize() * scaleOfLayout;
        mLoadingDecorate.onMove(scaleOfLayout);
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void refreshingImpl() {
        switch (mMode) {
            case PULL_FROM_END:
                mHeaderImage.startAnimation(mRotateAnimation);
                break;
            case PULL_FROM_START:
                // Drops any pending delayed reset so it cannot dismiss the animation this refresh
                // is about to show.
                patientLayout.removeCallbacks(mFinishResetRunnable);
                cancelAllAnim();
                mLoadingDecorate.onRefresh();
                mPatientAnim.showDialogAnim();
                break;
            default:
                break;
        }
    }

    @Override
    protected void resetImpl() {
        switch (mMode) {
            case PULL_FROM_END:
                mHeaderImage.clearAnimation();
                resetImageRotation();
                break;
            case PULL_FROM_START:
                onFinishResetAnim();
                break;
            default:
                break;
        }
    }

    private void onFinishResetAnim() {
        // Removing the previous runnable before replacing it keeps at most one delayed reset
        // pending.
        patientLayout.removeCallbacks(mFinishResetRunnable);
        mFinishResetRunnable = new Runnable() {
            @Override
            public void run() {
                cancelAllAnim();
                if (mLoadingDecorate != null) {
                    mLoadingDecorate.onComplete();
                }
            }
        };
        patientLayout.postDelayed(mFinishResetRunnable, 400);
    }

    private void cancelAllAnim() {
        if (mPatientAnim != null) {
            mPatientAnim.dismissDialogAnim();
        }
    }

    private void resetImageRotation() {
        // The matrix only exists in PULL_FROM_END mode, so other modes skip this.
        if (null != mHeaderImageMatrix) {
            mHeaderImageMatrix.reset();
            mHeaderImage.setImageMatrix(mHeaderImageMatrix);
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

}
