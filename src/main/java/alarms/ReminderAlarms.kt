package alarms

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Date
import java.util.concurrent.TimeUnit
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.reminders.WorkoutReminderSingleWorker

/**
 * Workout reminders as one-off WorkManager jobs, all under one tag so they are cancelled together.
 */
object ReminderAlarms {

    private const val TAG = "workout_reminder"

    /** A time already past fires at once. */
    fun schedule(time: Date) {
        val delay = (time.time - System.currentTimeMillis()).coerceAtLeast(0L)
        val request = OneTimeWorkRequestBuilder<WorkoutReminderSingleWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(TAG)
            .build()
        WorkManager.getInstance(BaseApplication.instance).enqueue(request)
    }

    fun cancelAll() {
        WorkManager.getInstance(BaseApplication.instance).cancelAllWorkByTag(TAG)
    }
}
