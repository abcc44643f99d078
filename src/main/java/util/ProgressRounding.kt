package util

/**
 * Rounds a progress percentage to the nearest whole number; NaN (no files at all) gives 0.
 */
object ProgressRounding {

    fun roundToInt(value: Float): Int = Math.round(value)
}
