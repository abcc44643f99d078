/*
 * Image view that positions its drawable with its own matrix instead of a built-in scale type. The
 * align position is read once from XML attributes at construction. Each frame change and layout
 * then recomputes the matrix: the drawable is scaled uniformly to cover the padded area, with the
 * axis chosen by aspect ratio, and then shifted according to align. Both setFrame and onLayout
 * trigger the recompute, so the matrix follows size changes.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.extensions.dpToPx
import app.diet.graphql.StyleableIds
import app.widgets.Position

class CustomCropCenteredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var align: Position = Position.TOP

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomCropCenteredImageView, 0, 0)
            val alignmentOrdinal = attributes.getInt(StyleableIds.CustomCropCenteredImageView_align, -1)
            // A missing attribute yields -1, which falls back to TOP; a non-negative value is used
            // as an index into Position.values().
            align = alignmentOrdinal.takeIf { it >= 0 }?.let { Position.values()[it] } ?: Position.TOP
            attributes.recycle()
        }
        // MATRIX is what makes the view honour the imageMatrix assigned in updateImageMatrix.
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun updateImageMatrix() {
        val drawable = drawable ?: return
        val displayWidth = width - paddingLeft - paddingRight
        val displayHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val matrix = imageMatrix

        val widthScale = displayWidth.toFloat() / drawableWidth.toFloat()
        val heightScale = displayHeight.toFloat() / drawableHeight.toFloat()

        val scale: Float
        var dx = 0f
        var dy = 0f

        // The aspect ratios are compared by cross-multiplying, so a relatively wider drawable is
        // scaled by height and covers the area. For example, a 200x100 drawable in a 100x100 area
        // gives 20000 > 10000, so scale is 100/100 = 1.0 and the image overflows horizontally.
        if (drawableWidth * displayHeight > drawableHeight * displayWidth) {
            scale = heightScale
        } else {
            scale = widthScale
        }

        matrix.setScale(scale, scale)

        val scaledDrawableWidth = scale * drawableWidth
        val scaledDrawableHeight = scale * drawableHeight

        // TOP and every other unlisted position keep the scaled drawable at the top-left origin.
        // TOP_RIGHT shifts it right by 100 dp. LEFT puts its right edge at the area's right edge
        // and centres it vertically.
        when (align) {
            Position.TOP_RIGHT -> {
                val reservedMenuWidth = context.dpToPx(100f)
                dx = 0f + reservedMenuWidth
            }
            Position.LEFT -> {
                dx = displayWidth - scaledDrawableWidth
                dy = (displayHeight - scaledDrawableHeight) / 2
            }
            else -> {}
        }

        matrix.postTranslate(dx, dy)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        updateImageMatrix()
    }

    /**
     * This runs before super.setFrame, so it still sees the previous width and height; the
     * onLayout call repeats it with the new size.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        updateImageMatrix()

        return super.setFrame(l, t, r, b)
    }
}
