/*
 * The launchable concrete form of the abstract workout settings activity, adding nothing to it.
 */
package pl.lanvovio.dietandtraining.ui.player.settings.container

class WorkoutSettingsActivity : BaseWorkoutSettingsActivity()
