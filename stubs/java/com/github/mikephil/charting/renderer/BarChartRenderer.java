// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve (see charts/BarChart.java).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar from zero to its value, centred on its x and as wide as the data's bar width. */
public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        mRenderPaint.setColor(dataSet.getColor());
        for (BarEntry e : dataSet.getValues()) {
            // Every set goes through the left axis's transformer; MPAndroidChart uses the set's
            // own axis and draws through a bar buffer.
            prepareBarHighlight(e.getX(), e.getY() * mAnimator.getPhaseY(), mChart.getBarData().getBarWidth() / 2f);
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    /** Puts into mBarRect the pixel rectangle of a bar at x reaching y, barWidthHalf wide on each side. */
    protected void prepareBarHighlight(float x, float y, float barWidthHalf) {
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float[] pts = {x - barWidthHalf, Math.max(y, 0f), x + barWidthHalf, Math.min(y, 0f)};
        trans.pointValuesToPixel(pts);
        mBarRect.set(pts[0], pts[1], pts[2], pts[3]);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            BarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                // Every entry at the highlighted x is drawn, whatever its y; MPAndroidChart looks
                // up one entry with getEntryForXValue.
                if (e.getX() == high.getX()) {
                    mHighlightPaint.setColor(set.getHighLightColor());
                    mHighlightPaint.setAlpha(set.getHighLightAlpha());
                    prepareBarHighlight(e.getX(), e.getY() * mAnimator.getPhaseY(), data.getBarWidth() / 2f);
                    c.drawRect(mBarRect, mHighlightPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                prepareBarHighlight(e.getX(), e.getY(), data.getBarWidth() / 2f);
                // Prints String.valueOf of the raw y, ignoring the animation phase; MPAndroidChart
                // uses the set's value formatter.
                c.drawText(String.valueOf(e.getY()), mBarRect.centerX(), mBarRect.top - mValuePaint.descent(), mValuePaint);
            }
        }
    }
}
