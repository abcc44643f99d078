/*
 * Exposes calendar lookup as a use case: run passes the month and year from one params object to
 * getEventsForMonth and returns that Observable unchanged.
 */
package calendar

import javax.inject.Inject
import app.calendar.CalendarEvent
import app.calendar2.CalendarEventsFetcher
import io.reactivex.Observable

class CalendarMonthUseCase @Inject constructor(private val calendarRepository: CalendarEventsFetcher)
    : app.domain.UseCase<Observable<List<CalendarEvent>>, CalendarMonthUseCase.MonthYearParams>() {
    override fun run(params: MonthYearParams): Observable<List<CalendarEvent>> {
        return calendarRepository.getEventsForMonth(params.month, params.year)
    }

    /**
     * As a data class, two params with equal month and year compare equal.
     */
    data class MonthYearParams(val month: Int, val year: Int) {
        override fun toString(): String = "Params(month=$month, year=$year)"
    }

}
