/*
 * Lets each list row slide left to reveal actions laid out past its right edge, with at most one
 * row open at a time. onInterceptTouchEvent records the down point and the row under it and closes
 * any other open row; the first move past the touch slop then decides, once per gesture, whether
 * it is horizontal. A horizontal gesture is taken from ListView: it gets a cancel, the row is
 * scrolled by hand, and on release it snaps fully open or shut by the half-width rule. A vertical
 * gesture closes the open row and leaves scrolling to ListView.
 */
package com.bellalia.common.widget.swipeListview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows slide left by rightViewWidth to show the actions laid out past their
 * right edge. Swiping another row, or tapping, closes the open one.
 */
public class SwipeListView extends ListView {
    /**
     * Slide distance in pixels; the default is 60 dp, e.g. 120 px at density 2.
     */
    private int rightViewWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * True only once the gesture is judged horizontal and a row was under the finger at the down.
     */
    private boolean horizontal;
    /**
     * Set when the slop is first passed so the direction is judged once per gesture; reset on each
     * down.
     */
    private boolean decided;
    private View touchedItem;
    /**
     * The row currently slid open, or null.
     */
    private View openedItem;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rightViewWidth = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }

    /** Once the finger passes the touch slop, decides whether the gesture slides a row. */
    private boolean decideDirection(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Until the finger passes the slop on either axis nothing is decided and false is
        // returned.
        if (dx > touchSlop || dy > touchSlop) {
            decided = true;
            // dx must strictly exceed dy, so equal movement counts as vertical; with no row under
            // the finger the gesture is never horizontal.
            horizontal = dx > dy && touchedItem != null;
            if (!horizontal) {
                hiddenRight();
            }
        }
        return horizontal;
    }

    /** Slides the open row back. */
    public void hiddenRight() {
        if (openedItem != null) {
            openedItem.scrollTo(0, 0);
            openedItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            decided = false;
            horizontal = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition gives an adapter position, while getChildAt takes an index among the
            // rows on screen, hence the subtraction.
            touchedItem = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            // Touching the open row leaves it open so it can be dragged shut; touching any other
            // row or empty space closes it.
            if (openedItem != null && openedItem != touchedItem) {
                hiddenRight();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !decided) {
            if (decideDirection(ev)) {
                // Returning true takes the rest of the gesture from the row's children, so later
                // moves arrive in onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The direction can also be decided here when no child was intercepted; the synthetic
        // cancel ends ListView's own press and scroll handling so it does not move alongside the
        // row.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && !decided && decideDirection(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (horizontal && touchedItem != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // An open row is dragged from its fully open position, so a rightward finger
                    // movement closes it.
                    int start = touchedItem == openedItem ? rightViewWidth : 0;
                    // Example: width 120, row open, finger moved 50 px right: 120 + (-50) gives a
                    // scroll of 70.
                    int x = (int) (start + downX - ev.getX());
                    // Clamped to 0..rightViewWidth so the row can neither slide right nor past its
                    // actions.
                    touchedItem.scrollTo(Math.max(0, Math.min(rightViewWidth, x)), 0);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // More than half revealed snaps open: with width 120, a scroll of 61 opens and
                    // 60 closes.
                    if (touchedItem.getScrollX() > rightViewWidth / 2) {
                        touchedItem.scrollTo(rightViewWidth, 0);
                        openedItem = touchedItem;
                    } else {
                        touchedItem.scrollTo(0, 0);
                        // openedItem is cleared only if this row was the one open, so closing an
                        // unopened row leaves another open row tracked.
                        if (openedItem == touchedItem) {
                            openedItem = null;
                        }
                    }
                    // Later events of this gesture go to ListView; decided stays true, so the
                    // direction is not judged again before the next down.
                    horizontal = false;
                    return true;
                }
                default:
                    // Other actions during a row slide are consumed and not passed to ListView.
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
