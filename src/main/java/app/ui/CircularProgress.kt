/*
 * Draws a determinate progress ring on a Canvas with a fixed 40dp size. CircularProgressIndicator
 * converts the stroke width to pixels, reports progress to accessibility and hands a start angle
 * and sweep to the private drawArc helper, which insets the arc so the whole stroke fits inside
 * the canvas.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressIndicator(
  progress: Float,
  modifier: Modifier = Modifier,
  color: Color = MaterialTheme.colors.primary,
  strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth
) {
  val indicatorSize = 40.dp
  val stroke = with(LocalDensity.current) {
    // StrokeCap.Butt ends the arc flat, so the stroke does not extend past the swept angle.
    Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt)
  }
  Canvas(modifier = modifier.progressSemantics(progress).size(indicatorSize)) {
    // The named argument sweep matches only the private helper below, not the DrawScope member. A
    // start of 270f is the top of the circle, so progress 0.25 gives a 90f clockwise sweep that
    // ends at the right.
    drawArc(
      startAngle = 270f,
      // Map progress from 0f..1f to a sweep of 0f..360f
      sweep = progress * 360f,
      color = color,
      stroke = stroke
    )
  }
}

/**
 * Insetting by half the stroke keeps the line inside the canvas: a 100px canvas with a 10px stroke
 * gives topLeft (5, 5) and a 90px square, so the stroke's outer edge reaches 0 and 100.
 */
private fun DrawScope.drawArc(startAngle: Float, sweep: Float, color: Color, stroke: Stroke) =
  drawArc(
    color = color,
    startAngle = startAngle,
    sweepAngle = sweep,
    useCenter = false,
    topLeft = Offset(x = stroke.width / 2f, y = stroke.width / 2f),
    size = Size(
      size.minDimension - stroke.width,
      height = size.minDimension - stroke.width
    ),
    style = stroke
  )
