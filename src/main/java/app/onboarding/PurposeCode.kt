/*
 * Maps each Purpose.Goal to an integer code from 0 to 3, with NOTHING giving -1.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

fun Purpose.Goal.toCode() = when(this) {
    Purpose.Goal.WEIGHT_REDUCTION -> 0
    Purpose.Goal.WEIGHT_MAINTAINING -> 1
    Purpose.Goal.WEIGHT_INCREASE -> 2
    Purpose.Goal.INCREASING_MUSCLE_MASS -> 3
    Purpose.Goal.NOTHING -> -1
}
