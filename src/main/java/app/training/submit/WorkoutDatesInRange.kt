/*
 * Fetches all workout dates and passes to onNext only those inside a window around today. Errors
 * go directly to onError.
 */
package app.training.submit

import javax.inject.Inject
import android.util.Range
import app.domain.UseCase
import app.mapper.TrainingRepository
import dates.DateModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import io.reactivex.disposables.Disposable

class WorkoutDatesInRange @Inject constructor(private val trainingsDataService: TrainingRepository) :
    UseCase<Disposable, WorkoutDatesInRange.WorkoutDatesParams>() {

    /**
     * Matches item dates stored as four-digit year, two-digit month and two-digit day.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }

    // from 30 days ago up to 60 days ahead
    private val dateRange by lazy {
        // Built once per instance on first use, so a long-lived instance keeps the window of that
        // day. Range.contains is inclusive at both ends: day -30 and day +60 pass, while day -31
        // does not.
        Range(
            LocalDate.now().plusDays(-30),
            LocalDate.now().plusDays(60),
        )
    }

    class WorkoutDatesParams(
        val onNext: (List<DateModel>) -> Unit,
        val onError: () -> Unit
    )

    override fun run(params: WorkoutDatesParams): Disposable {
        return trainingsDataService.fetchCategories({ allWorkoutDates ->

            val filtered = allWorkoutDates.filter { item ->
                val date = LocalDate.parse(item.date, dateFormatter)
                dateRange.contains(date)
            }

            // Keeps the repository's order and forwards an empty list when no date falls in range.
            params.onNext(filtered)
        }, params.onError)
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
