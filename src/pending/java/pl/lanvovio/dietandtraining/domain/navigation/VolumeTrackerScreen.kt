/*
 * Describes the volume tracker screen for one exercise within a workout execution and flattens its
 * ids and optional date into navigation extras.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import java.time.LocalDate

data class VolumeTrackerScreen(
    val workoutExecutionId: Int,
    val exerciseGroupId: Int,
    val exerciseTemplateId: String,
    val exerciseUniqueId: String,
    val programId: Int?,
    val workoutId: Int?,
    val exerciseId: Int?,
    val workoutDate: LocalDate?,
) : VolumeTrackerActivityScreen() {
    /**
     * Nullable ids become -1 and the optional date becomes its epoch day as a Long, for example
     * 1970-01-02 gives 1 and null gives -1L.
     */
    override val extras: Map<String, Any?> = mapOf(
        "extra_workout_execution_id" to workoutExecutionId,
        "extra_exercise_group_id" to exerciseGroupId,
        "extra_exercise_template_id" to exerciseTemplateId,
        "extra_exercise_unique_id" to exerciseUniqueId,
        "extra_history_program_id_key" to (programId ?: -1),
        "extra_workout_id_key" to (workoutId ?: -1),
        "extra_exercise_id_key" to (exerciseId ?: -1),
        "extra_exercise_workout_date_key" to (workoutDate?.toEpochDay() ?: -1L)
    )
    override val isModal: Boolean get() = true
}
