/*
 * Handles one firing of a repeating workout reminder and then chains the next one: doWork reads
 * the day, trigger time and interval from input data, notifies only if today's workout is not
 * done, then asks TrainingsDataService to schedule the next run one interval later.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.content.Context
import androidx.work.WorkerParameters
import logging.DebugLog
import pl.lanvovio.dietandtraining.BaseApplication
import scheduling.RepeatInterval
import scheduling.TrainingsDataService
import java.time.DayOfWeek
import java.util.Date

class WorkoutReminderAutoRepeatWorker(appContext: Context, workerParams: WorkerParameters) : ReminderWorker(appContext, workerParams) {

    init {
        BaseApplication.getComponentOf(appContext)?.inject(this)
    }

    private fun scheduleNextRepeat(dayOfWeek: DayOfWeek, currentTime: Date, interval: RepeatInterval) {
        // Shifts the passed Date in place, e.g. a time of 1000 ms plus an interval of 3600000 ms
        // gives 3601000.
        currentTime.time += interval.intervalInMillis()

        TrainingsDataService.scheduleAutoRepeatReminder(dayOfWeek, currentTime, interval)
    }

    override fun doWork(): Result {
        val dayOfWeek = inputData.getString("input_day_of_week")
        val currentTime = inputData.getLong("input_time_millis", 0L)
        val interval = inputData.getString("input_interval")
        // Missing input fails the work with no notification and no rescheduling, so the chain
        // stops here.
        if (dayOfWeek.isNullOrEmpty() || currentTime == 0L || interval == null) return Result.failure()
        val dayOfWeekEnum = DayOfWeek.valueOf(dayOfWeek)
        DebugLog.log("Workout reminder auto-repeat notification fired for: $dayOfWeekEnum!")
        notifyIfWorkoutNotDone()
        scheduleNextRepeat(dayOfWeekEnum, Date(currentTime), RepeatInterval.valueOf(interval))
        return Result.success()
    }

    companion object
}
