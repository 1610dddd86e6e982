// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served here): which value is highlighted.
package com.github.mikephil.charting.highlight;

/**
 * Holds no y value, unlike the library's Highlight.
 */
public class Highlight {
    private final float x;
    private final int dataSetIndex;
    private final int stackIndex;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
