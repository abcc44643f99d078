/*
 * Describes the volume summary of a workout execution, passing its id and confirmation flag as
 * extras.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class VolumeTrackerSummaryScreen(
    val workoutExecutionId: Int,
    val forceConfirmation: Boolean,
) : VolumeTrackerActivityScreen() {
    override val extras: Map<String, Any?> = mapOf(
        "extra_workout_execution_id" to workoutExecutionId,
        "extra_force_confirmation" to forceConfirmation,
    )
    /**
     * Always modal.
     */
    override val isModal: Boolean get() = true
}
