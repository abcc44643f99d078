/*
 * Backs a workout-reminders settings screen. It holds the reminder settings, the system
 * notification permission and the reminders on/off flag in LiveData, and saves changes through
 * WorkoutRemindersManager. refreshState runs once from init and can be called again; it reads
 * every state from its services and loads settings last. Views observe derived sources that
 * combine or filter the raw states. When the locale week starts on Sunday, the day order is
 * rotated for display and rotated back before saving.
 */
package app.notify

import javax.inject.Inject
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.domain.UseCase
import app.extensions.setWrappedValue
import app.reminders.AutostartRedirectRequired
import app.reminders.AutostartTargetDeviceVerifier
import app.reminders.RemindersAutostartUpdater
import base.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import timber.log.Timber
import events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.LanguageManager
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutRemindersSettings
import reminders2.WorkoutRemindersManager
import java.time.DayOfWeek
import java.util.Date
import io.reactivex.rxkotlin.subscribeBy

class RemindersSettingsViewModel @Inject constructor(
  private val dataService: WorkoutRemindersManager,
  private val notificationManager: NotificationManagerCompat,
  private val languageManager: LanguageManager,
  private val remindersAutostartRedirectVerifier: AutostartRedirectRequired,
  private val remindersAutostartTargetDeviceVerifier: AutostartTargetDeviceVerifier,
  private val remindersStateSaver: RemindersAutostartUpdater
) : BaseViewModel() {

  // Live data
  // Publicly exposed via getters
  private val settingsState = MutableLiveData<WorkoutRemindersSettings>()
  /**
   * Holds the last value read from NotificationManagerCompat and stays null until the first
   * refresh.
   */
  private val notificationsEnabledState = MutableLiveData<Boolean>()
  private val remindersEnabledState = MutableLiveData<Boolean>()
  private val redirectVerifiedState = MutableLiveData<Boolean>()
  private val targetDeviceVerifiedState = MutableLiveData<Boolean>()

  private val hourClickEvent = MutableLiveData<Event<WorkoutReminderDay>>()

  fun getNotificationsEnabled(): LiveData<Boolean> = notificationsEnabledSource

  val redirectVerified: LiveData<Boolean> get() = redirectVerifiedSource
  val targetDeviceVerified: LiveData<Boolean> get() = targetDeviceVerifiedSource

  fun getEnabledState(): LiveData<Boolean> = remindersEnabledSource

  fun getReminderDays(): LiveData<List<WorkoutReminderDay>> = reminderDaysSource

  val hourClickEvents: LiveData<Event<WorkoutReminderDay>> get() = hourClickEvent

  // LiveData Sources
  // To adjust value on change in source state
  // And not to check it later
  private val notificationsEnabledSource: LiveData<Boolean> by lazy {
    // Drops repeated equal values, so re-reading an unchanged permission on refresh emits nothing
    // new.
    notificationsEnabledState.distinctUntilChanged()
  }
  /**
   * Returns the same MutableLiveData instance, so every write to the state reaches observers
   * unfiltered.
   */
  private val redirectVerifiedSource: MutableLiveData<Boolean> by lazy {
    redirectVerifiedState
  }
  private val targetDeviceVerifiedSource: MutableLiveData<Boolean> by lazy {
    targetDeviceVerifiedState
  }
  private val remindersEnabledSource: LiveData<Boolean> by lazy {
    // Recomputes when either input changes, so observers see true only while reminders are on and
    // notifications are allowed. For example, reminders true with notifications false yields
    // false.
    MediatorLiveData<Boolean>().apply {
      addSource(notificationsEnabledState) {
        value = checkFullyEnabled()
      }
      addSource(remindersEnabledState) {
        value = checkFullyEnabled()
      }
    }.distinctUntilChanged()
  }

  private val reminderDaysSource: LiveData<List<WorkoutReminderDay>> by lazy {
    // Gives the days in display order, which may start with Sunday (see loadSettings).
    settingsState.map { it.reminderDays }
  }

  //region Lifecycle
  init {
    refreshState()
  }
//endregion
  //region Public methods

  fun openHourScreen() {
    logEvent(LogEvent.SCREEN_HOUR)
  }

  fun openSettingsScreen() {
    logEvent(LogEvent.SCREEN_SETTINGS)
  }

  fun refreshState() {
    remindersEnabledState.value = dataService.isEnabled
    redirectVerifiedState.value = remindersAutostartRedirectVerifier.run(UseCase.NoParams())
    targetDeviceVerifiedState.value = remindersAutostartTargetDeviceVerifier.run(UseCase.NoParams())
    // Runs before loadSettings, so on the first call from init settingsState is still null and no
    // rescheduling happens.
    syncNotificationsEnabled()
    loadSettings()
  }

  fun onHourClicked(index: Int) {
    // Ignore events if there were no reminders enabled
    if (!checkFullyEnabled()) {
      return
    }
    // The index is in display order. An out-of-range index or missing settings ends the call
    // silently.
    val day = settingsState.value?.reminderDays?.getOrNull(index)
      ?: return
    logEvent(LogEvent.HOUR_CLICKED)
    hourClickEvent.setWrappedValue(day)
  }

  fun updateReminderTime(weekDay: DayOfWeek, time: Date) {
    val settings = settingsState.value
      ?: return
    val reminderDays = settings.reminderDays.toMutableList()
    // Matches by weekday rather than by position, so the Sunday rotation of the display list does
    // not change which day is updated.
    val updateIndex = reminderDays.indexOfFirst { it.weekDay == weekDay }
    if (updateIndex == -1) {
      return
    }
    reminderDays[updateIndex] = reminderDays[updateIndex].copy(time = time)
    settingsState.value = settings.copy(reminderDays = reminderDays)
    // saveSettings restores the stored order before writing.
    saveSettings()
  }

  fun setRemindersEnabled(
    isEnabled: Boolean,
    isVerifiedDevice: Boolean? = null
  ) {
    // In case, notifications are disabled, do not change reminder state
    if (notificationsEnabledState.value == false) {
      return
    }
    // Skips duplicate requests, so the saver, the scheduler and logging run only on a real change.
    if (remindersEnabledState.value == isEnabled) {
      return
    }
    remindersEnabledState.value = isEnabled
    // Persists the autostart state before rescheduling and passes isVerifiedDevice through
    // unchanged (null by default).
    remindersStateSaver.run(RemindersAutostartUpdater.Params(isEnabled, isVerifiedDevice))
    dataService.scheduleReminders()
    // Log final value
    logEvent(LogEvent.STATE_CHANGED)
  }

  fun is24HourFormat2(): Boolean {
    return languageManager.localeSettings().is24HourFormat()
  }

  //endregion
  //region Private methods

  private fun loadSettings() {
    var settings = dataService.settings
    if (languageManager.localeSettings().firstDayOfWeek == DayOfWeek.SUNDAY) {
      // Moves the last element to the front, so a Monday..Sunday list becomes Sunday,
      // Monday..Saturday. Requires a non-empty list, because last() throws on an empty one.
      settings = settings.copy(reminderDays = listOf(settings.reminderDays.last()) + settings.reminderDays.dropLast(1))
    }
    settingsState.value = settings
  }

  private fun saveSettings() {
    val settings = settingsState.value
      ?: return
    var reminderDays = settings.reminderDays.toMutableList()
    // Reverses loadSettings, so Sunday, Monday..Saturday becomes Monday..Sunday. Lists that do not
    // start with Sunday pass unchanged. Indexing [0] needs a non-empty list.
    if (reminderDays[0].weekDay == DayOfWeek.SUNDAY) {
      // Keep Sunday at last position in the list
      reminderDays.add(reminderDays.first())
      reminderDays.removeAt(0)
    }
    // Disposes any pending save so that only the newest update subscription stays active.
    saveJob?.dispose()
    saveJob = dataService.updateSettings(settings.copy(reminderDays = reminderDays))
      .subscribeBy({ Timber.d(it) })
  }

  private fun syncNotificationsEnabled() {
    // Treats an unknown previous state as enabled, so a first read of false counts as a change.
    val currentState = notificationsEnabledState.value ?: true
    val actualState = notificationManager.areNotificationsEnabled()
    notificationsEnabledState.value = actualState
    val settings = settingsState.value
    // Reschedules only when the permission flipped since the last read and settings are already
    // loaded.
    if (settings !== null && currentState != actualState) {
      dataService.scheduleReminders(settings)
    }
  }

  private fun checkFullyEnabled(): Boolean {
    // A null in either state counts as disabled.
    return remindersEnabledState.value == true && notificationsEnabledState.value == true
  }

  //endregion
  //region Helper fields and types

  private enum class LogEvent {
    SCREEN_SETTINGS,
    SCREEN_HOUR,
    STATE_CHANGED,
    HOUR_CLICKED
  }

  //endregion
  //region Logger

  private fun logEvent(event: LogEvent) {
    // Defaults to false before the first refresh.
    val isEnabled = remindersEnabledState.value ?: false
    val e = when (event) {
      LogEvent.SCREEN_SETTINGS -> SettingsScreenEvent(isEnabled)
      LogEvent.SCREEN_HOUR -> HourScreenEvent(isEnabled)
      LogEvent.STATE_CHANGED -> PushPermissionTapEvent(isEnabled)
      LogEvent.HOUR_CLICKED -> HourTapEvent(isEnabled)
    }
    // Builds the event on the calling thread, then passes it to logEvent on the IO dispatcher
    // after 250 ms. The launch is cancelled if viewModelScope ends first.
    viewModelScope.launch(Dispatchers.IO) {
      delay(250)
      logEvent(e)
    }
  }

  //endregion
  //region Cancellables

  private var saveJob: Disposable? = null
//endregion
}
