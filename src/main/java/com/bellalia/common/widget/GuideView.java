/*
 * Covers the activity's window with a full-screen dim layer that has a clear hole over one target
 * view, a dashed white outline around the hole, and an optional custom guide view placed above or
 * below it or at fixed offsets. The Builder collects the settings, and the constructor copies them
 * and creates a screen-sized offscreen bitmap. show attaches the overlay to the decor view and
 * listens for the target's layout. The first layout that gives the target a nonzero size fixes its
 * location, center and radius and adds the guide view. After that, onDraw composes background and
 * hole in the bitmap and copies it to the screen. Every touch is consumed, a press inside the
 * target's bounds reaches the listener, and hide detaches everything and releases the bitmap.
 */
package com.bellalia.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bellalia.common.R;
import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.StatusBarCompat;

public class GuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Offsets for the custom guide view. With a direction, offsetY is added to the guide's
     * distance from the hole. Without a direction, both are used as its margins. restoreState
     * resets them to 0.
     */
    private int offsetX;
    private int offsetY;
    //目标view
    private View targetView;
    //自定义引导view
    private View customGuideView;
    //背景颜色
    private int backgroundColor;
    //镂空的矩形，四个角的角度,当myShape=MyShape.RECTANGULAR时此属性才会生效
    private int rectangularRoundRadius;
    //自定义引导view所在位置
    private Direction direction;
    //当前view绘制半径
    private int radius;
    //镂空形状
    private MyShape myShape;
    //透明区域和边框的距离
    private int strokePadding;
    //透明区域和内容的距离
    private int contentPadding;
    /**
     * Must be an Activity, because show and hide cast it to reach the window's decor view.
     */
    private Context mContext;
    private int statusBarHeight;
    //绘制透明区域
    private Paint mCirclePaint;
    //绘制背景
    private Paint bgPaint;
    //绘制边框
    private Paint mStrokePaint;
    //是否绘制结束
    private boolean isMeasured;
    //目标view的中心点坐标
    private int[] center;
    private PorterDuffXfermode porterDuffXfermode;
    private OnGuideViewListener onGuideViewListener;
    /**
     * Screen width and height in pixels, read once at construction; the bitmap and the background
     * rectangle both use this size.
     */
    private Point size = new Point();
    /**
     * Top-left of the target in pixels, either given through the Builder (the same array is kept)
     * or filled by getLocationInWindow on first layout. Hit testing, the hole and the guide
     * placement all read it.
     */
    private int[] location;

    /**
     * Offscreen layer in which the dim background and the hole are composed, so the SRC_OUT paint
     * erases only the dim layer drawn just before it.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    /**
     * Only this constructor creates the bitmap and the paints; restoreState drops them again.
     */
    public GuideView(Context context, Builder builder) {
        super(context);
        mContext = context;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        targetView = builder.targetView;
        customGuideView = builder.customGuideView;
        backgroundColor = builder.backgroundColor;
        rectangularRoundRadius = builder.roundRadius;
        direction = builder.direction;
        location = builder.location;
        myShape = builder.myShape;
        strokePadding = builder.strokePadding;
        contentPadding = builder.contentPadding;
        onGuideViewListener = builder.onclickListener;
        // Touches stop at the overlay, since onTouchEvent below returns true for every event.
        setClickable(true);
        size.x = ScreenUtils.getScreenWidth();
        size.y = ScreenUtils.getScreenHeight();
        // At 4 bytes per pixel, a 1080x1920 screen needs 1080 * 1920 * 4 = 8,294,400 bytes, held
        // until restoreState recycles it.
        bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        initPaint();
    }

    /**
     * Clears offsets and measurement state, drops the paints and recycles the bitmap. Because
     * isMeasured turns false, onDraw returns early afterwards. Since only the constructor builds
     * the bitmap and paints, showing again takes a new instance from the Builder.
     */
    public void restoreState() {
        Log.v(TAG, "restoreState");
        offsetX = 0;
        offsetY = 0;
        radius = 0;
        mCirclePaint = null;
        bgPaint = null;
        isMeasured = false;
        center = null;
        porterDuffXfermode = null;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (bitmapCanvas != null) {
            bitmapCanvas.setBitmap(null);
        }
        bitmapCanvas = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchPointInView(touchX, touchY)) {
                    if (onGuideViewListener != null) {
                        onGuideViewListener.onClickGuideView();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    /**
     * Tests against the target's rectangle, inclusive on all four edges, comparing the
     * overlay-local touch point with location. Example: location (100, 200) and a 50x40 target
     * give right 150 and bottom 240, so (150, 240) counts and (151, 240) does not. Returns false
     * while location is unknown.
     */
    private boolean isTouchPointInView(int x, int y) {
        if (location == null) {
            return false;
        }
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * bgPaint fills the dim layer with the builder's color. mCirclePaint is transparent with
     * SRC_OUT, so where it draws, the result alpha is source alpha times one minus destination
     * alpha, here zero, which leaves a fully clear hole. mStrokePaint draws a 1dp white outline in
     * 4dp dashes with 4dp gaps.
     */
    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setColor(backgroundColor);
        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.TRANSPARENT);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        mCirclePaint.setXfermode(porterDuffXfermode);
        //抗锯齿
        mCirclePaint.setAntiAlias(true);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 1));
        mStrokePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(mContext, 4), DisplayUtil.dip2px(mContext, 4)}, 0));
    }

    /**
     * Does nothing when no targetView was set. The listener is removed before restoreState
     * nulls the fields, so onGlobalLayout cannot run against them.
     */
    public void hide() {
        Log.v(TAG, "hide");
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            removeAllViews();
            ((FrameLayout) ((Activity) mContext).getWindow().getDecorView()).removeView(this);
            restoreState();
        }
    }

    /**
     * Does nothing without a target. The layout listener goes on the target's tree observer, so
     * onGlobalLayout runs once the target is laid out. The overlay is added with the decor
     * FrameLayout's default match-parent params.
     */
    public void show() {
        Log.v(TAG, "show");
        if (targetView != null) {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            statusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
            setBackgroundResource(R.color.transparent);
            ((FrameLayout) ((Activity) mContext).getWindow().getDecorView()).addView(this);
        }
    }

    /**
     * Set once the custom guide view is added, so createGuideView never adds it twice;
     * restoreState does not reset it.
     */
    private boolean isHaveAddGuideView;

    /**
     * With a direction, the custom guide view is centered horizontally and pinned by gravity: TOP
     * keeps its bottom edge offsetY above y, and BOTTOM puts its top edge at bottom plus offsetY.
     * Without a direction, it gets offsetX and offsetY as margins and no gravity. Nothing is added
     * when there is no custom view.
     */
    private void createGuideView() {
        //判断是否创建过
        if (isHaveAddGuideView) {
            return;
        }
        Log.v(TAG, "createGuideView");
        //创建自定义引导view
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (customGuideView != null) {
            //代表需要自动根据挖洞view自动布局
            if (direction != null) {
                // The overlay's current height, needed because TOP positions the guide by a bottom
                // margin measured from the overlay's lower edge.
                int h = getHeight();
                // Example: location[1] 500, contentPadding 10, strokePadding 5 and a 100px high
                // target give y = 505 and bottom = 505 + 100 - 20 + 5 = 590.
                int y = location[1] + contentPadding - strokePadding;
                int bottom = y + targetView.getHeight() - 2 * contentPadding + strokePadding;
                Log.i(TAG, "y==" + location[1] + "  contentPadding==" + contentPadding + "   strokePadding===" + strokePadding + "   bottom===" + bottom);
                //引导view处于当前挖洞的view的上方还是下方
                switch (direction) {
                    case TOP:
                        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        // With h 1920 and y 505, the bottom margin is 1415 + offsetY, so the
                        // guide's bottom edge lands at 505 - offsetY.
                        params.setMargins(0, 0, 0, h - y + offsetY);
                        break;
                    case BOTTOM:
                        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        params.setMargins(0, bottom + offsetY, 0, 0);
                        break;
                }
            } else {//代表固定位置
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(offsetX, offsetY, -offsetX, -offsetY);
            }
            //添加自定义引导view
            addView(customGuideView, params);
            //记录创建过自定义view
            isHaveAddGuideView = true;
        }
    }


    /**
     * 获取目标view的宽高
     *
     * @return
     */
    private int[] getTargetViewSize() {
        // Returns {-1, -1} until the first measuring layout has run, then the target's current
        // width and height.
        int[] size = new int[]{-1, -1};
        if (isMeasured) {
            size[0] = targetView.getWidth();
            size[1] = targetView.getHeight();
        }
        return size;
    }

    /**
     * 获取目标view的对角线长度的一半
     *
     * @return
     */
    private int getTargetViewRadius() {
        // Half the target's diagonal, so a circle of this radius at the center passes through all
        // four corners and encloses the target. Example: 60x80 gives sqrt(3600 + 6400) / 2 = 50.
        // Returns -1 before measurement.
        if (isMeasured) {
            int[] size = getTargetViewSize();
            int width = size[0];
            int height = size[1];
            return (int) (Math.sqrt(width * width + height * height) / 2);
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v(TAG, "onDraw");
        if (!isMeasured) {
            return;
        }
        if (targetView == null) {
            return;
        }
        //绘制背景
        drawBackground(canvas);
    }

    /**
     * Each draw repaints the full dim layer into the bitmap, cuts the hole for the chosen shape,
     * outlines it strokePadding further out, then copies the bitmap onto the view's canvas at (0,
     * 0).
     */
    private void drawBackground(Canvas canvas) {
        Log.v(TAG, "drawBackground");
        //绘制BACKGROUND
        bitmapCanvas.drawRect(0, 0, size.x, size.y, bgPaint);
        //挖洞的形状
        if (myShape != null) {
            RectF rectF = new RectF();//挖洞的矩形
            RectF strokeRectF = new RectF();//挖洞的边框矩形
            // Half the target's height, so the rounded ends of RIGHT_ and LEFT_RECTANGULAR are
            // full semicircles; an 80px high target gives 40.
            int hollowRadius = targetView.getHeight() / 2;//挖洞两边曲线的半径(此处单指直角矩形圆角的半径)
            switch (myShape) {
                // The outline circle is concentric with the hole and strokePadding larger.
                case CIRCULAR://圆形
                    //绘制圆形
                    bitmapCanvas.drawCircle(center[0], center[1], radius, mCirclePaint);
                    //绘制外边框
                    bitmapCanvas.drawCircle(center[0], center[1], radius + strokePadding, mStrokePaint);
                    break;
                case RECTANGULAR://四角
                    // The hole is the target rectangle inset by contentPadding on every side. A
                    // 200x100 target at (100, 500) with contentPadding 10 gives a hole from (110,
                    // 510) to (290, 590).
                    rectF.left = location[0] + contentPadding;//挖洞矩形左边起点
                    rectF.top = location[1] + contentPadding;//挖洞矩形上边起点
                    rectF.right = rectF.left + targetView.getWidth() - contentPadding * 2;//挖洞矩形右边终点
                    rectF.bottom = rectF.top + targetView.getHeight() - 2 * contentPadding;//挖洞矩形下边終点
                    //绘制矩形
                    bitmapCanvas.drawRoundRect(rectF, rectangularRoundRadius, rectangularRoundRadius, mCirclePaint);
                    //绘制外边框
                    RectF strokeRect = new RectF();
                    strokeRect.left = rectF.left - strokePadding;
                    strokeRect.top = rectF.top - strokePadding;
                    strokeRect.right = rectF.right + strokePadding;
                    strokeRect.bottom = rectF.bottom + strokePadding;
                    // The outline's corner radius grows by strokePadding as well, keeping its
                    // curves concentric with the hole's.
                    bitmapCanvas.drawRoundRect(strokeRect, rectangularRoundRadius + strokePadding, rectangularRoundRadius + strokePadding, mStrokePaint);
                    break;
                case RIGHT_RECTANGULAR://右边半圆
                    // The right and left shapes use the target's full bounds, with no
                    // contentPadding inset.
                    rectF.left = location[0];
                    rectF.top = location[1];
                    rectF.right = rectF.left + targetView.getWidth();
                    rectF.bottom = rectF.top + targetView.getHeight();
                    //绘制内曲线
                    Path rightRect = new Path();
                    // Only the top-right and bottom-right corners are rounded, giving a flat left
                    // side and a rounded right end.
                    rightRect.addRoundRect(rectF, setRadius(0, hollowRadius, hollowRadius, 0), Path.Direction.CW);
                    bitmapCanvas.drawPath(rightRect, mCirclePaint);
                    //绘制外边框
                    strokeRectF.left = rectF.left - strokePadding;
                    strokeRectF.top = rectF.top - strokePadding;
                    strokeRectF.right = rectF.right + strokePadding;
                    strokeRectF.bottom = rectF.bottom + strokePadding;
                    Path rightStroke = new Path();
                    // Same corners as the hole, each radius enlarged by strokePadding.
                    rightStroke.addRoundRect(strokeRectF, setRadius(0, strokePadding + hollowRadius, hollowRadius + strokePadding, 0), Path.Direction.CW);
                    bitmapCanvas.drawPath(rightStroke, mStrokePaint);
                    break;
                case LEFT_RECTANGULAR://左边半圆
                    rectF.left = location[0];
                    rectF.top = location[1];
                    rectF.right = rectF.left + targetView.getWidth();
                    rectF.bottom = rectF.top + targetView.getHeight();
                    //绘制内曲线
                    Path leftRect = new Path();
                    // Mirror of the right case: only the top-left and bottom-left corners are
                    // rounded.
                    leftRect.addRoundRect(rectF, setRadius(hollowRadius, 0, 0, hollowRadius), Path.Direction.CW);
                    bitmapCanvas.drawPath(leftRect, mCirclePaint);
                    //绘制外边框
                    strokeRectF.left = rectF.left - strokePadding;
                    strokeRectF.top = rectF.top - strokePadding;
                    strokeRectF.right = rectF.right + strokePadding;
                    strokeRectF.bottom = rectF.bottom + strokePadding;
                    Path leftStroke = new Path();
                    leftStroke.addRoundRect(strokeRectF, setRadius(strokePadding + hollowRadius, 0, 0, hollowRadius + strokePadding), Path.Direction.CW);
                    bitmapCanvas.drawPath(leftStroke, mStrokePaint);
                    break;
                case TOP_RECTANGULAR://上边半圆
                    // Ignores the configured value and overwrites the contentPadding field with
                    // the inset that leaves a hole 44dp wide, centered on the target. If 44dp
                    // converts to 132px, a 200px wide target gives (200 - 132) / 2 = 34 per side.
                    // The new value stays in the field.
                    contentPadding = (targetView.getWidth() - DisplayUtil.dip2px(mContext, 44)) / 2;
                    // Both top corners get half the target's width as their radius.
                    hollowRadius = targetView.getWidth() / 2;
                    rectF.left = location[0] + contentPadding;
                    // The hole starts 5dp above the target, and the bottom adds that 5dp back, so
                    // the lower edge lines up with the target's bottom.
                    rectF.top = location[1] - DisplayUtil.dip2px(mContext, 5);
                    rectF.right = rectF.left + targetView.getWidth() - 2 * contentPadding;
                    rectF.bottom = rectF.top + targetView.getHeight() + DisplayUtil.dip2px(mContext, 5);
                    //绘制内曲线
                    Path topRect = new Path();
                    topRect.addRoundRect(rectF, setRadius(hollowRadius, hollowRadius, 0, 0), Path.Direction.CW);
                    bitmapCanvas.drawPath(topRect, mCirclePaint);
                    //绘制外边框
                    strokeRectF.left = rectF.left - strokePadding;
                    strokeRectF.top = rectF.top - strokePadding;
                    strokeRectF.right = rectF.right + strokePadding;
                    strokeRectF.bottom = rectF.bottom + strokePadding;
                    Path topStroke = new Path();
                    topStroke.addRoundRect(strokeRectF, setRadius(strokePadding + hollowRadius, strokePadding + hollowRadius, 0, 0), Path.Direction.CW);
                    bitmapCanvas.drawPath(topStroke, mStrokePaint);
                    break;
            }
        } else {
            //绘制圆形透明区域
            bitmapCanvas.drawCircle(center[0], center[1], radius, mCirclePaint);
        }
        canvas.drawBitmap(bitmap, 0, 0, bgPaint);
    }

    @Override
    public void onGlobalLayout() {
        if (isMeasured) {
            return;
        }
        if (targetView.getHeight() > 0 && targetView.getWidth() > 0) {
            isMeasured = true;
        } else {
            return;
        }
        //计算目标view中心点坐标
        if (center == null) {
            // A location given through the Builder takes precedence; otherwise window coordinates
            // are read here.
            if (location == null) {
                location = new int[2];
                targetView.getLocationInWindow(location);
            }
            center = new int[2];
            center[0] = location[0] + targetView.getWidth() / 2;
            center[1] = location[1] + targetView.getHeight() / 2;
        }
        //目标view的半径
        if (radius == 0) {
            radius = getTargetViewRadius();
        }
        //开始创建自定义引导view
        createGuideView();
    }

    /**
     * Builds the eight-value array Path.addRoundRect expects: an x and a y radius per corner, in
     * the order top-left, top-right, bottom-right, bottom-left, with both radii equal. Example:
     * setRadius(0, 40, 40, 0) gives {0, 0, 40, 40, 40, 40, 0, 0}.
     */
    public float[] setRadius(float leftTop, float topRight, float rightBottom, float bottomLeft) {
        float[] floats = new float[8];
        for (int i = 0; i < floats.length; i++) {
            floats[i] = 0;
        }
        floats[0] = leftTop;
        floats[1] = leftTop;

        floats[2] = topRight;
        floats[3] = topRight;

        floats[4] = rightBottom;
        floats[5] = rightBottom;

        floats[6] = bottomLeft;
        floats[7] = bottomLeft;
        return floats;
    }

    //自定义引导view的位置
    public enum Direction {
        /**
         * Only read when a custom guide view is set; a null direction places that view by fixed
         * offsets instead.
         */
        TOP, BOTTOM
    }

    //形状
    public enum MyShape {
        /**
         * A null shape draws an unoutlined circle, and only RECTANGULAR uses roundRadius.
         */
        CIRCULAR, RECTANGULAR, RIGHT_RECTANGULAR, LEFT_RECTANGULAR, TOP_RECTANGULAR
    }

    /**
     * Collects settings for one GuideView. Setters return the builder for chaining, and build
     * hands it to the constructor, which copies each field.
     */
    public static class Builder {
        private int offsetX;
        private int offsetY;
        //目标view
        private View targetView;
        //镂空的矩形，四个角的角度
        private int roundRadius;
        //自定义引导view所在位置
        private Direction direction;
        //镂空形状
        private MyShape myShape;
        //透明区域和内容的距离
        private int contentPadding;
        //透明区域和边框的距离
        private int strokePadding;
        //背景颜色 默认是 #FF000000
        private int backgroundColor = 0xFF000000;
        //自定义引导view
        private View customGuideView;
        //点击监听
        private OnGuideViewListener onclickListener;
        private Context mContext;
        /**
         * Optional target position, x then y, in the overlay's coordinates. When set, the target
         * is not located through getLocationInWindow.
         */
        private int[] location;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setBgColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setDirction(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setStrokePadding(int strokePadding) {
            this.strokePadding = strokePadding;
            return this;
        }

        public Builder setContentPadding(int contentPadding) {
            this.contentPadding = contentPadding;
            return this;
        }

        public Builder setShape(MyShape myShape) {
            this.myShape = myShape;
            return this;
        }

        /**
         * Pixels; how they are applied depends on whether a direction is set.
         */
        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setRoundRadius(int rundRadius) {
            this.roundRadius = rundRadius;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            customGuideView = view;
            return this;
        }

        public Builder setLocation(int[] location) {
            this.location = location;
            return this;
        }

        /**
         * Each call creates a new overlay with its own screen-sized bitmap.
         */
        public GuideView build() {
            return new GuideView(mContext, this);
        }

        public Builder setOnclickListener(OnGuideViewListener listener) {
            onclickListener = listener;
            return this;
        }

    }

    /**
     * Called on ACTION_DOWN when the press falls inside the target's bounds.
     */
    public interface OnGuideViewListener {
        void onClickGuideView();
    }

}
