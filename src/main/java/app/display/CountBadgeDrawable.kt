/*
 * Draws a badge: a filled circle with a white, bold, centred number. setCount stores the text,
 * shows the badge only for counts above zero, and calls invalidateSelf so the host redraws. draw
 * then sizes the circle from the current bounds and places it near the right edge at the top.
 * Alpha and colour filters are ignored, and opacity is reported as unknown.
 */
package app.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DimensionIds
import kotlin.math.max

class CountBadgeDrawable(context: Context) : Drawable() {

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, AvatarResIds.BADGE_BACKGROUND)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textSize = context.resources.getDimension(DimensionIds.COUNT_TEXT_SIZE)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private var visible = false
    private val textBounds = Rect()
    private var countText: String = ""

    override fun setAlpha(alpha: Int) = Unit

    override fun getOpacity() = PixelFormat.UNKNOWN

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    private fun drawCount(canvas: Canvas, x: Float, y: Float) {
        // The text is measured on every draw. drawText treats y as the baseline, so adding half
        // the text height moves the glyphs' vertical middle toward the circle centre.
        textPaint.getTextBounds(countText, 0, countText.length, textBounds)
        val countTextHeight = textBounds.bottom - textBounds.top
        canvas.drawText(countText, x, y + (countTextHeight / 2f), textPaint)
    }

    fun setCount(count: Int) {
        this.countText = count.toString()
        // A count of zero or below hides the badge, though its text is still stored.
        this.visible = count > 0
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!visible) return

        val countBounds = getBounds()
        val circleSize = max((countBounds.right - countBounds.left).toFloat(),
            (countBounds.bottom - countBounds.top).toFloat())

        // For example, 40x40 bounds give circleSize 40, radius (20 - 1) / 2 = 9.5, centerY 4.75
        // and centerX 40 - 4.75 = 35.25.
        val radius = (circleSize / 2f - 1f) / 2f
        val centerY = radius / 2f
        val centerX = (countBounds.right - countBounds.left) - centerY

        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        drawCount(canvas, centerX, centerY)
    }
}
