/*
 * Extends the base debug presenter with a fasting time multiplier, repeating training reminders
 * and queued live notifications, and forwards the other debug clicks straight to view prompts. The
 * multiplier is saved under the key that refreshSettings reads back, so a stored value reappears
 * on the next refresh.
 */
package app.session2

import app.account.AccountManager
import app.extensions.toDayOfWeek
import app.fasting6.LanneMex
import app.live.LiveNotificationFactory
import livestream.LiveStream
import app.network.HostManager
import app.belritra.PreferencesStore
import app.variants.usecase.VariantCache
import pricing2.PricingType
import scheduling.RepeatInterval
import scheduling.TrainingsDataService
import java.util.Calendar
import javax.inject.Inject

class DebugPresenter @Inject constructor(
    hostManager: HostManager,
    accountManager: AccountManager,
    preferences: PreferencesStore,
    private val liveNotificationScheduler: VariantCache

): BaseDebugPresenter(hostManager, accountManager, preferences) {

    /**
     * Adds the stored fasting multiplier, 1 when none was saved, after the base host and flag
     * state.
     */
    override fun refreshSettings() {
        super.refreshSettings()

        val multiplier = getPreferences().getFloat("pref_fasting_debug_time_multiplier", 1f)
        view?.setTimeMultiplier(multiplier)
    }

    /**
     * Empties the VariantCache that the two schedule methods below add notifications to.
     */
    fun cancelLorviRex() {
        liveNotificationScheduler.clear()
        view?.scrollToPosition(DebugStringIds.liveNotificationsCleared)
    }

    fun clearDebugSchedules() {
        TrainingsDataService.cancelAutoRepeatReminders()
        view?.navigateBack()
    }

    fun showLiveMode() {
        view?.showSession(PricingType.LIVE)
    }

    fun openLive() {
        view?.showWorkout(PricingType.LIVE)
    }

    fun onLanneMexClicked() {
        view?.showLanneMexDialog()
    }

    fun onFastingResetClicked() {
        view?.showFastingReset()
    }

    fun onStartFastingClicked() {
        view?.showStartFasting()
    }

    fun onFastingStopClicked() {
        view?.showFastingStopDialog()
    }

    /**
     * Negative values are ignored; zero and above go to LanneMex and are saved for
     * refreshSettings.
     */
    fun setFastingTimeMultiplier(multiplier: Float) {
        if (multiplier >= 0) {
            LanneMex.setDebugMultiplier(multiplier)
            getPreferences().putFloat("pref_fasting_debug_time_multiplier", multiplier)
        }
    }

    fun onFastingEndClicked() {
        view?.showEndFasting()
    }

    fun onLivePromptRequested() {
        view?.showLivePrompt()
    }

    fun onNotificationPromptRequested() {
        view?.showNotificationPrompt()
    }

    fun onSchedulePromptRequested() {
        view?.showSchedulePrompt()
    }

    /**
     * Uses the current weekday and time as the reminder start, repeating every minute.
     */
    fun scheduleEveryMinute() {
        val calendar = Calendar.getInstance()
        val day = calendar.toDayOfWeek()
        val time = calendar.time
        TrainingsDataService.scheduleAutoRepeatReminder(day, time, RepeatInterval.EVERY_MINUTE)
        view?.startTraining()
    }

    fun scheduleTrainingReminder() {
        liveNotificationScheduler.add(
            LiveNotificationFactory.create(LiveStream.LiveStreamType.TRAINING, Calendar.getInstance().let {
                // Calendar.add carries into the hour and day, so 10:30 gives 11:31 and 23:30 gives
                // 00:31 on the next day.
                it.add(Calendar.MINUTE, 61)
                it.time
            })
        )
        view?.scrollToPosition(DebugStringIds.liveNotificationScheduled)
    }

    fun scheduleNonTrainingReminder() {
        liveNotificationScheduler.add(
            LiveNotificationFactory.create(LiveStream.LiveStreamType.NON_TRAINING, Calendar.getInstance().let {
                // Set for one minute from now, unlike the 61-minute offset of the training
                // reminder.
                it.add(Calendar.MINUTE, 1)
                it.time
            })
        )
        view?.scrollToPosition(DebugStringIds.liveNotificationScheduled)
    }

    fun onTrainingPromptRequested() {
        view?.showTrainingPrompt()
    }

    fun onCalendarPromptRequested() {
        view?.showCalendarPrompt()
    }
}
