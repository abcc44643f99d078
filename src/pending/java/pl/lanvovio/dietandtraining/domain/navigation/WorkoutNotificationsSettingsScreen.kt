/*
 * Describes the workout notification settings screen, which opens modally only as the entry point.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class WorkoutNotificationsSettingsScreen(
    val isEntryPoint: Boolean
): TrainingScreen() {
    override val isModal: Boolean get() = isEntryPoint
}
