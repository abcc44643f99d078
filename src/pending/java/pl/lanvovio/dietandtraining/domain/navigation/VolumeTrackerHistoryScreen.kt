/*
 * Describes the history screen of one exercise template and packs its optional program, workout
 * and exercise ids into navigation extras. Whether it opens modally follows whether it is the
 * entry point.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class VolumeTrackerHistoryScreen(
    val programId: Int?,
    val workoutId: Int?,
    val exerciseId: Int?,
    val exerciseTemplateId: String,
    val isEntryPoint: Boolean,
) : VolumeTrackerActivityScreen() {
    /**
     * Null ids are sent as -1, so a receiver can treat -1 as "not given", for example programId =
     * null gives 'extra_history_program_id_key' = -1.
     */
    override val extras: Map<String, Any?> = mapOf(
        "extra_history_template_id_key" to exerciseTemplateId,
        "extra_history_program_id_key" to (programId ?: -1),
        "extra_history_workout_id_key" to (workoutId ?: -1),
        "extra_history_exercise_id_key" to (exerciseId ?: -1),
        "is_entry_point" to isEntryPoint,
    )
    /**
     * Modal only when the screen is opened as the entry point.
     */
    override val isModal: Boolean get() = isEntryPoint

    // exerciseTemplateId comes first here, ahead of the constructor order.
    override fun hashCode(): Int {
        // All five constructor properties feed the hash, so instances that the data class equals
        // treats as equal still hash alike.
        var result = exerciseTemplateId.hashCode()
        result = 31 * result + (programId?.hashCode() ?: 0)
        result = 31 * result + (workoutId?.hashCode() ?: 0)
        result = 31 * result + (exerciseId?.hashCode() ?: 0)
        result = 31 * result + isEntryPoint.hashCode()
        return result
    }

    override fun toString(): String =
        "VolumeTrackerHistoryScreen(exerciseTemplateId=$exerciseTemplateId, programId=$programId, workoutId=$workoutId, exerciseId=$exerciseId, isEntryPoint=$isEntryPoint)"
}
