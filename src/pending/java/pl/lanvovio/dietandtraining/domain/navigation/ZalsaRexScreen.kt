/*
 * Describes a screen showing one workout's figures, such as energy expenditure, duration, exercise
 * count, type and logged volume, passed as extras.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class ZalsaRexScreen(
    val workoutId: Int,
    val energyExpenditure: Int,
    val exerciseDuration: Int,
    val exerciseCount: Int,
    val workoutType: String,
    val loggedVolume: Float
) : TrainingScreen() {
    /**
     * The order of entries does not matter to lookups by key, and loggedVolume is passed as a
     * Float.
     */
    override val extras = mapOf(
        "extra_workout_id" to workoutId,
        "extra_energy_expenditure" to energyExpenditure,
        "extra_exercise_count" to exerciseCount,
        "extra_exercise_duration" to exerciseDuration,
        "extra_workout_type" to workoutType,
        "extra_logged_volume" to loggedVolume
    )
}
