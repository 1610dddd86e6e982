/*
 * Chart marker that writes the highlighted entry's y value, as a whole number, into its text view.
 */
package com.bellalia.healthplanlibrary.doctor.widget;

import android.content.Context;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker shown over a tapped point of a score curve: the point's value (score).
 */
public class MyMarkerView extends MarkerView {

	private TextView tvContent;

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// A missing text view or entry leaves the old text in place, but the base marker is still
		// refreshed.
		if (tvContent != null && e != null) {
			// The cast truncates toward zero, so 87.9 shows as "87" and -2.5 as "-2".
			tvContent.setText(String.valueOf((int) e.getY()));
		}
		super.refreshContent(e, highlight);
	}
}
