package com.bellalia.healthplanlibrary.patient.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that takes the full height of its rows, so it can sit inside a
 * ScrollView without scrolling on its own.
 */
public class MeasureExpandaleListView extends ExpandableListView {

	public MeasureExpandaleListView(Context context) {
		super(context);
	}

	public MeasureExpandaleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureExpandaleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
