/*
 * Holds an amount of water as an integer level in a unit. Addition takes a raw level, while
 * subtraction first converts the other value into this one's unit.
 */
package hydration2

import kotlin.math.roundToInt

data class HydrationValue(
    val level: Int,
    val unit: HydrationUnit
) {

    private fun convert(unit: HydrationUnit): Int {
        if (unit == this.unit) {
            return level
        }

        return when (unit) {
            // For example, 10 OZ becomes 284.13 ML, which rounds to the nearest 50 as 300.
            HydrationUnit.ML -> (level * HydrationUnit.CONVERSION_FACTOR).roundToNearest50()
            // For example, 300 ML becomes 10.56 OZ, which rounds to 11.
            HydrationUnit.OZ -> (level / HydrationUnit.CONVERSION_FACTOR).roundToInt()
        }
    }

    private fun Double.roundToNearest50(): Int {
        return (this / 50).roundToInt() * 50
    }

    operator fun plus(other: Int): HydrationValue {
        return this.copy(level = level + other)
    }

    operator fun minus(other: HydrationValue): HydrationValue {
        return this.copy(level = level - other.convert(unit))
    }
}
