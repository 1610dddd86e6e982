/*
 * Keeps a RelativeLayout square, with its height taken from its measured width.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
	
	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SquareLayout(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize takes the spec's size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
		// super.onMeasure then measures the children and overwrites this size with the width on
		// both sides, so specs of 300 by 500 end as 300 by 300.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		int measuredWidth = getMeasuredWidth();
		int measuredHeight = getMeasuredHeight();

		// 高度与宽度相同，保持正方形
		int measuredDimension = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
		super.onMeasure(measuredDimension, measuredDimension);
	}
	

}
