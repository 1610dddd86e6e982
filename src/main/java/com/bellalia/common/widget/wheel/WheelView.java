/*
 * Draws a vertical picker by building a column of adapter rows around currentItem in an off-screen
 * LinearLayout and painting it shifted by scrollingOffset, with two lines bracketing the centre
 * row. Touches go to a GestureDetector: drags call doScroll directly, while flings and taps start
 * the Scroller, and scrollRunnable feeds its steps into doScroll once per animation frame.
 * doScroll turns accumulated pixels into whole-row moves of currentItem, notifying changing
 * listeners, and keeps the leftover; when motion stops with a leftover, justify animates it back
 * to zero. Adapter data changes arrive through dataObserver.
 */
package com.bellalia.common.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bellalia.common.widget.wheel.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems rows of its adapter with the current one in the
 * middle between two lines. Drag or fling to turn it; it always comes to rest on a row. Changes
 * of the current row go to the changing listeners.
 */
public class WheelView extends View {
    /**
     * Number of rows shown; also fixes the view height when the height is not given exactly.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Duration in milliseconds of tap scrolls, animated selection changes and justify runs.
     */
    private static final int SCROLL_DURATION = 400;
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight = 0;
    private boolean isCyclic = false;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first row built by buildItems, which may be negative or past the end.
     */
    private int firstItem;

    /**
     * Pixel shift of the rows from rest, positive meaning content moved down; doScroll folds each
     * completed row into currentItem, so this holds only the remainder.
     */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    /**
     * Last scroller Y seen by scrollRunnable; deltas are taken against it, so it is zeroed before
     * every new scroller run.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * onChanged keeps the cached rows and offset, while onInvalidated also drops them.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Scroller Y grows as the wheel turns towards later rows, so the difference is flipped
            // to doScroll's down-positive sign: last 0, current 30 gives doScroll(-30).
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Within a pixel of the target counts as done, ending the run even if the scroller
            // would go on.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
                more = false;
            }
            // While moving it reposts itself; once stopped, a leftover offset starts a justify
            // run, and only a zero offset ends scrolling and tells listeners.
            if (more) {
                postOnAnimation(this);
            } else if (scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger landing mid-animation stops it and takes over; isScrollingPerformed
                // stays set, so listeners get no second start.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    removeCallbacks(scrollRunnable);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // GestureDetector reports distanceY as previous minus current Y, so it is negated
                // into doScroll's down-positive pixels.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Integer.MAX_VALUE bounds leave the fling unlimited; landing on a row is left to
                // justify.
                int maxY = 0x7FFFFFFF;
                scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -maxY, maxY);
                startScrolling();
                postOnAnimation(scrollRunnable);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!isScrollingPerformed && itemHeight > 0) {
                    // Distance from the centre is pushed half a row away from zero so integer
                    // division rounds to the nearest row: with itemHeight 80, a tap 100 px below
                    // centre gives 140 / 80 = 1 row.
                    int distance = (int) e.getY() - getHeight() / 2;
                    if (distance > 0) {
                        distance += itemHeight / 2;
                    } else {
                        distance -= itemHeight / 2;
                    }
                    // Taps on the centre row give 0 and are ignored, as are taps beyond the ends
                    // of a non-cyclic wheel.
                    int items = distance / itemHeight;
                    if (items != 0 && isValidItemIndex(currentItem + items)) {
                        int count = viewAdapter.getItemsCount();
                        // The double modulo wraps cyclic indexes: current 0, items -1, 90 rows
                        // gives 89.
                        notifyClickListenersAboutClick(((currentItem + items) % count + count) % count);
                        // Positive counts turn the wheel towards later rows, negative ones towards
                        // earlier rows.
                        scroll(items, SCROLL_DURATION);
                    }
                }
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(LINE_COLOR);
        // Line width is one dp but at least one pixel.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Layout is requested because the natural height depends on visibleItems.
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            // The old adapter is detached first so its later changes no longer redraw this wheel.
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // true drops the cached rows and offset, and a non-cyclic currentItem past the new
        // adapter's end is pulled back.
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // A copy is iterated so a listener may add or remove listeners during the callback.
        for (OnWheelChangedListener listener : new LinkedList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current row; out-of-range indexes are ignored (wrapped when cyclic).
     */
    public void setCurrentItem(int index, boolean animated) {
        // With no adapter or no rows the call is ignored.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                // Cyclic indexes wrap: with 90 rows, -1 becomes 89 and 95 becomes 5.
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                int itemsToScroll = index - currentItem;
                if (isCyclic) {
                    // A cyclic wheel may go the short way round: with 90 rows, current 2 and
                    // target 88, direct is +86 but round is 90 + 2 - 88 = 4, so it scrolls -4
                    // rows.
                    int scroll = itemCount + Math.min(index, currentItem) - Math.max(index, currentItem);
                    if (scroll < Math.abs(itemsToScroll)) {
                        itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                    }
                }
                scroll(itemsToScroll, SCROLL_DURATION);
            } else {
                // An unanimated jump drops any partial drag so the new row sits exactly on the
                // centre.
                scrollingOffset = 0;
                int old = currentItem;
                currentItem = index;
                notifyChangingListeners(old, currentItem);
                invalidate();
            }
        }
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemsLayout = null;
            scrollingOffset = 0;
        }
        // A non-cyclic current row past the end is moved to the last row, or to 0 when the adapter
        // is empty.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount() && !isCyclic) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    private boolean isValidItemIndex(int index) {
        // A cyclic wheel accepts any index as long as it has at least one row.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || (index >= 0 && index < viewAdapter.getItemsCount()));
    }

    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        if (!isValidItemIndex(index)) {
            // Rows past either end of a non-cyclic wheel come from getEmptyItem; if that gives
            // null, buildItems puts a plain View in their place.
            return viewAdapter.getEmptyItem(null, itemsLayout);
        }
        // Cyclic indexes are wrapped into 0..count-1 before asking the adapter.
        while (index < 0) {
            index = count + index;
        }
        index %= count;
        return viewAdapter.getItem(index, null, itemsLayout);
    }

    /**
     * Rebuilds the rows around the current item (one extra above and below for scrolling).
     */
    private void buildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        // One spare row above and below covers partly scrolled rows: with 5 visible, half is 3 and
        // rows current-3 to current+3, seven in all, are built.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = getItemView(i);
            if (view == null) {
                view = new View(getContext());
            }
            // addView throws if the view already has a parent, so any reused view is detached
            // first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int measureItemHeight() {
        // The first positive row height found is kept for the life of the view, even across
        // adapters.
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildCount() > 0) {
            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                int h = itemsLayout.getChildAt(i).getMeasuredHeight();
                if (h > 0) {
                    itemHeight = h;
                    return itemHeight;
                }
            }
        }
        // The 40 dp fallback is not stored, so a later measurement can still replace it.
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    private void layoutItems(int width) {
        buildItems();
        // This first pass yields each row's natural height, from which the shared row height is
        // taken.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = measureItemHeight();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            child.getLayoutParams().height = h;
        }
        // Measured again after every row is forced to the shared height so rows stack at an even
        // pitch, which the row arithmetic in onDraw and doScroll relies on.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified width falls back to 100 dp.
        int width = widthMode == MeasureSpec.UNSPECIFIED ? (int) (100 * getResources().getDisplayMetrics().density) : widthSize;
        layoutItems(width);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Natural height is rows times row height plus padding: 80 px rows, 5 visible and no
            // padding give 400.
            height = measureItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Rows are rebuilt on every draw, so the adapter creates its row views again each frame.
        layoutItems(getWidth());
        int h = measureItemHeight();
        // Top of the centre slot: a 400 px view with 80 px rows gives 160.
        int centerTop = (getHeight() - h) / 2;
        // Row (currentItem - firstItem) sits on the centre, moved by the drag offset.
        int top = centerTop - (currentItem - firstItem) * h + scrollingOffset;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Shifts the column so the current row lands on the centre slot, moved by the drag offset.
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
        // The two lines mark the top and bottom of the centre slot, independent of the offset.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once the finger moves, parents stop intercepting, so a vertical drag stays with the
            // wheel even inside a scrolling container.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // On release with no scroller running, a leftover offset is snapped to the nearest row;
        // after a fling the runnable does this when the fling ends.
        if (!handled && event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        } else if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished() && scrollingOffset != 0) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            isScrollingPerformed = false;
        }
        invalidate();
    }

    /**
     * Moves the wheel by delta pixels (down is positive), changing the current item as whole
     * rows pass the centre.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int h = measureItemHeight();
        // Whole rows passed, truncated toward zero: with 80 px rows, offset -130 gives count -1,
        // pos current + 1 and remainder -50.
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % h;
        // Up to half a row of remainder keeps the selection; beyond that the next row is taken and
        // the offset swings past zero, so -130 becomes pos current + 2, count -2, and offset -130
        // + 160 = 30.
        if (Math.abs(fixPos) <= h / 2) {
            fixPos = 0;
        }
        // Cyclic wheels wrap pos into range instead of stopping at an end.
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // At the ends pos is clamped and count is reset to the rows actually moved, so the
            // subtraction below removes only those pixels.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                // Rows from the current item to the last one, negative when moving towards later
                // rows.
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        // Pixels of the rows folded into currentItem are removed, leaving the remainder shown.
        scrollingOffset = offset - count * h;
        if (!isCyclic) {
            // No overscroll beyond the first or last row.
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            } else if (currentItem == itemCount - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        // An offset taller than the view is brought back to between one and two heights: height
        // 400 and offset 900 give 100 + 400 = 500.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
        invalidate();
    }

    /** Animates the wheel onto the nearest row. */
    private void justify() {
        // A zero offset ends scrolling at once and tells listeners.
        if (Math.abs(scrollingOffset) > 0) {
            lastScrollY = 0;
            scroller.forceFinished(true);
            // The scroll distance equals the offset and scrollRunnable negates each step, so the
            // offset is driven back to zero: 30 becomes 30 px of movement up.
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLL_DURATION);
            startScrolling();
            postOnAnimation(scrollRunnable);
        } else {
            finishScrolling();
        }
    }

    /** Animates the wheel by itemsToScroll rows. */
    public void scroll(int itemsToScroll, int time) {
        // Rows times row height less the current offset: with 80 px rows and no offset, one row is
        // 80 px; any remainder at the end is snapped by justify.
        int distance = itemsToScroll * measureItemHeight() - scrollingOffset;
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time);
        startScrolling();
        postOnAnimation(scrollRunnable);
    }

}
