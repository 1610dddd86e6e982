package com.bellalia.healthplanlibrary.patient.weight;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that always measures tall enough for all of its wrapped lines, also when a list row
 * hands it a tighter height.
 */
public class MeasureTextView extends TextView {

	public MeasureTextView(Context context) {
		super(context);
	}

	public MeasureTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Layout layout = getLayout();
		if (layout != null) {
			int height = layout.getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
			if (height > getMeasuredHeight()) {
				setMeasuredDimension(getMeasuredWidth(), height);
			}
		}
	}
}
