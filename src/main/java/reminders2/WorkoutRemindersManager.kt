/*
 * Keeps workout reminder settings and an on/off flag in a preferences store and turns them into
 * scheduled alarms. Settings are read back from preferences on every access, falling back to
 * defaults. updateSettings saves new settings, reschedules the alarms and sends the enabled flag
 * with the reminder days to the repository. Scheduling cancels all existing alarms first, so each
 * run replaces the previous set.
 */
package reminders2

import javax.inject.Inject
import alarms.ReminderAlarms
import app.belritra.PreferencesStore
import com.google.gson.JsonSyntaxException
import logging.DebugLog
import data.reminders.RemindersRepository
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutRemindersSettings
import io.reactivex.Completable
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

class WorkoutRemindersManager @Inject constructor(
    private val preferences: PreferencesStore,
    private val networkService: RemindersRepository,
) {

    companion object {
        private const val PREFS_REMINDERS_SETTINGS = "pref_reminders_settings"
        private const val PREFS_REMINDERS_ENABLED = "pref_reminders_enabled"
    }

    val settings: WorkoutRemindersSettings
        get() {
            // A stored value that fails to parse and a null result both yield default settings, so
            // this getter never returns null.
            return try {
                preferences.getSerializable(PREFS_REMINDERS_SETTINGS, WorkoutRemindersSettings::class.java)
            } catch (e: JsonSyntaxException) {
                DebugLog.logError(e, "Workout Reminders Settings did not deserialize correctly")
                null
            } ?: defaultSettings()
        }

    val isEnabled: Boolean
        get() = preferences.getBoolean(PREFS_REMINDERS_ENABLED, false)

    /**
     * Only writes the flag; existing alarms stay as they are until scheduleReminders runs again.
     */
    fun setIsEnabled(value: Boolean) {
        preferences.putBoolean(PREFS_REMINDERS_ENABLED, value)
    }

    fun updateSettings(settings: WorkoutRemindersSettings): Completable {
        // If the new settings equal the stored ones, the save, the rescheduling and the network
        // call are all skipped. Otherwise the save and the alarm scheduling run at call time,
        // before the returned Completable is subscribed.
        return if (this.settings == settings) {
            Completable.complete()
        } else {
            preferences.putSerializable(PREFS_REMINDERS_SETTINGS, settings)
            this.scheduleReminders(settings)
            networkService.updateReminders(
                isEnabled,
                settings.reminderDays,
            )
        }
    }

    fun scheduleReminders(settings: WorkoutRemindersSettings = this.settings) {
        ReminderAlarms.cancelAll()
        // When reminders are disabled, the cancel above leaves no alarms at all.
        if (!isEnabled) {
            return
        }
        computeReminderTimes(settings.workoutDates, settings.reminderDays)
            .takeIf(List<Date>::isNotEmpty)
            ?.let(::scheduleAlarms)
    }

    // Calendar counts from Sunday = 1, DayOfWeek from Monday = 1.
    private fun getDayOfWeek(calendar: Calendar) =
        calendar.get(Calendar.DAY_OF_WEEK)
            .let { if (it - 1 < 1) 7 else it - 1 }
            .let { DayOfWeek.of(it) }

    private fun defaultSettings() = WorkoutRemindersSettings()

    // Moves each workout date to the reminder time of its week day, if any, and keeps only future ones.
    private fun computeReminderTimes(workoutDates: List<Date>, reminderDays: List<WorkoutReminderDay>): List<Date> {
        val calendar = Calendar.getInstance()
        val now = Date()
        return workoutDates
            .mapNotNull {
                calendar.time = it
                // For example, Sunday has the Calendar value 1; 1 - 1 = 0 is below 1, so it
                // becomes 7, which is SUNDAY. Monday has the value 2, which becomes 1, MONDAY.
                val dayOfWeek = getDayOfWeek(calendar)
                reminderDays.find { day -> day.weekDay == dayOfWeek }
                    ?.let { reminder ->
                        calendar[Calendar.HOUR_OF_DAY] = reminder.hour
                        calendar[Calendar.MINUTE] = reminder.minute
                    }
                // The same Calendar is reused for every date, and the seconds and milliseconds of
                // the original date are kept. Only results later than now survive.
                calendar.time.takeIf { time -> time > now }
            }
    }

    private fun scheduleAlarms(dates: List<Date>) {
        dates.forEach { ReminderAlarms.schedule(it) }
    }
}
