/*
 * Produces random 2D vectors by drawing a radius and an angle from configurable ranges, then
 * converting these polar coordinates to cartesian ones. The setters store the bounds, and the
 * getters read them again on every call. A null maximum makes a getter return its minimum, and
 * negative radius bounds are stored as zero.
 */
package util.random

import geometry.Vector2
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class RandomVectorFactory(private val random: Random) {
    private var minAngle: Double = 0.0
    private var maxAngle: Double? = null
    private var minRadius: Float = 0f
    private var maxRadius: Float? = null
    private var jitterMin: Float = -1f
    private var jitterMax: Float = 1f
    private var jitterFactor: Float = .2f

    fun getJitterMin(): Float {
        return jitterMin
    }

    val randomAngle: Double
        get() = maxAngle?.let { (it - minAngle) * random.nextDouble() + minAngle } ?: minAngle

    val jitter: Float
        get() {
            val jitter = random.nextFloat() * 2 - 1
            // With the defaults, jitterMax 1 and factor 0.2 give values from 0.8 up to just under
            // 1.2.
            return jitterMax + jitterFactor * jitterMax * jitter
        }

    val randomRadius: Float
        get() = maxRadius?.let { (it - minRadius) * random.nextFloat() + minRadius } ?: minRadius

    // Polar coordinates (radius, angle) to cartesian
    fun nextVector(): Vector2 {
        val radius = randomRadius
        // The angle is used as radians, since kotlin.math cos and sin take radians.
        val angle = randomAngle

        return Vector2(
            radius * cos(angle).toFloat(),
            radius * sin(angle).toFloat()
        )
    }

    fun setMaxAngle(value: Double?) {
        maxAngle = value
    }

    fun setMaxRadius(value: Float?) {
        maxRadius = if (value!! < 0) 0f else value
    }

    fun setMinAngle(angle: Double) {
        minAngle = angle
    }

    fun setMinRadius(value: Float) {
        minRadius = if (value < 0) 0f else value
    }
}
