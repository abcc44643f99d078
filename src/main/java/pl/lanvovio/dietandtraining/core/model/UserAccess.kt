package pl.lanvovio.dietandtraining.core.model

/**
 * What the signed-in user's subscription opens: the diet and the workouts.
 */
data class UserAccess(
    val hasAccess: Boolean,
    val hasWorkoutAccess: Boolean,
) {
    val hasTrainingAccess: Boolean get() = hasWorkoutAccess
}
