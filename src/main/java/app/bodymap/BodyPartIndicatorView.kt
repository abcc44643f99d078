/*
 * Custom view that draws, for one BodyPartMap, a connector from its button to a target point with
 * a dot at the end. The anchor side chooses one of two shapes. One is a straight line from the
 * button's right edge. The other is a vertical line from the button's top or bottom edge that
 * turns through a quarter-circle arc into a horizontal run ending at (x2, y2). Checked parts use
 * the active paints and add a smaller inner circle to the dot, and setting a map triggers a
 * redraw.
 */
package app.bodymap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.bodymap.BodyMapFragment.BodyPartMap
import app.diet.graphql.AvatarResIds
import app.extensions.dpToPx
import kotlin.math.max
import kotlin.math.min

class BodyPartIndicatorView(context: Context) : View(context) {
	private lateinit var bodyPartMap: BodyPartMap

	fun getBodyPartMap(): BodyPartMap = bodyPartMap

	fun setBodyPartMap(bodyPartMap: BodyPartMap) {
		this.bodyPartMap = bodyPartMap
		invalidate()
	}
	private val defaultPaint = Paint().apply {
		strokeWidth = 2f
		color = context.resources.getColor(AvatarResIds.body_part_line)
	}
	private val activePaint = Paint().apply {
		strokeWidth = 2f
		color = context.resources.getColor(AvatarResIds.body_part_line_active)
	}
	private val dotPaint = Paint().apply {
		color = context.resources.getColor(AvatarResIds.body_part_dot)
	}
	private val activeDotPaint = Paint().apply {
		color = context.resources.getColor(AvatarResIds.body_part_dot)
	}
	private val activeCirclePaint = Paint().apply {
		color = context.resources.getColor(AvatarResIds.body_part_dot_inner)
	}

	override fun onDraw(canvas: Canvas) {
		if (!::bodyPartMap.isInitialized) return
		val bodyPartMap = this.bodyPartMap

		val linePaint = if (bodyPartMap.isChecked) activePaint else defaultPaint
		val pointPaint = if (bodyPartMap.isChecked) activeDotPaint else dotPaint
		// Only a checked part gets the inner circle; null makes drawDot skip it.
		val circlePaint = if (bodyPartMap.isChecked) activeCirclePaint else null

		when (bodyPartMap.anchor) {
			Side.TOP ->
				drawVerticalConnector(canvas, bodyPartMap, bodyPartMap.button.y, linePaint, pointPaint, circlePaint)

			Side.RIGHT ->
				drawHorizontalConnector(canvas, bodyPartMap, linePaint, pointPaint, circlePaint)

			// BOTTOM starts the vertical line at the button's bottom edge, TOP at its top edge.
			Side.BOTTOM ->
				drawVerticalConnector(canvas, bodyPartMap,
						bodyPartMap.button.y + bodyPartMap.button.height, linePaint, pointPaint, circlePaint)
		}
	}

	private fun drawDot(canvas: Canvas, x: Float, y: Float, pointPaint: Paint, circlePaint: Paint?) {
		// The outer radius is 5dp and the inner one 3dp, so a checked dot shows a 2dp ring.
		canvas.drawCircle(x, y, context.dpToPx(5f), pointPaint)
		if (circlePaint != null)
			canvas.drawCircle(x, y, context.dpToPx(3f), circlePaint)
	}

	private fun drawVerticalConnector(canvas: Canvas, b: BodyPartMap, toY: Float, linePaint: Paint, pointPaint: Paint, circlePaint: Paint?) {

		// x1 is the button's horizontal center; the horizontal run starts 15dp from x1 toward x2,
		// and the vertical run stops 15dp short of y2, leaving room for the arc.
		val x1 = b.button.x + b.button.width / 2

		val offsetLeftRight = context.dpToPx(15f)
		val xLeftRight = if (x1 - b.x2 > 0) -offsetLeftRight else offsetLeftRight
		val offsetUpDown = context.dpToPx(15f)
		val yUpDown = if (toY - b.y2 < 0) -offsetUpDown else offsetUpDown

		canvas.drawLine(x1 + xLeftRight, b.y2, b.x2, b.y2, linePaint)
		canvas.drawLine(x1, toY, x1, b.y2 + yUpDown, linePaint)

		// The arc box is a 30dp square with one corner at (x1, y2), so its quarter circle of
		// radius 15dp meets both line ends.
		val top = min(b.y2 + yUpDown * 2, b.y2)
		val bottom = max(b.y2 + yUpDown * 2, b.y2)
		val left = min(x1 + xLeftRight * 2, x1)
		val right = max(x1 + xLeftRight * 2, x1)
		val arc = RectF(left, top, right, bottom)

		// Each branch picks the quarter facing the corner, with angles measured clockwise from
		// three o'clock, and STROKE draws an outline rather than a filled wedge; when x1 equals x2
		// or toY equals y2, no arc is drawn.
		if (x1 < b.x2 && toY < b.y2) {
			linePaint.style = Paint.Style.STROKE
			canvas.drawArc(arc, 90f, 90f, false, linePaint)
		} else if (x1 < b.x2 && toY > b.y2) {
			linePaint.style = Paint.Style.STROKE
			canvas.drawArc(arc, 180f, 90f, false, linePaint)
		} else if (x1 > b.x2 && toY < b.y2) {
			linePaint.style = Paint.Style.STROKE
			canvas.drawArc(arc, 0f, 90f, false, linePaint)
		} else if (x1 > b.x2 && toY > b.y2) {
			linePaint.style = Paint.Style.STROKE
			canvas.drawArc(arc, 270f, 90f, false, linePaint)
		}
		drawDot(canvas, b.x2, b.y2, pointPaint, circlePaint)
	}

	private fun drawHorizontalConnector(canvas: Canvas, b: BodyPartMap, linePaint: Paint, pointPaint: Paint, circlePaint: Paint?) {
		// This connector does not use y2: it runs at the button's mid-height from its right edge
		// to x2, and the dot sits at that height.
		val y = b.button.y + b.button.height / 2

		canvas.drawLine(b.button.x + b.button.width, y, b.x2, y, linePaint)

		drawDot(canvas, b.x2, y, pointPaint, circlePaint)
	}
}
