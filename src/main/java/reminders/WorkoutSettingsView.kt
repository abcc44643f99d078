package reminders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.setWrappedValue
import events.Event
import javax.inject.Inject
import reminders2.WorkoutRemindersManager

/**
 * The reminders popup: confirming turns workout reminders on and schedules them, cancelling leaves
 * them as they are. Each answer is published once for the screen to close on.
 */
class WorkoutSettingsView @Inject constructor(
    private val remindersManager: WorkoutRemindersManager,
) : ViewModel() {

    var reminderKind: ReminderKind? = null
        private set

    private val confirmData = MutableLiveData<Event<Unit>>()
    private val cancelData = MutableLiveData<Event<Unit>>()

    fun setReminderKind(kind: ReminderKind) {
        reminderKind = kind
    }

    fun confirmEvent(): LiveData<Event<Unit>> = confirmData

    fun cancelEvent(): LiveData<Event<Unit>> = cancelData

    fun confirm() {
        remindersManager.setIsEnabled(true)
        remindersManager.scheduleReminders()
        confirmData.setWrappedValue(Unit)
    }

    fun cancel() {
        cancelData.setWrappedValue(Unit)
    }
}
