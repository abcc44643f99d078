// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve (see charts/BarChart.java).
package com.github.mikephil.charting.components;

/** The chart's legend. */
public class Legend extends ComponentBase {
}
