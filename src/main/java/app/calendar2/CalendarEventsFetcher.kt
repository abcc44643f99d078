/*
 * Fetches one calendar month of workout events over GraphQL. getEventsForMonth builds a query from
 * the first to the last day of the month and runs it with query(). Each response it emits is
 * turned into a list of CalendarEvent by extractEvents, using the mapper's toCalendarEvents.
 */
package app.calendar2

import javax.inject.Inject
import app.calendar.CalendarEvent
import app.extensions.toDate
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.profile.CalendarEventsQuery
import com.apollographql.apollo.api.Response
import java.time.LocalDate
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import io.reactivex.Observable

class CalendarEventsFetcher @Inject constructor(
    dataSource: GraphQLNetworkDataSource
) : BaseRepository(dataSource) {

    /**
     * A null anywhere in the data, me, videoWorkout, workoutsCalendar chain reaches
     * toCalendarEvents as null, which gives an empty list instead of an error.
     */
    private fun extractEvents(response: Response<CalendarEventsQuery.Data>): List<CalendarEvent> {
        return response.data?.me?.videoWorkout?.workoutsCalendar.toCalendarEvents()
    }

    fun getEventsForMonth(
        month: Int,
        year: Int
    ): Observable<List<CalendarEvent>> {
        // month is 1-based, as LocalDate.of requires; an out-of-range month throws
        // DateTimeException before any query is built.
        val startDate: LocalDate = LocalDate.of(year, month, 1)
        val startDateParam = startDate.toDate()
        // lengthOfMonth counts leap years, so year 2024, month 2 gives Feb 1 to Feb 29, and 2023
        // gives Feb 28.
        val endDate: LocalDate = startDate.withDayOfMonth(startDate.lengthOfMonth())
        val endDateParam = endDate.toDate()

        val queryInput = CalendarEventsQuery(
            dateFrom = DateWrapper(startDateParam),
            dateTo = DateWrapper(endDateParam)
        )

        return queryInput.query().map {
            extractEvents(it)
        }
    }
}
