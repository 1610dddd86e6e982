/*
 * Arranges the views an adapter makes into wrapped rows, like words in a paragraph, with a 5dp gap
 * between tags and between rows. setAdapter registers an observer. Every change or invalidation
 * then removes all children and makes fresh views through getView with a null convertView, so
 * views are not reused. onMeasure and onLayout walk the visible children with the same wrapping
 * rule, so the rows that are measured are the rows that get placed, and GONE children take no
 * space. Each tag's click listener captures its adapter position and reports it to whatever
 * TagItemClickListener is set when the tap happens.
 */
package com.bellalia.healthplanlibrary.doctor.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays the adapter's tag views out left to right, starting a new line when a tag no longer fits.
 * A tap on a tag reports its position to the TagItemClickListener. The layout is rebuilt when the
 * adapter's data changes.
 */
public class TagCloudLayout extends ViewGroup {

	public interface TagItemClickListener {
		void itemClick(int position);
	}

	private BaseAdapter mAdapter;
	private TagItemClickListener mListener;
	private DataChangeObserver mObserver;
	private int mLineSpacing;
	private int mTagSpacing;

	public TagCloudLayout(Context context) {
		this(context, null);
	}

	public TagCloudLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagCloudLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		// 5dp converted to pixels and truncated. At density 3 both gaps are 15px.
		mLineSpacing = (int) (5 * density);
		mTagSpacing = (int) (5 * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit there is no wrapping, and every tag sits on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
		int available = maxWidth - getPaddingLeft() - getPaddingRight();

		int x = 0;
		int lineHeight = 0;
		int totalHeight = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = child.getLayoutParams();
			// The child is allowed at most the row's inner width, so one tag wider than a row is
			// clamped to it. Math.max keeps the spec at zero when the padding is larger than the
			// width.
			int childWidthSpec = getChildMeasureSpec(
					MeasureSpec.makeMeasureSpec(Math.max(available, 0), MeasureSpec.AT_MOST), 0, lp.width);
			int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
					lp.height);
			child.measure(childWidthSpec, childHeightSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 test keeps a tag that overflows on its own at the start of the current
			// row, instead of leaving an empty row above it.
			if (x > 0 && x + w > available) {
				totalHeight += lineHeight + mLineSpacing;
				x = 0;
				lineHeight = 0;
			}
			// x includes the gap after the tag, and widest takes it back off. For tags of 100px
			// and 60px with 15px gaps, x reaches 190 and widest is 175.
			x += w + mTagSpacing;
			lineHeight = Math.max(lineHeight, h);
			widest = Math.max(widest, x - mTagSpacing);
		}
		// Adds the last row without a trailing gap. With no visible children the content height
		// stays 0.
		totalHeight += lineHeight;
		// An exact width is used as given. Otherwise the width is the widest row plus padding,
		// capped at the limit.
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: Math.min(widest + getPaddingLeft() + getPaddingRight(), maxWidth);
		setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rows match the ones onMeasure counted only while this width equals the width that was
		// measured. It does when the width spec was EXACTLY or the measured width is kept.
		int available = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > available) {
				y += lineHeight + mLineSpacing;
				x = 0;
				lineHeight = 0;
			}
			// x counts from the left padding, and y already includes the top padding.
			child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
			x += w + mTagSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	private void bindViews() {
		// Children are cleared before the null check, so setting a null adapter empties the
		// layout.
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			// Each tag is a new view from the adapter, with this layout passed as parent for its
			// layout params.
			View view = mAdapter.getView(i, null, this);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.itemClick(position);
					}
				}
			});
			addView(view);
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		// Detaches the observer from the previous adapter so that its changes no longer rebuild
		// this layout.
		if (mAdapter != null && mObserver != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mObserver = new DataChangeObserver();
			mAdapter.registerDataSetObserver(mObserver);
		}
		bindViews();
	}

	public BaseAdapter getAdapter() {
		return mAdapter;
	}

	public void setItemClickListener(TagItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * Change and invalidation are handled the same way, by a full rebuild of the children.
	 */
	private class DataChangeObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			bindViews();
		}

		@Override
		public void onInvalidated() {
			bindViews();
		}
	}
}
