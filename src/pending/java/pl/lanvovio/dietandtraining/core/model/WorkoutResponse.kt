package pl.lanvovio.dietandtraining.core.model

/**
 * Both parts are nullable and mutable, so either may be absent.
 */
data class WorkoutResponse(
    var program: Program?,
    var workout: WorkoutDetails?,
)
