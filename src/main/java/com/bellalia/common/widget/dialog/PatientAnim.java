/*
 * Drives a looping three-image carousel inside a given container, where each image moves along a
 * quadratic Bézier curve to the next slot while its alpha changes. Each image gets its own
 * AnimatorSet holding one infinitely repeating alpha animator. An AnimatorUpdateImpl attached to
 * that animator recomputes the image's position on every frame from the layout left edges of all
 * three images. The left image travels to the right slot in two halves through the middle, the
 * right image moves to the middle and the middle to the left, so in one period the three swap
 * slots. showDialogAnim starts all three together, and dismissDialogAnim cancels them on the main
 * thread 100 ms later.
 */
package com.bellalia.common.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bellalia.common.inter.IDialogCallback;
import com.bellalia.dccommon.R;

/**
 * Describe: 画廊动画
 */

public class PatientAnim implements IDialogCallback {

    private static final String TAG = "PatientAnim";

    private View mContainerView;

    private ImageView leftImage;
    private ImageView middleImage;
    private ImageView rightImage;

    /**
     * Built once in the constructor; each call to showDialogAnim restarts these same sets.
     */
    private AnimatorSet leftAnim, rightAnim, middleAnim;

    /**
     * Alpha at each slot: every animator fades from its start slot's alpha to its end slot's
     * alpha, e.g. middle to left goes 0.75 to 1.0.
     */
    public static final float LEFT_ALPHA = 1.0f;
    public static final float MIDDLE_ALPHA = 0.75f;
    public static final float RIGHT_ALPHA = 0.3f;

    /**
     * 动画时长
     */
    private static final long DURATION_ANIM = 1100;

    public PatientAnim(View containerView) {
        this.mContainerView = containerView;

        leftImage = (ImageView) containerView.findViewById(R.id.left_image);
        middleImage = (ImageView) containerView.findViewById(R.id.middle_image);
        rightImage = (ImageView) containerView.findViewById(R.id.right_image);

        initObjectAnimator();
    }

    /**
     * 设置平移 + 渐隐渐显   动画
     */
    private void initObjectAnimator() {
        leftAnim = new AnimatorSet();
        leftAnim.setDuration(DURATION_ANIM);
        // A single animator is passed, so playSequentially just plays it; the looping comes from
        // the child's infinite repeat count.
        leftAnim.playSequentially(animLeftToRight(leftImage));

        middleAnim = new AnimatorSet();
        middleAnim.setDuration(DURATION_ANIM);
        middleAnim.playSequentially(animMiddleToLeft(middleImage));

        rightAnim = new AnimatorSet();
        rightAnim.setDuration(DURATION_ANIM);
        rightAnim.playSequentially(animRightToMiddle(rightImage));
    }

    private ObjectAnimator animLeftToRight(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", LEFT_ALPHA, RIGHT_ALPHA);
        animator.addUpdateListener(
                new AnimatorUpdateImpl(view, AnimatorUpdateImpl.LEFT_TO_RIGHT, leftImage, middleImage, rightImage));
        // Repeats until cancelled, and each repeat restarts the alpha from LEFT_ALPHA.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    private ObjectAnimator animRightToMiddle(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", RIGHT_ALPHA, MIDDLE_ALPHA);
        animator.addUpdateListener(
                new AnimatorUpdateImpl(view, AnimatorUpdateImpl.RIGHT_TO_MIDDLE, leftImage, middleImage, rightImage));
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    private ObjectAnimator animMiddleToLeft(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", MIDDLE_ALPHA, LEFT_ALPHA);
        animator.addUpdateListener(
                new AnimatorUpdateImpl(view, AnimatorUpdateImpl.MIDDLE_TO_LEFT, leftImage, middleImage, rightImage));
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    /**
     * 控制动画
     */
    private static class AnimatorUpdateImpl implements ValueAnimator.AnimatorUpdateListener {

        private View targetView;
        private int type;
        private ImageView leftView;
        private ImageView middleView;
        private ImageView rightView;

        static final int LEFT_TO_RIGHT = 0;//从左到右
        static final int RIGHT_TO_MIDDLE = 1;//从右到中间
        static final int MIDDLE_TO_LEFT = 2;//从中间到左

        private AnimatorUpdateImpl(View targetView, int type, ImageView leftView, ImageView middleView, ImageView rightView) {
            this.targetView = targetView;
            this.type = type;
            this.leftView = leftView;
            this.middleView = middleView;
            this.rightView = rightView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Uses the animated fraction of the current repeat, from 0 to 1, rather than the
            // animated alpha value.
            float fraction = animation.getAnimatedFraction();

            float controlX = 0, controlY = 0;

            // 默认值
            int xMoveDistance = middleView.getLeft() - leftView.getLeft();
            int left = targetView.getLeft();
            int top = targetView.getTop();

            // Start and end Y are both the target's own layout top, so each move ends at the
            // height it started at; only the control point lifts or lowers the curve.
            int start_x = targetView.getLeft();
            int start_y = targetView.getTop();
            int end_x = targetView.getLeft();
            int end_y = targetView.getTop();

            // 分两部分，从左到中间，从中间到右
            switch (type) {
                case LEFT_TO_RIGHT:
                    // The two halves are each rescaled to 0..1: fraction 0.25 becomes 0.5 of the
                    // left-to-middle hop, and 0.75 becomes 0.5 of the middle-to-right hop.
                    if (fraction <= 0.5) {
                        fraction = fraction * 2;

                        start_x = leftView.getLeft();
                        end_x = middleView.getLeft();

                        controlX = start_x + xMoveDistance;//控制点X值
                        // The control point sits one slot gap above the start in the first half
                        // and below it in the second, so the path arcs up and then down.
                        controlY = start_y - xMoveDistance;//控制点Y值
                    } else {
                        fraction = (fraction - 0.5f) * 2;

                        start_x = middleView.getLeft();
                        end_x = rightView.getLeft();

                        controlX = start_x + xMoveDistance;//控制点X值
                        controlY = start_y + xMoveDistance;//控制点Y值
                    }
                    break;
                case RIGHT_TO_MIDDLE:
                    start_x = rightView.getLeft();
                    end_x = middleView.getLeft();

                    // Moving leftward, the control point is one gap left of and above the start,
                    // so this hop arcs upward.
                    controlX = start_x - xMoveDistance;//控制点X值
                    controlY = start_y - xMoveDistance;//控制点Y值
                    break;
                case MIDDLE_TO_LEFT:
                    start_x = middleView.getLeft();
                    end_x = leftView.getLeft();

                    // The control point is one gap left of and below the start, so this hop arcs
                    // downward.
                    controlX = start_x - xMoveDistance;//控制点X值
                    controlY = start_y + xMoveDistance;//控制点Y值
                    break;
            }


            // 做真实的曲线动画
            /*Bessel曲线的二阶公式：二次贝塞尔曲线的路径由给定点P0、P1、P2的函数B（t）追踪：
            B（t）= ( 1 - t )^2 * P0 + 2*t*(1-t)*P1 + t^2*P2  t∈[0,1]
            P0为起始点，P1为控制点，P2为终点*/
            left = (int) ((1 - fraction) * (1 - fraction) * (start_x) + 2 * fraction * (1 - fraction) * controlX + fraction * fraction * end_x);
            // Both coordinates are truncated to int. With a gap of 100 px, left slot at x 0 and t
            // 0.5 in the first half, x = 0.25·0 + 0.5·100 + 0.25·100 = 75 and y = top − 50.
            top = (int) ((1 - fraction) * (1 - fraction) * start_y + 2 * fraction * (1 - fraction) * controlY + fraction * fraction * end_y);

            // setX and setY move the view by translation, so getLeft and getTop stay at the layout
            // slot and every frame is computed from the same base.
            targetView.setX(left);
            targetView.setY(top);

            targetView.invalidate();
        }
    }

    @Override
    public void showDialogAnim() {
        // Started back to back so the three loops stay in step.
        leftAnim.start();
        middleAnim.start();
        rightAnim.start();
    }

    @Override
    public void dismissDialogAnim() {
        // The Thread object serves only as a Runnable posted to the main looper, so run executes
        // on the main thread 100 ms later and no new thread is started.
        new Handler(Looper.getMainLooper()).postDelayed(new Thread() {
            @Override
            public void run() {
                leftAnim.cancel();
                middleAnim.cancel();
                rightAnim.cancel();
            }
        }, 100);
    }

}
