/*
 * Serializable dashboard workout summary that WorkoutCache stores as JSON, one per date. Nullable
 * program id, workout id, image and difficulty let it describe a workout that has none of these
 * set.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.difficulty.Difficulty as TrainingDifficulty

@Serializable
@SerialName("pl.lanvovio.dietandtraining.domain.model.DashboardWorkout")
data class DashboardWorkout(
    val programId: Int?,
    val programName: String,
    val programDay: Int,
    val programDays: Int,
    val workoutId: Int?,
    val workoutName: String,
    val workoutImage: String?,
    val workoutDifficulty: TrainingDifficulty?,
    val exerciseCount: Int,
    val durationInSeconds: Int,
    val energyExpenditure: Int,
    val progressInSeconds: Int
) {

    companion object {
        /**
         * Placeholder value with null ids, image and difficulty, empty names, and every count and
         * duration at zero.
         */
        val empty = DashboardWorkout(
            null,
            "",
            0,
            0,
            null,
            "",
            null,
            null,
            0,
            0,
            0,
            0
        )
    }
}
