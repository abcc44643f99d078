package b1

import a1.e_2
import i2.k_2
import i2.m_2
import i2.n_2
import x0.l_2
import y0.d2_2
import y0.f2_2
import y0.k2_2

class BitmapPainter(
    private val image: k2_2,
    private val srcOffset: Long = k_2.b.a(),
    private val srcSize: Long = n_2.a(image.f(), image.e()),
) : c_2() {

    private var alpha: Float = 1.0f
    private var colorFilter: d2_2? = null
    private var filterQuality: Int = f2_2.a.a()
    /**
     * Checked at construction, so an out-of-range source region throws IllegalArgumentException as
     * soon as the painter is built.
     */
    private val validatedSize = validateSize(srcOffset, srcSize)

    /**
     * Returning true means this painter applies the alpha itself when drawing.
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
     * Alpha and color filter are mutable and left out of equality, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        val otherImage = other.image
        if (image != otherImage) return false

        if (!k_2.e(srcOffset, other.srcOffset)) return false
        if (!m_2.e(srcSize, other.srcSize)) return false

        if (!f2_2.d(filterQuality, other.filterQuality)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + k_2.h(srcOffset)
        result = 31 * result + m_2.h(srcSize)
        result = 31 * result + f2_2.e(filterQuality)
        return result
    }

    override fun k(): Long = n_2.b(validatedSize)

    override fun e_2.m() {
        G0(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = n_2.a(
                uk.a_2.c(l_2.i(a())),
                uk.a_2.c(l_2.g(a())),
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    /**
     * Alpha and color filter are left out here, the same as in equals.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${k_2.i(srcOffset)}, " +
            "srcSize=${m_2.i(srcSize)}, " +
            "filterQuality=${f2_2.f(filterQuality)}" +
            ")"
    }

    /**
     * Offset components must be non-negative, and size components must be non-negative and no
     * larger than the image's f() and e(). For example, with image.f() = 100, a width component of
     * 120 fails.
     */
    private fun validateSize(srcOffset: Long, srcSize: Long): Long {
        require(
            (k_2.f(srcOffset) >= 0 && k_2.g(srcOffset) >= 0) &&
                (m_2.g(srcSize) >= 0 && m_2.f(srcSize) >= 0) &&
                (m_2.g(srcSize) <= image.f() && m_2.f(srcSize) <= image.e()),
        )
        return srcSize
    }
}
