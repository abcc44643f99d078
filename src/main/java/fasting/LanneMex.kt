package fasting

import androidx.annotation.ArrayRes

/**
 * The string-array resources holding the tips of the fasting and of the eating phase.
 */
class LanneMex(
    @ArrayRes val fastingTipsRes: Int,
    @ArrayRes val eatingTipsRes: Int
)
