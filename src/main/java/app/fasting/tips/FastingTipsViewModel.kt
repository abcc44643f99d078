/*
 * Drives the fasting tips pager. View actions arrive through onEvent, update a footer state (Next,
 * Decline or Finish, each holding the current page position), and emit TipsEvent effects such as
 * navigating back or requesting notification permission. On a REMINDERS page the footer depends on
 * whether notifications are enabled when it is computed, and it is rechecked on ViewDestroyed.
 * Finishing or declining starts a fasting session with the config captured at construction, logs
 * an analytics event and navigates back.
 */
package app.fasting.tips

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.setWrappedValue
import app.fasting5.ObserveFastingConfig
import app.fasting5.StartFastingSession
import app.fasting6.LanneMex
import app.notifications2.NotificationsEnabledUseCase
import app.fasting.analytics.FastingEvent
import events.Event
import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

class FastingTipsViewModel @Inject constructor(
    getCurrentFastingConfig: ObserveFastingConfig,
    private val checkNotificationsEnabled: NotificationsEnabledUseCase,
    private val startFastingCycle: StartFastingSession
) : BaseViewModel() {

    private val effects = MutableLiveData<Event<TipsEvent>>()
    fun getEffects(): LiveData<Event<TipsEvent>> = effects

    /**
     * Starts on the first page with a Next footer. Later states come only from nextStateAt,
     * onTipSelected and onNotificationsToggled.
     */
    private val state = MutableLiveData<TipsFooter>(TipsFooter.NextFooter(0))

    fun getState(): LiveData<TipsFooter> = state

    private val tips by lazy { FastingTipsRepository.getTips() }
    @JvmName("currentTips")
    private fun getTips() = tips

    // Snapshot of the current fasting config taken once when the screen is created
    private val fastingConfig: LanneMex =
        (getCurrentFastingConfig.execute() as StateFlow<LanneMex>).value

    /**
     * Chooses the footer for a target page. A REMINDERS page gets Finish when notifications are
     * enabled and Decline otherwise. Any other page, or a position past the end where getOrNull
     * yields null, gets Next. For example, from NextFooter(2), nextStateAt(3) reaches the fourth
     * tip, which is REMINDERS, so enabled notifications give FinishFooter(3).
     */
    private fun nextStateAt(nextPosition: Int): TipsFooter {
        val nextItem: TipItem? = getTips().getOrNull(nextPosition)
        return if (nextItem?.feature == TipKind.REMINDERS) {
            val notificationsEnabled = checkNotificationsEnabled.execute()
            if (notificationsEnabled)
                TipsFooter.FinishFooter(nextPosition)
            else
                TipsFooter.DeclineFooter(nextPosition)
        } else {
            TipsFooter.NextFooter(nextPosition)
        }
    }

    private fun onNextClicked() {
        when (val stateValue = state.value) {
            is TipsFooter.NextFooter -> {
                state.value = nextStateAt(stateValue.position + 1)
            }

            is TipsFooter.DeclineFooter -> {
                // Leaves the state unchanged. If permission is granted, onNotificationsToggled can
                // later turn this Decline footer into Finish.
                effects.setWrappedValue(TipsEvent.RequestNotificationPermission)
                logWithDefaults(
                    FastingEvent.BeforeFasting
                        .BeforeZendaRaOnTap(stateValue.position)
                )
            }

            is TipsFooter.FinishFooter -> {
                // Starts the session, logs the tap with the page position and captured config,
                // then navigates back.
                startCycle()
                logWithDefaults(
                    FastingEvent.BeforeFasting
                        .BeforeFastingStartTap(
                            stateValue.position,
                            fastingConfig
                        )
                )
                effects.setWrappedValue(TipsEvent.NavigateBack)
            }

            else -> throw UnsupportedOperationException("Undefined Intermittent Fasting tips state")
        }
    }

    /**
     * Handles DeclineClicked. It starts the session whatever the footer is, logs the skip event
     * only when a state exists, and always navigates back.
     */
    private fun onFinishClicked() {
        startCycle()
        state.value?.let { stateValue ->
            val event = FastingEvent.BeforeFasting
                .BeforeZendaRaSkipTap(stateValue.position, fastingConfig)
            logWithDefaults(event)
        }
        effects.setWrappedValue(TipsEvent.NavigateBack)
    }

    private fun onDismissed() {
        effects.setWrappedValue(TipsEvent.NavigateBack)
    }

    private fun onShowTips() {
        effects.setWrappedValue(TipsEvent.ShowTips(getTips()))
    }

    private fun onNotificationsToggled() {
        // Handles ViewDestroyed. It rechecks notifications and only swaps Decline to Finish or
        // Finish to Decline at the same position. In every other case it returns without assigning
        // state.
        val stateValue = state.value ?: return
        val enabledNow = checkNotificationsEnabled.execute()
        state.value = when {
            stateValue is TipsFooter.DeclineFooter && enabledNow ->
                TipsFooter.FinishFooter(stateValue.position)

            stateValue is TipsFooter.FinishFooter && !enabledNow ->
                TipsFooter.DeclineFooter(stateValue.position)

            else -> return
        }
    }

    /**
     * Indexes the list directly, so a position outside 0..3 throws. A STATIC page always gets
     * Next, while a REMINDERS page goes through the notification check.
     */
    private fun onTipSelected(position: Int) {
        state.value =
            when (getTips()[position].feature) {
                TipKind.STATIC -> TipsFooter.NextFooter(position)
                TipKind.REMINDERS -> nextStateAt(position)
            }
        logWithDefaults(FastingEvent.BeforeFasting.BeforeFastingScreenView(position))
    }

    private fun startCycle() {
        // Passes cycle as null and cancelNotifications as true. The config is the snapshot taken
        // at construction, not a fresh read.
        val params = StartFastingSession.StartParams(
            config = fastingConfig,
            cycle = null,
            cancelNotifications = true
        )
        startFastingCycle.invoke(params)
    }

    /**
     * Single entry point from the view, mapping each TipsAction to its private handler.
     */
    fun onEvent(event: TipsAction) {
        when (event) {
            TipsAction.LoadTips -> onShowTips()
            TipsAction.ViewDestroyed -> onNotificationsToggled()
            is TipsAction.SelectPage -> onTipSelected(event.position)
            TipsAction.ConfirmClicked -> onNextClicked()
            TipsAction.DeclineClicked -> onFinishClicked()
            TipsAction.DismissClicked -> onDismissed()
        }
    }

}
