/*
 * Screens the workout list view model asks the UI to open: a workout, a stream player, live stream
 * details, a not-live screen, or the paywall.
 */
package app.workout.list

import app.training2.TrainingDayInfo
import livestream.LiveStream

sealed class WorkoutListNavigation {
    data class OpenWorkoutScreen(val workout: TrainingDayInfo) : WorkoutListNavigation()

    data class OpenStreamPlayerScreen(val stream: LiveStream) : WorkoutListNavigation()

    data class OpenLiveDetailsScreen(val liveStream: LiveStream) : WorkoutListNavigation()

    object NoLiveStreamScreen : WorkoutListNavigation()

    object OpenPaywallScreen : WorkoutListNavigation()
}
