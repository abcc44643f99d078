/*
 * Holds the current workout timeline in a state flow. It loads the timeline from local storage and
 * refetches it from the server when the cached range no longer spans exactly 30 days ago to 90
 * days ahead. Fetched and edited timelines are saved locally before they are published. Until
 * fetchTimeline runs, timelineFlow holds only the empty timeline.
 */
package app.timeline

import javax.inject.Singleton
import javax.inject.Inject
import app.calendar.WorkoutStatus
import app.timeline2.Timeline
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
@Singleton

class TimelineRepository @Inject constructor(
    private val remoteDataSource: TimelineRemoteDataSource,
    private val localDataSource: TimelineLocalDataSource
) {

    companion object

    private val timelineState = MutableStateFlow(Timeline.empty)
    val timelineFlow: Flow<Timeline> = timelineState

    /**
     * Computed from today's date on each read, so the window shifts daily and a cache saved
     * yesterday no longer counts as current.
     */
    private val firstTimelineDate: LocalDate
        get() = LocalDate.now().minusDays(30)

    private val lastTimelineDate: LocalDate
        get() = LocalDate.now().plusDays(90)

    suspend fun resetTimeline() {
        localDataSource.clearTimeline()
        timelineState.emit(Timeline.empty)
    }

    suspend fun fetchTimeline() {
        var timeline = localDataSource.getTimeline()

        if (!timeline.isTimelineCurrent()) {
            timeline = fetchAndUpdateTimeline()
        }

        timelineState.emit(timeline)
    }

    fun getCurrentTimeline(): Timeline {
        return timelineState.value
    }

    private suspend fun fetchAndUpdateTimeline(): Timeline {
        val timelineList = remoteDataSource.fetchTimelineEntries(
            firstTimelineDate = firstTimelineDate,
            lastTimelineDate = lastTimelineDate
        )
        val timeline = Timeline(timelineList)
        localDataSource.saveTimeline(timeline)
        return timeline
    }

    fun markWorkoutCompleted(workoutDate: LocalDate) {
        // Edits the stored copy rather than timelineState, so the result follows whatever storage
        // holds at this point.
        val timelineList = localDataSource.getTimeline().timeline.map { entry ->
            if (entry.workoutDate == workoutDate) {
                entry.copy(status = WorkoutStatus.WORKOUT_COMPLETED)
            } else {
                entry
            }
        }
        val timeline = Timeline(timelineList)
        localDataSource.saveTimeline(timeline)
        timelineState.value = timeline
    }

    /**
     * Compares only the first and last entry dates. For example, the cache must start exactly 30
     * days ago and end exactly 90 days ahead, and an empty timeline never counts as current.
     */
    private fun Timeline.isTimelineCurrent(): Boolean {
        return hasEntries() &&
                timeline.first().workoutDate == firstTimelineDate &&
                timeline.last().workoutDate == lastTimelineDate
    }
}
