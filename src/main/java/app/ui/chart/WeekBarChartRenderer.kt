/*
 * Replaces MPAndroidChart's bar drawing with rounded bars: for each entry, prepareBarHighlight
 * fills mBarRect, which drawRoundedBar then draws as a rounded rectangle in the data-set paint or
 * the highlight paint.
 */
package app.ui.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the week's bars with rounded ends (radius half the bar's width).
 */
class WeekBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Every bar of a set uses the set's single colour; heights are scaled by phaseY, so bars grow
     * while the chart animates.
     */
    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        mRenderPaint.color = dataSet.color
        val barWidthHalf = mChart.barData.barWidth / 2f
        for (entry in dataSet.values) {
            prepareBarHighlight(entry.x, entry.y * mAnimator.phaseY, barWidthHalf)
            drawRoundedBar(c, mRenderPaint)
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>?) {
        val data = mChart.barData ?: return
        indices ?: return
        for (high in indices) {
            val set = data.getDataSetByIndex(high.dataSetIndex) ?: continue
            for (entry in set.values) {
                // Only entries at the highlighted x are redrawn, on top of their normal bar.
                if (entry.x == high.x) {
                    mHighlightPaint.color = set.highLightColor
                    mHighlightPaint.alpha = set.highLightAlpha
                    prepareBarHighlight(entry.x, entry.y * mAnimator.phaseY, data.barWidth / 2f)
                    drawRoundedBar(c, mHighlightPaint)
                }
            }
        }
    }

    private fun drawRoundedBar(c: Canvas, paint: android.graphics.Paint) {
        // Radius is half the bar's width, so a 10px-wide bar gets 5px corner radii and
        // semicircular ends.
        val radius = mBarRect.width() / 2f
        c.drawRoundRect(mBarRect, radius, radius, paint)
    }
}
