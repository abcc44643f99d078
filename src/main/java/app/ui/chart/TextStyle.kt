package app.ui.chart

import android.graphics.Typeface

/**
 * Text look of the chart axes. -1 marks an unset size or color; a null typeface keeps the axes' own.
 */
data class TextStyle(
    val typeface: Typeface?,
    val textSize: Int,
    val textColor: Int,
    val axisLineColor: Int
)
