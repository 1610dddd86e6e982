// Stand-in for com.github.mikephil.charting.components.IMarker (MPAndroidChart, not served here): what a chart shows at the highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Called before draw with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
