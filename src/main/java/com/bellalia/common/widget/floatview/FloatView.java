/*
 * A draggable floating view that, when constructed, adds itself straight to the WindowManager as
 * its own window rather than to a view hierarchy. init reads the screen size, builds window params
 * with a type chosen by SDK level, places the view at four fifths of the width and height,
 * inflates float_view as its only child and attaches it. Touches on that child move the window
 * once a move passes a 3-pixel threshold, snap it to the nearer side on release, or call the
 * subclass's phoneOnclick for a tap. A configuration change re-reads the screen size and keeps a
 * right-snapped view at the right edge. The window stays until removeFloatView removes it; hide
 * and show only toggle visibility.
 */
package com.bellalia.common.widget.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bellalia.common.utils.DcLog;
import com.bellalia.dccommon.R;

public abstract class FloatView extends FrameLayout implements View.OnTouchListener {

    /**
     * Pixel distance either axis must exceed before a move counts as a drag.
     */
    private static final int DISTANT = 3;
    private Context mContext;
    private WindowManager mWindowManager;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Pointer position inside the view at ACTION_DOWN (getX/getY are view-relative). Subtracting
     * it from the raw screen position gives the window's top-left corner.
     */
    private float mTouchStartX;
    private float mTouchStartY;

    /** 是否移动了 */
    private boolean mDraging;

    public FloatView(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by every method here; each change reaches the screen only through updateViewLayout.
     */
    private WindowManager.LayoutParams mWmParams;

    /**
     * Always returns true so the child consumes the whole gesture and keeps receiving MOVE and UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DcLog.d("FloatView", "event--" + event.getAction());
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        DcLog.d("FloatView", "event.getRawX()--" + event.getRawX() + "--event.getRawY()--" + event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                DcLog.d("FloatView", "mTouchStartX---"+mTouchStartX+"--mTouchStartY--"+mTouchStartY);

                mWmParams.alpha = 1;
                mWindowManager.updateViewLayout(this, mWmParams);

                mDraging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap uses the current x against half the width: for a width of 1080, x = 600
                // is at least 540, so x becomes 1080 and mIsRight becomes true, while x = 300
                // becomes 0.
                if (mDraging) {
                    if (mWmParams.x >= mScreenWidth / 2) {
                        mWmParams.x = mScreenWidth;
                        mIsRight = true;
                    } else if (mWmParams.x < mScreenWidth / 2) {
                        mIsRight = false;
                        mWmParams.x = 0;
                    }
                    mWindowManager.updateViewLayout(this, mWmParams);
                    // Clearing the start point means a stray MOVE before the next DOWN compares
                    // against 0.
                    mTouchStartX = mTouchStartY = 0;
                } else {
                    // No move passed the threshold since DOWN, so the gesture counts as a tap.
                    phoneOnclick();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Because the window follows the finger, getX stays near mTouchStartX once
                // dragging starts, so each further update needs another step of more than 3
                // pixels.
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                DcLog.d("FloatView", "mMoveStartX---"+mMoveStartX+"--mMoveStartY--"+mMoveStartY);
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > DISTANT
                        || Math.abs(mTouchStartY - mMoveStartY) > DISTANT) {
                    // Once set, it stays true until the next DOWN, so the release snaps even if
                    // the last moves were small.
                    mDraging = true;
                    DcLog.d("FloatView", "移动");
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);

                    mWindowManager.updateViewLayout(this, mWmParams);
                    return true;
                }
                break;
        }

        return true;
    }

    private boolean mIsRight;
    public abstract void phoneOnclick();
    /**
     * Keeps x and y as they are, except that a right-snapped view moves to the new width. Both
     * orientation cases do the same thing, and an undefined orientation changes nothing but still
     * calls updateViewLayout.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        int mOrientation = newConfig.orientation;
        int mLeftMargin = mWmParams.x;
        int mTopMargin = mWmParams.y;
        switch (mOrientation) {
            case Configuration.ORIENTATION_PORTRAIT: {// 竖屏
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = mTopMargin;
                } else {
                    mWmParams.x = mLeftMargin;
                    mWmParams.y = mTopMargin;
                }
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: { // 横屏
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = mTopMargin;
                } else {
                    mWmParams.x = mLeftMargin;
                    mWmParams.y = mTopMargin;
                }
                break;
            }
        }
        mWindowManager.updateViewLayout(this, mWmParams);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        mWmParams = new WindowManager.LayoutParams();

        // TYPE_APPLICATION from Oreo on (a window of the host activity, which the app declares no
        // overlay permission for), TYPE_TOAST from KitKat, TYPE_PHONE before that. TYPE_PHONE needs
        // the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }else{
            mWmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWmParams.format = PixelFormat.RGBA_8888;
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Overwrites the metrics height with Display.getHeight, and only this value feeds the
        // initial y.
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        // Starts at four fifths of each dimension: on a 1080x1920 screen, x = 864 and y = 1536.
        mWmParams.x = mScreenWidth * 4 / 5;
        mWmParams.y = mScreenHeight * 4 / 5;
        mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        addView(createView(context));
        // Adding the window here means constructing a FloatView puts it on screen at once.
        mWindowManager.addView(this, mWmParams);
    }

    private View createView(final Context context) {
        LayoutInflater mInflate = LayoutInflater.from(context);
        // Inflated with a null root, so the layout root's layout_ attributes are not applied.
        View mView = mInflate.inflate(mContext.getResources().getLayout(R.layout.float_view), null);
        mView.setOnTouchListener(this);
        // Measured with no constraints, giving the view its natural size before it is attached.
        mView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return mView;
    }

    /**
     * A view not attached to the WindowManager makes removeView throw; the exception is printed
     * and swallowed, so a second call does not crash.
     */
    public void removeFloatView() {
        try {
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the view; the window stays attached until removeFloatView is called.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

}
