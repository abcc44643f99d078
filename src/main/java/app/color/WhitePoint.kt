/*
 * Holds a chromaticity pair and converts it to XYZ with luminance normalized to one.
 */
package app.color

data class WhitePoint(val x: Float, val y: Float) {
    fun toXyz(): FloatArray =
        floatArrayOf(x / y, 1.0f, (1 - x - y) / y)
}
