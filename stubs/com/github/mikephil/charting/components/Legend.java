// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served here): the data-set labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
