/*
 * Converts between the fitness and fasting rating enums in both directions, mapping poor, fine and
 * excellent to dislike, neutral and like.
 */
package app.mapper2

import app.exercise.FitnessRating
import app.fasting6.FastingRating

fun FitnessRating.toRating() = when (this) {
    FitnessRating.POOR -> FastingRating.DISLIKE
    FitnessRating.FINE -> FastingRating.NEUTRAL
    FitnessRating.EXCELLENT -> FastingRating.LIKE
    // UNKNOWN__ has no fasting counterpart, so toRating returns a nullable rating.
    FitnessRating.UNKNOWN__ -> null
}

fun FastingRating.toFeedback() = when (this) {
    FastingRating.DISLIKE -> FitnessRating.POOR
    FastingRating.NEUTRAL -> FitnessRating.FINE
    FastingRating.LIKE -> FitnessRating.EXCELLENT
}
