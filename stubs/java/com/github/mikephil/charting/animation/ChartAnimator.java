// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve (see charts/BarChart.java).
package com.github.mikephil.charting.animation;

/** How far the chart's appearing animation has gone on each axis (0 to 1); here it is always done. */
public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
