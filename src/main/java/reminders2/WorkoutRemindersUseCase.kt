/*
 * Fetches reminder dates and reminder days from the repository, pairs them and stores each pair
 * through WorkoutRemindersManager. Errors are only logged. The returned Disposable lets the caller
 * stop the work.
 */
package reminders2

import javax.inject.Inject
import app.domain.UseCase
import io.reactivex.disposables.Disposable
import logging.DebugLog
import data.reminders.RemindersRepository
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.rxkotlin.Observables
import java.util.Date

class WorkoutRemindersUseCase @Inject constructor(
    private val dataService: WorkoutRemindersManager,
    private val networkService: RemindersRepository,
) : UseCase<Disposable, Unit>() {

    override fun run(params: Unit): Disposable {
        // zip pairs the n-th emission of each source, so a new pair is saved only after both
        // sources have emitted again.
        return Observables
            .zip(
                networkService.getReminderDates(),
                networkService.getReminderDays(),
            )
            .flatMapCompletable {
                saveSettings(it.first, it.second)
            }
            .subscribeBy(onError = {
                DebugLog.logError(it)
            })
    }

    private fun saveSettings(
        workoutDates: List<Date>,
        reminderDays: List<WorkoutReminderDay>,
    ): Completable {
        val currentSettings = dataService.settings
        // An empty reminder-day list keeps the current days, while the workout dates are always
        // replaced.
        val newSettings = if (reminderDays.isNotEmpty()) {
            currentSettings.copy(reminderDays = reminderDays.toList(), workoutDates = workoutDates)
        } else {
            currentSettings.copy(workoutDates = workoutDates)
        }
        return dataService.updateSettings(newSettings)
    }
}
