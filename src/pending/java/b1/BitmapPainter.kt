/*
 * Draws one rectangle of an ImageBitmap, scaled to fill the current draw size, using the alpha and
 * color filter handed in by the Painter callbacks. The rectangle is checked when the painter is
 * constructed, and its size also serves as the intrinsic size. Equality and hashing use the image,
 * offset, size and filter quality, but not alpha or color filter.
 */
package b1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * When srcSize is omitted, it defaults to the whole image.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low
    /**
     * Checked at construction, so an invalid rectangle throws IllegalArgumentException before the
     * painter is ever drawn.
     */
    private val validatedSize = validateSize(srcOffset, srcSize)

    /**
     * Returning true tells Painter that this painter applies alpha itself when drawing, so no
     * extra layer is needed.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Two painters that differ only in alpha or color filter count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        val otherImage = other.image
        if (image != otherImage) return false

        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false

        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with 31 as the multiplier, so equal
     * painters have equal hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * A srcSize of 40x30 gives an intrinsic size of 40f by 30f.
     */
    override val intrinsicSize: Size get() = validatedSize.toSize()

    override fun DrawScope.onDraw() {
        // The float draw size is rounded to whole pixels, so 99.6 by 50.4 becomes 100 by 50, and
        // the source rectangle is stretched to fill it.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                size.width.roundToInt(),
                size.height.roundToInt(),
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=$srcOffset, " +
            "srcSize=$srcSize, " +
            "filterQuality=$filterQuality" +
            ")"
    }

    /**
     * Offset components must be non-negative, and size components must be non-negative and no
     * larger than the image's width and height. For example, with image.width = 100, a width
     * component of 120 fails.
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        // Throws IllegalArgumentException when any of the conditions fails.
        require(
            (srcOffset.x >= 0 && srcOffset.y >= 0) &&
                (srcSize.width >= 0 && srcSize.height >= 0) &&
                (srcSize.width <= image.width && srcSize.height <= image.height),
        )
        // Returned unchanged.
        return srcSize
    }
}
