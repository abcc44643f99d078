/*
 * Reports through a callback whether the last day returned by fetchCategories is already in the
 * past. The check is false when the list is empty, the last day has no date, or the date cannot be
 * parsed. Otherwise it compares the start of today with that date.
 */
package app.training.submit

import javax.inject.Inject
import app.display.DateFormatter
import app.domain.UseCase
import app.log.error
import app.mapper.TrainingRepository
import java.text.ParseException
import java.util.Calendar
import io.reactivex.disposables.Disposable

class CheckLastDayPassed @Inject constructor(private val trainingsDataService: TrainingRepository) :
    UseCase<Disposable, (Boolean) -> Unit>() {
    override fun run(params: (Boolean) -> Unit): Disposable {
        // The returned Disposable lets the caller cancel the fetch before the callback runs.
        return trainingsDataService.fetchCategories({ days ->
            val lastDay = days.lastOrNull()
            val lastDayDate = lastDay?.date
            val checkResult = when (lastDayDate) {
                null -> false
                else -> {
                    // A parse failure is logged and turned into null, which the next when maps to
                    // false.
                    val lastDate = try {
                        DateFormatter.parseDate(lastDayDate)
                    } catch (e: ParseException) {
                        error(e, "Cannot parse date, lastDayDate: $lastDayDate")

                        null
                    }

                    // passed when today is after the last day
                    when (lastDate) {
                        null -> false
                        else -> {
                            val now = Calendar.getInstance().time
                            val today = DateFormatter.startOfDay(now)

                            // On the last day itself today equals lastDate, so the result is false
                            // until the following day.
                            today.after(lastDate)
                        }
                    }
                }
            }

            params.invoke(checkResult)
        }, {
        })
    }
}
