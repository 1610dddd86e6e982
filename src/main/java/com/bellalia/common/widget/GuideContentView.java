/*
 * Draws a full-screen guide overlay with a rounded-rectangle hole cut over a target view, plus a
 * dashed border around the hole, and places an optional guide view above or below it. A Builder
 * collects the settings and the constructor copies them, sets up the paints and registers a
 * global-layout listener on the target. On the first layout pass where the target has a non-zero
 * size, onGlobalLayout records its window position and adds the guide view. After that, onDraw
 * paints the mask and hole, and onTouchEvent reports taps that land inside the target's bounds to
 * the listener.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bellalia.common.R;
import com.bellalia.common.utils.DisplayUtil;

//引导层布局：遮罩背景上镂空目标view，并在其旁边添加自定义引导view
public class GuideContentView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    //目标view
    private View targetView;
    //目标view的屏幕坐标
    private int[] location;
    //背景颜色
    private int backgroundColor;
    //屏幕的宽高
    private Point size = new Point();
    //镂空区域的画笔
    private Paint mCirclePaint;
    //白色的虚线边框
    private Paint mStrokePaint;
    //圆角矩形的角度
    private int rectangularRoundRadius;
    //镂空的形状
    private MyShape myShape;
    //引导view显示方向
    private Direction direction;
    //用于镂空的混合模式
    private PorterDuffXfermode porterDuffXfermode;
    //背景遮罩的画笔
    private Paint bgPaint;
    //表示自己定义的每镂空引导布局，Builder需要自己设置好方向，偏移量等
    private int offsetX, offsetY;
    /**
     * Guide view placed as a child next to the hole; when null, no child is ever added and only
     * the mask, hole and border are drawn.
     */
    private View customGuideView;
    //防止重复添加导航view
    private boolean isHaveAddGuideView;
    private Context mContext;
    /**
     * How far the dashed border sits outside the hole on every side; it is also added to the
     * border's corner radius.
     */
    private int strokePadding;
    //虚线和镂空区域的间距
    private int contentPadding;
    //目标view是否已完成测量
    private boolean isMeasured;

    /**
     * Log tag, taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();


    /**
     * Receives taps inside the target's bounds; may be null.
     */
    private OnGuideViewListener onGuideViewListener;


    /**
     * With a null target no listener is registered, so isMeasured stays false, onDraw returns
     * early and no guide view is added.
     */
    public GuideContentView(Context context, Builder builder) {
        super(context);
        this.mContext = context;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
        this.targetView = builder.targetView;
        this.customGuideView = builder.customGuideView;
        this.backgroundColor = builder.backgroundColor;
        this.rectangularRoundRadius = builder.roundRadius;
        this.direction = builder.direction;
        this.location = builder.location;
        this.myShape = builder.myShape;
        this.strokePadding = builder.strokePadding;
        this.contentPadding = builder.contentPadding;
        this.onGuideViewListener = builder.onclickListener;
        setBackgroundResource(R.color.transparent);
        // Together with onTouchEvent returning true, this makes the overlay take every touch
        // instead of letting it reach the views underneath.
        setClickable(true);
        // Screen size is read once here; the mask rectangle in onDraw is drawn at this size even
        // if the layout later changes.
        size.x = ScreenUtils.getScreenWidth();
        size.y = ScreenUtils.getScreenHeight();
        initPaint();
        if (targetView != null) {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

    }

    /**
     * Builds an eight-value array in which each radius fills two adjacent slots, r1 at 0 and 1
     * through r4 at 6 and 7.
     */
    public float[] setRadius(float r1, float r2, float r3, float r4) {
        float[] corners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        corners[0] = corners[1] = r1;
        corners[2] = corners[3] = r2;
        corners[4] = corners[5] = r3;
        corners[6] = corners[7] = r4;

        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v(TAG, "onDraw");
        //目标view尚未测量时不绘制
        if (!isMeasured) return;
        //目标view
        if (targetView == null) return;
        //绘制背景遮罩
        canvas.drawRect(0, 0, size.x, size.y, bgPaint);
        //绘制要镂空的圆角矩形
        RectF rectF = new RectF();
        // RECTANGULAR is the only shape, so this switch draws either the rectangle or nothing.
        switch (myShape) {
            case RECTANGULAR:
                // The hole is the target's bounds shrunk by contentPadding on each side, e.g.
                // location (100,200), size 300x80 and padding 10 give left 110, top 210, right
                // 390, bottom 270.
                rectF.left = location[0] + contentPadding;
                rectF.top = location[1] + contentPadding;
                rectF.right = rectF.left + targetView.getWidth() - contentPadding * 2;
                rectF.bottom = rectF.top + targetView.getHeight() - contentPadding * 2;
                // SRC_OUT with a fully transparent source leaves zero alpha wherever the rectangle
                // lands, which cuts the hole through the mask drawn just above.
                canvas.drawRoundRect(rectF, rectangularRoundRadius, rectangularRoundRadius, mCirclePaint);
                //绘制镂空区域外的白色虚线边框
                RectF circleFillet = new RectF();
                // Continuing the example with strokePadding 6, the border rectangle is 104,204 to
                // 396,276.
                circleFillet.left = rectF.left - strokePadding;
                circleFillet.top = rectF.top - strokePadding;
                circleFillet.right = rectF.right + strokePadding;
                circleFillet.bottom = rectF.bottom + strokePadding;
                // The radius grows by strokePadding so the border's corners stay concentric with
                // the hole's corners.
                canvas.drawRoundRect(circleFillet, rectangularRoundRadius + strokePadding, rectangularRoundRadius + strokePadding, mStrokePaint);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is checked, so the listener fires as soon as the finger lands,
                // not on release.
                if (isTouchPointInView(x, y)) {
                    if (onGuideViewListener != null) {
                        onGuideViewListener.onClickGuideView();
                    }
                }
                break;
        }
        // Every event is consumed, whether or not it hit the target.
        return true;
    }

    private boolean isTouchPointInView(int x, int y) {
        // Before the first measured layout, and with no location given to the Builder, location is
        // null and no tap counts as a hit.
        if (location == null) return false;
        int left = location[0];
        int top = location[1];
        // Bounds are the target's full measured size with inclusive edges, so they ignore
        // contentPadding and are larger than the drawn hole.
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setColor(backgroundColor);
        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.TRANSPARENT);
        // The SRC_OUT mode is what lets mCirclePaint erase the mask instead of painting over it.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        mCirclePaint.setXfermode(porterDuffXfermode);
        mCirclePaint.setAntiAlias(true);
        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(DisplayUtil.dip2px(mContext, 1));
        // Dashes and gaps are both 4dp long, starting with no phase offset.
        mStrokePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(mContext, 4),
                DisplayUtil.dip2px(mContext, 4)}, 0));
    }

    /**
     * 根据需求设置custom组件
     */
    private void addGuideView() {
        // This flag is set only after a guide view has been added, so a null customGuideView
        // leaves it false.
        if (isHaveAddGuideView) return;
        Log.v(TAG, "createGuideView");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (customGuideView != null) {
            if (direction != null) {
                int contentHeight = size.y;
                // y is the top edge of the dashed border and height is the bottom value used for
                // BOTTOM placement, e.g. location y 200, contentPadding 10, strokePadding 6 and
                // target height 80 give y 204 and height 270.
                int y = location[1] + contentPadding - strokePadding;
                int height = targetView.getHeight() + y - contentPadding * 2 + strokePadding;
                Log.i(TAG, "y==" + location[1] + "  contentPadding==" + contentPadding + "   strokePadding===" + strokePadding + "   bottom===" + height);
                switch (direction) {
                    case TOP:
                        // Gravity on this RelativeLayout positions a child that has no rules of
                        // its own, here pinning it to the bottom and centring it horizontally.
                        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        // When the overlay spans the screen height, the bottom margin puts the
                        // guide view's bottom edge offsetY pixels above y.
                        params.setMargins(0, 0, 0, contentHeight - y + offsetY);
                        break;
                    case BOTTOM:
                        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        // The top margin starts the guide view offsetY pixels below the computed
                        // bottom value.
                        params.setMargins(0, height + offsetY, 0, 0);
                        break;
                }
            } else {
                // This branch runs only when the direction was set to null, because the Builder
                // defaults to BOTTOM.
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Left and top margins shift the view by offsetX and offsetY from the top-left
                // corner, and the right and bottom margins are the negated offsets.
                params.setMargins(offsetX, offsetY, -offsetX, -offsetY);
            }
            addView(customGuideView, params);
            isHaveAddGuideView = true;
        }

    }

    @Override
    public void onGlobalLayout() {
        // The location is read only once, on the first layout pass where the target has a non-zero
        // size. It is never read again, and a location passed to the Builder is used as
        // given. The listener is removed only after the target has a non-zero width and height.
        if (isMeasured) return;
        if (targetView.getHeight() > 0 && targetView.getWidth() > 0) {
            isMeasured = true;
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            return;
        }
        if (location == null) {
            location = new int[2];
            // Window coordinates are stored and then used unchanged as this overlay's drawing and
            // hit-test coordinates.
            targetView.getLocationInWindow(location);
        }
        // This call has to come after location is set, because addGuideView reads location[1].
        addGuideView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener when the target never reached a non-zero size, since onGlobalLayout
        // would otherwise have removed it already.
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Defaults are an opaque black mask, BOTTOM direction and RECTANGULAR shape, with zero
     * offsets, radius and paddings.
     */
    public static class Builder {
        private int backgroundColor = Color.BLACK;
        private View targetView;
        private int offsetX, offsetY;
        private View customGuideView;
        private int roundRadius;
        private Direction direction = Direction.BOTTOM;
        private int[] location;
        private MyShape myShape = MyShape.RECTANGULAR;
        private Context mContext;
        private int strokePadding;
        private int contentPadding;
        private OnGuideViewListener onclickListener;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.backgroundColor = bgColor;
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

        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setRoundRadius(int radius) {
            this.roundRadius = radius;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            this.customGuideView = customGuideView;
            return this;
        }

        /**
         * A non-null array here is used as given and skips the window lookup; it must hold at
         * least x at index 0 and y at index 1.
         */
        public Builder setLocation(int[] location) {
            this.location = location;
            return this;
        }

        /**
         * The target must be set before build, because the constructor registers the layout
         * listener on it right away.
         */
        public GuideContentView build() {
            return new GuideContentView(mContext, this);
        }

        public Builder setOnclickListener(OnGuideViewListener onclickListener) {
            this.onclickListener = onclickListener;
            return this;
        }
    }

    public interface OnGuideViewListener {
        void onClickGuideView();
    }

    public enum MyShape {
        RECTANGULAR
    }

    public enum Direction {
        TOP, BOTTOM
    }
}
