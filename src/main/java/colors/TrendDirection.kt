/*
 * Rates the change from one measurement to the next against the user's Purpose.Goal. For both gain
 * goals a rise is POSITIVE, and for weight reduction a fall is POSITIVE. Equal values and any
 * other goal give NONE.
 */
package colors

import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

/**
 * id is a fixed code from 0 to 2, one per constant.
 */
enum class TrendDirection(val id: Int) {
    NEGATIVE(0),
    POSITIVE(1),
    NONE(2);

    companion object {

        private fun increaseDirection(before: Double, now: Double) =
            when {
                before < now -> POSITIVE
                before > now -> NEGATIVE
                else -> NONE
            }

        /**
         * The mirror of increaseDirection, so a drop counts as progress.
         */
        private fun decreaseDirection(before: Double, now: Double) =
            when {
                before < now -> NEGATIVE
                before > now -> POSITIVE
                else -> NONE
            }

        fun directionFor(before: Double, now: Double, goal: Purpose.Goal): TrendDirection = when(goal) {
            Purpose.Goal.INCREASING_MUSCLE_MASS,
            Purpose.Goal.WEIGHT_INCREASE -> increaseDirection(before, now)
            // For example, before 80.0 and now 78.5 gives POSITIVE here, but NEGATIVE for
            // WEIGHT_INCREASE.
            Purpose.Goal.WEIGHT_REDUCTION -> decreaseDirection(before, now)
            else -> NONE
        }

    }
}
