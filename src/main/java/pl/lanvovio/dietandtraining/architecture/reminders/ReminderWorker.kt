/*
 * Shared base for workout reminder workers: a subclass calls notifyIfWorkoutNotDone from doWork,
 * which posts a notification only when the injected WorkoutDoneToday check returns false. Both
 * lateinit fields must be injected before that call, so each subclass injects itself in init.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.app.PendingIntent
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notifications3.NotificationHelper
import app.reminders.WorkoutDoneToday
import app.belritra.PreferencesStore
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import app.diet.graphql.StringIds
import java.time.LocalDate
import javax.inject.Inject

abstract class ReminderWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val context: Context = appContext

    @Inject lateinit var preferences: PreferencesStore
    @Inject lateinit var checkIsTodayWorkoutDone: WorkoutDoneToday

    private fun showReminder() {
        // The stored preference wins and the string resource is only its fallback; the !! throws
        // if the store still returns null.
        val title = preferences.getString("pref_workout_reminder_title", context.getString(StringIds.workoutReminderTitle))!!
        val message = preferences.getString("pref_workout_reminder_message", context.getString(StringIds.workoutReminderMessage))!!
        val intent = BaseNavigationActivity.createIntentWithScreen(context, TrainingScreen.WorkoutDay(LocalDate.now()))
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with request code 0, so a tap
        // opens the date computed on this run.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        NotificationHelper.show(context, title, message, "default", 1005, pendingIntent)
    }

    protected fun notifyIfWorkoutNotDone() {
        if (checkIsTodayWorkoutDone()) return
        showReminder()
    }
}
