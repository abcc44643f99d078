/*
 * Fetches workout calendar entries for a date range through a GraphQL query. Each entry is mapped
 * to a Timeline entry holding its date and workout status.
 */
package app.timeline

import javax.inject.Singleton
import javax.inject.Inject
import app.calendar.WorkoutStatus
import calrenor.TimelineCalendarQuery
import app.extensions.toDate
import app.extensions.toLocalDate2
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.timeline2.Timeline
import java.time.LocalDate
import pl.lanvovio.dietandtraining.domain.common.architecture.exception.BackendErrorException
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
@Singleton

class TimelineRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
) : BaseRepository(dataSource) {

    suspend fun fetchTimelineEntries(
        firstTimelineDate: LocalDate,
        lastTimelineDate: LocalDate
    ): List<Timeline.TimelineEntry> {
        val timelineCalendarQuery = TimelineCalendarQuery(
            DateWrapper(firstTimelineDate.toDate()),
            DateWrapper(lastTimelineDate.toDate())
        )

        val response = timelineCalendarQuery.queryAwait()
        // If data, me, videoWorkout or the calendar is missing at any level, the whole fetch fails
        // with BackendErrorException instead of returning an empty list.
        val workoutsCalendar =
            response.data?.me?.videoWorkout?.workoutsCalendar ?: throw BackendErrorException("Cannot parse timeline entry.")

        return workoutsCalendar.map { call ->
            val date = call.workoutDate.date.toLocalDate2()
            // Matches the server status name to WorkoutStatus names ignoring case, so
            // "workout_completed" maps to WORKOUT_COMPLETED; a null or unknown status becomes
            // NO_WORKOUT_PLANNED.
            val status = call.status?.name?.let {
                WorkoutStatus.values().find { status ->
                    status.name.equals(it, ignoreCase = true)
                }
            } ?: WorkoutStatus.NO_WORKOUT_PLANNED

            Timeline.TimelineEntry(date, status)

        }
    }
}
