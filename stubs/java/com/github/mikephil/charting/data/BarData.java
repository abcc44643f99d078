// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve (see charts/BarChart.java).
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets of a bar chart and the width of each bar, in x-axis units. */
public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public BarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Recomputed from the sets on each call; MPAndroidChart caches these bounds and refreshes them
     * only in calcMinMax or notifyDataChanged.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) min = Math.min(min, set.getYMin());
        return mDataSets.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) max = Math.max(max, set.getYMax());
        return mDataSets.isEmpty() ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) min = Math.min(min, set.getXMin());
        return mDataSets.isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) max = Math.max(max, set.getXMax());
        return mDataSets.isEmpty() ? 0f : max;
    }
}
