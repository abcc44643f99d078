/*
 * Holds an optional Program and optional workout details; either may be null and replaced later.
 */
package pl.lanvovio.dietandtraining.core.model

import app.training4.Program
import app.workout2.VideoWorkoutDetailsQuery.WorkoutDetails

data class WorkoutResponse(
    var program: Program?,
    var workout: WorkoutDetails?,
)
