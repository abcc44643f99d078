/*
 * Draws random floats from X and Y ranges using the shared Random; a null maximum makes that axis
 * always return its minimum.
 */
package util.random

import java.util.Random

class RandomBounds(private val random: Random) {
    private var minX: Float = 0f
    private var maxX: Float? = null
    private var minY: Float = 0f
    private var maxY: Float? = null

    fun setXRange(minX: Float, maxX: Float?) {
        this.minX = minX
        this.maxX = maxX
    }

    fun setYRange(minY: Float, maxY: Float?) {
        this.minY = minY
        this.maxY = maxY
    }

    /**
     * For example, min 2, max 6 and nextFloat 0.5 give 0.5 * 4 + 2 = 4.
     */
    val randomX: Float
        get() = maxX?.let { random.nextFloat() * (it - minX) + minX } ?: minX

    val randomY: Float
        get() = maxY?.let { random.nextFloat() * (it - minY) + minY } ?: minY
}
