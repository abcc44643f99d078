/*
 * Declares the exercise-list volume tracker screen, which always opens modally.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data object VolumeTrackerExerciseListScreen : VolumeTrackerActivityScreen() {
    override val isModal: Boolean get() = true
}
