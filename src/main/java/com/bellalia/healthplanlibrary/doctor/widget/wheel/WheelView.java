/*
 * Draws a vertical picker. The rows around currentItem are built into an offscreen LinearLayout
 * that is never attached to the view tree. That layout is drawn through a canvas shifted by
 * scrollingOffset, with divider lines around the middle row and fading gradients at the top and
 * bottom. Finger drags, flings and animated moves all end up in doScroll. doScroll adds pixels to
 * scrollingOffset and turns whole rows into changes of currentItem. scrollRunnable steps the
 * Scroller by posting itself until it is done, and justify then animates any leftover offset back
 * to zero. itemsDirty means the row layout must be rebuilt at the next draw. Listeners hear of
 * item changes, the start and end of scrolling, and taps on rows away from the centre.
 */
package com.bellalia.healthplanlibrary.doctor.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker wheel. Rows come from a WheelViewAdapter; the row in the middle is the current
 * item. Dragging scrolls the rows, a fling keeps them turning, and on release the wheel settles
 * on the nearest row. A cyclic wheel wraps from the last row to the first.
 */
public class WheelView extends View {

	private static final int DEF_VISIBLE_ITEMS = 5;
	private static final int DEF_ITEM_HEIGHT_DP = 40;
	private static final int SCROLL_DURATION = 400;
	private static final int MIN_DELTA_FOR_SCROLLING = 1;
	/**
	 * White at falling opacity, so the shadow fades from near opaque at the edge to clear towards
	 * the centre.
	 */
	private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};

	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private int itemHeight = 0;
	private boolean isCyclic = false;

	private WheelViewAdapter viewAdapter;
	private LinearLayout itemsLayout;
	/**
	 * Index of the first row in itemsLayout. It is currentItem minus half and can be negative.
	 */
	private int firstItem;
	private boolean itemsDirty = true;

	/**
	 * Pixels the rows are moved from the centred position. Positive values move them down.
	 */
	private int scrollingOffset;
	/**
	 * True from startScrolling to finishScrolling. On ACTION_UP it also tells a drag apart from a
	 * tap.
	 */
	private boolean isScrollingPerformed;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Last Scroller Y seen by scrollRunnable. It is reset to 0 before every new scroll, because
	 * each Scroller run starts at 0.
	 */
	private int lastScrollY;
	private float lastTouchedY;

	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	private Paint linePaint;

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

	/**
	 * A data change keeps the current offset. Invalidation also resets the offset and asks for a
	 * new measure.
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

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	public WheelView(Context context) {
		super(context);
		initData(context);
	}

	private void initData(Context context) {
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(0xFFDDDDDD);
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		itemsDirty = true;
		// Height depends on the number of visible rows, so a new measure is requested as well as a
		// rebuild.
		requestLayout();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			// Unregistered first so that the previous adapter no longer redraws this wheel.
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			this.viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel(true);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		// Iterates a copy, so a listener may remove itself during its callback.
		for (OnWheelChangedListener listener : new LinkedList<OnWheelChangedListener>(changingListeners)) {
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

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/**
	 * Makes index the current item (wrapped on a cyclic wheel, ignored out of range otherwise).
	 * Animated: the wheel scrolls there.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		// With no rows there is nothing to select, and the call is ignored.
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (isCyclic) {
				// Wraps the index into range. With 10 rows, -3 becomes 7 and 12 becomes 2.
				while (index < 0) {
					index += count;
				}
				index %= count;
			} else {
				return;
			}
		}
		if (index == currentItem) {
			return;
		}
		// Before the first measure itemHeight is 0 and no distance can be scrolled, so the item is
		// set directly.
		if (animated && itemHeight > 0) {
			int itemsToScroll = index - currentItem;
			if (isCyclic) {
				// On a cyclic wheel the shorter way round is used. With 10 rows, from 1 to 8 the
				// direct move is +7 and the wrap is 10+1-8=3, so the wheel scrolls -3: 1, 0, 9, 8.
				int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
				if (scroll < Math.abs(itemsToScroll)) {
					itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
				}
			}
			scroll(itemsToScroll, SCROLL_DURATION);
		} else {
			// A jump drops any partial offset and marks the rows for a rebuild around the new
			// item.
			scrollingOffset = 0;
			int old = currentItem;
			currentItem = index;
			itemsDirty = true;
			notifyChangingListeners(old, currentItem);
			invalidate();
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

	/**
	 * Rebuilds the rows on the next draw; clearCaches also re-measures.
	 */
	public void invalidateWheel(boolean clearCaches) {
		itemsDirty = true;
		if (clearCaches) {
			scrollingOffset = 0;
			requestLayout();
		}
		invalidate();
	}

	private int defaultItemHeight() {
		return (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
	}

	/**
	 * Off the ends of a non-cyclic wheel the adapter's empty row fills the gap. A cyclic wheel
	 * wraps the index instead.
	 */
	private View getItemView(int index) {
		int count = getItemsCount();
		if (viewAdapter == null || count == 0) {
			return null;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return viewAdapter.getEmptyItem(null, itemsLayout);
			}
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		return viewAdapter.getItem(index, null, itemsLayout);
	}

	/**
	 * Builds the rows from visibleItems/2+1 above to visibleItems/2+1 below the current item.
	 */
	private void buildItems(int width) {
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		itemsLayout.removeAllViews();
		// With 5 visible rows half is 3, so 7 rows are built, from current-3 to current+3. The
		// extra row at each end covers rows that are partly scrolled into view.
		int half = visibleItems / 2 + 1;
		firstItem = currentItem - half;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			View view = getItemView(i);
			if (view == null) {
				// A blank View stands in for a null row, so the row count stays 2*half+1. onDraw's
				// offset relies on that count.
				view = new View(getContext());
			}
			// A view that already has a parent cannot be added, so it is detached from its old
			// layout first.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
		itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int measured = 0;
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			measured = Math.max(measured, itemsLayout.getChildAt(i).getMeasuredHeight());
		}
		// The tallest row sets the height of every row. If every row measured 0, 40dp is used.
		itemHeight = measured > 0 ? measured : defaultItemHeight();
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			View child = itemsLayout.getChildAt(i);
			child.getLayoutParams().height = itemHeight;
		}
		// Measured again so the forced heights take effect.
		itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The layout is never attached, so it must be laid out by hand before draw can place its
		// rows.
		itemsLayout.layout(0, 0, Math.max(width, 0), itemsLayout.getMeasuredHeight());
		itemsDirty = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// With no width limit the wheel is three default rows wide, which is 120dp.
		int width = widthMode == MeasureSpec.UNSPECIFIED ? defaultItemHeight() * 3 : widthSize;
		// Rows are built during measure so that itemHeight is known for the height computed below.
		buildItems(width);

		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// For example, 5 rows of 120px with no padding give 600px.
			height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Row views were laid out for the old width, so they are rebuilt at the next draw.
		itemsDirty = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getItemsCount() > 0) {
			if (itemsDirty || itemsLayout == null) {
				buildItems(getWidth());
			}
			canvas.save();
			// Shift that centres the current row. With 3 rows above it, 120px rows and a 600px
			// view, top is 360+(120-600)/2=120, so the current row's top lands at 360-120=240,
			// centred.
			int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
			canvas.translate(0, -top + scrollingOffset);
			itemsLayout.draw(canvas);
			canvas.restore();
		}
		// Lines and shadows are drawn even when the adapter has no rows.
		drawCenterLines(canvas);
		drawShadows(canvas);
	}

	private void drawCenterLines(Canvas canvas) {
		if (itemHeight <= 0) {
			return;
		}
		int center = getHeight() / 2;
		int offset = itemHeight / 2;
		canvas.drawLine(0, center - offset, getWidth(), center - offset, linePaint);
		canvas.drawLine(0, center + offset, getWidth(), center + offset, linePaint);
	}

	private void drawShadows(Canvas canvas) {
		if (topShadow == null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
		}
		// Each shadow covers one and a half rows from its edge.
		int height = (int) (1.5 * itemHeight);
		topShadow.setBounds(0, 0, getWidth(), height);
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are still consumed while disabled or without an adapter, so they do not pass to
		// views behind.
		if (!isEnabled() || getViewAdapter() == null) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchedY = event.getY();
				// A new touch stops any fling or animation in progress, and keeps scrolling
				// parents from taking over the drag.
				scroller.forceFinished(true);
				removeCallbacks(scrollRunnable);
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Truncated to whole pixels. lastTouchedY moves only when at least one pixel was
				// applied, so smaller moves add up.
				int distance = (int) (event.getY() - lastTouchedY);
				if (distance != 0) {
					startScrolling();
					doScroll(distance);
					lastTouchedY = event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!isScrollingPerformed) {
					// A tap picks a row by rounding its distance from the centre to the nearest
					// row. With 120px rows in a 600px view, a tap at y=480 gives (180+60)/120=2
					// rows down. A tap at y=330 gives 90/120=0, so nothing is reported.
					int distanceFromCenter = (int) event.getY() - getHeight() / 2;
					if (distanceFromCenter > 0) {
						distanceFromCenter += itemHeight / 2;
					} else {
						distanceFromCenter -= itemHeight / 2;
					}
					int items = itemHeight > 0 ? distanceFromCenter / itemHeight : 0;
					if (items != 0 && isValidItemIndex(currentItem + items)) {
						int count = viewAdapter.getItemsCount();
						// Double modulo maps a wrapped index on a cyclic wheel into 0..count-1.
						// For example, -1 with 10 rows gives 9.
						notifyClickListenersAboutClick(((currentItem + items) % count + count) % count);
					}
				}
				break;
			default:
				break;
		}
		// When the detector handles the UP as a fling, scrollRunnable justifies at its end.
		// Otherwise the wheel snaps now.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	private boolean isValidItemIndex(int index) {
		return viewAdapter != null && viewAdapter.getItemsCount() > 0
				&& (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
	}

	protected void notifyClickListenersAboutClick(int item) {
		for (OnWheelClickedListener listener : clickingListeners) {
			listener.onItemClicked(this, item);
		}
	}

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Velocity is negated so that a downward fling lowers currY. scrollRunnable turns that
			// into positive deltas, which move the rows down as a drag would. The bounds are
			// effectively unlimited.
			lastScrollY = 0;
			int maxY = 0x7FFFFFFF;
			int minY = -maxY;
			scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
			startScrolling();
			post(scrollRunnable);
			return true;
		}
	};

	private final Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			// Each frame applies only the change since the previous frame, taken from lastScrollY.
			boolean more = scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			int delta = lastScrollY - currY;
			lastScrollY = currY;
			if (delta != 0) {
				doScroll(delta);
			}
			// Treats the run as done once within a pixel of its end, so the last fraction is not
			// waited for.
			if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
				scroller.forceFinished(true);
				more = false;
			}
			if (more) {
				post(this);
			} else if (scrollingOffset != 0) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	private void startScrolling() {
		// Fires the start callback only once per gesture, however many moves and frames call this
		// method.
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : new LinkedList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/**
	 * Scrolls back to the nearest row.
	 */
	private void justify() {
		// The Scroller runs from 0 to scrollingOffset. The runnable applies the negative of each
		// step, which brings the offset back to about zero. An offset of 1px or less is simply
		// cleared.
		if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING && itemHeight > 0) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, scrollingOffset, SCROLL_DURATION);
			post(scrollRunnable);
		} else {
			scrollingOffset = 0;
			finishScrolling();
		}
	}

	/**
	 * Moves the rows by delta pixels, changing the current item each time a full row passes.
	 */
	private void doScroll(int delta) {
		// Until rows have been measured, a delta cannot be turned into rows and is dropped.
		if (itemHeight <= 0) {
			return;
		}
		scrollingOffset += delta;
		// Whole rows passed, with the remainder in fixPos. With 120px rows, an offset of 250 gives
		// 2 rows and 10px left. An offset of 190 gives 1 row and 70px, which is over half a row,
		// so one more row is taken and the offset becomes 190-240=-50.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemCount = getItemsCount();
		int fixPos = scrollingOffset % itemHeight;
		if (Math.abs(fixPos) <= itemHeight / 2) {
			fixPos = 0;
		}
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
			// A non-cyclic wheel stops at its first or last row, and the excess stays in the
			// offset. From item 1 with offset 300, the count becomes 1 and the offset becomes 180;
			// justify later pulls it back.
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= itemCount) {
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
			itemsDirty = true;
			notifyChangingListeners(old, currentItem);
		}
		// Keeps only the pixels not used up by row changes.
		scrollingOffset = offset - count * itemHeight;
		if (scrollingOffset > getHeight() && getHeight() > 0) {
			// A positive offset beyond the view's height is folded to between one and two heights.
			// For example, in a 600px view 1300 becomes 700.
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
		invalidate();
	}

	/**
	 * Scrolls by itemsToScroll rows over time milliseconds.
	 */
	public void scroll(int itemsToScroll, int time) {
		// Subtracts the current offset so the move lands exactly on a row boundary. Two rows of
		// 120px with a 30px offset gives a distance of 210.
		int distance = itemsToScroll * itemHeight - scrollingOffset;
		scroller.forceFinished(true);
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, time);
		startScrolling();
		post(scrollRunnable);
	}
}
