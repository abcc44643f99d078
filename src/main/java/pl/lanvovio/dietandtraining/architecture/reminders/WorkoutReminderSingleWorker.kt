/*
 * Handles a one-off workout reminder: after injecting itself in init, doWork posts the reminder
 * only when today's workout is not done and reports success without scheduling anything further.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.content.Context
import androidx.work.WorkerParameters
import logging.DebugLog
import pl.lanvovio.dietandtraining.BaseApplication

class WorkoutReminderSingleWorker(appContext: Context, workerParams: WorkerParameters) : ReminderWorker(appContext, workerParams) {

    init {
        BaseApplication.getComponentOf(appContext)?.inject(this)
    }

    override fun doWork(): Result {
        DebugLog.log("Workout reminder single notification fired!")
        notifyIfWorkoutNotDone()
        return Result.success()
    }

    companion object
}
