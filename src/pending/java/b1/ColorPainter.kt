package b1

import a1.e_2
import x0.l_2
import y0.c2_2
import y0.d2_2

/**
 * Painter that fills the drawing area with the given color.
 */
class ColorPainter(
    private val color: Long,
) : c_2() {

    private var alpha: Float = 1.0f
    private var colorFilter: d2_2? = null
    private val intrinsicSize: Long = l_2.b.a()

    /**
     * Returning true means the alpha is applied in the fill rather than by the caller.
     */
    override fun a(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun e(colorFilter: d2_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Only the color counts; alpha and filter are mutable and excluded, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false

        if (!c2_2.m(color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        return c2_2.s(color)
    }

    override fun k(): Long = intrinsicSize

    override fun e_2.m() {
        G(color, alpha = alpha, colorFilter = colorFilter)
    }

    override fun toString(): String {
        return "ColorPainter(color=${c2_2.t(color)})"
    }
}
