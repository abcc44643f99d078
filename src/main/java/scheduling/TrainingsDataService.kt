/*
 * Enqueues one delayed WorkManager job for the auto-repeat worker and passes it the day, time and
 * interval so that it can plan the next run. Every job is tagged with its week day, which is how
 * cancelAutoRepeatReminders finds the jobs again.
 */
package scheduling

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.time.DayOfWeek
import java.util.Date
import java.util.concurrent.TimeUnit
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.reminders.WorkoutReminderAutoRepeatWorker

/**
 * Plans the next run of an auto-repeating workout reminder; the worker plans the one after.
 */
object TrainingsDataService {

    fun scheduleAutoRepeatReminder(dayOfWeek: DayOfWeek, time: Date, interval: RepeatInterval) {
        // A time already past gives delay 0 and the worker runs at once. For example, a time 5 s
        // ago gives -5000, which is coerced to 0.
        val delay = (time.time - System.currentTimeMillis()).coerceAtLeast(0L)
        // The input keys and the tag pattern must match what the worker reads and what
        // cancelAutoRepeatReminders looks for.
        val request = OneTimeWorkRequestBuilder<WorkoutReminderAutoRepeatWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(
                workDataOf(
                    "input_day_of_week" to dayOfWeek.name,
                    "input_time_millis" to time.time,
                    "input_interval" to interval.name
                )
            )
            .addTag("workout_reminder_${dayOfWeek.name}")
            .build()
        // enqueue adds a new job and does not replace one with the same tag, so two calls for the
        // same day leave two jobs queued.
        WorkManager.getInstance(BaseApplication.instance).enqueue(request)
    }

    /** Stops every auto-repeating reminder chain, whatever its week day. */
    fun cancelAutoRepeatReminders() {
        val workManager = WorkManager.getInstance(BaseApplication.instance)
        // Runs the same tag pattern over all seven days, because the caller does not have to say
        // which days were scheduled.
        DayOfWeek.values().forEach { workManager.cancelAllWorkByTag("workout_reminder_${it.name}") }
    }
}
