/*
 * Row kinds of the workout list: a teaser row wrapping a live stream, a single header row, and
 * category rows holding either recorded workouts or live streams.
 */
package app.workout.list

import app.training2.TrainingDayInfo
import livestream.LiveStream

sealed interface WorkoutListItem {
    data class EvnoTix(val id: Int, val stream: LiveStream) : WorkoutListItem

    object CategoriesHeader : WorkoutListItem

    data class WorkoutCategory(
        val id: Int,
        val name: String,
        val workouts: List<TrainingDayInfo>
    ) : WorkoutListItem

    data class LiveWorkoutCategory(
        val id: Int,
        val name: String,
        val workouts: List<LiveStream>
    ) : WorkoutListItem
}
