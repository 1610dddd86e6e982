package com.bellalia.edc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The common side-scrolling list, which can also sit inside a vertical ScrollView: while a finger
 * is on the list, that ScrollView is kept from taking the drag over.
 */
public class HorizontalListView extends com.bellalia.common.media.view.HorizontalListView {

	private ScrollView mScrollView;

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The vertical ScrollView this list sits in, or null. */
	public void setScrollView(ScrollView scrollView) {
		this.mScrollView = scrollView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mScrollView != null) {
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				mScrollView.requestDisallowInterceptTouchEvent(true);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mScrollView.requestDisallowInterceptTouchEvent(false);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
