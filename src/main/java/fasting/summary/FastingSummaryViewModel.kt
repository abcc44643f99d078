/*
 * Holds the summary screen's state and runs the finishing actions for the current fasting cycle.
 * The constructor reads the autostart flag and a one-time snapshot of the current cycle, then
 * seeds a MutableStateFlow whose end date is the creation time; the fragment watches it through
 * uiState. onEvent routes each event to a state copy, an analytics log or a use case call, and
 * both finishing actions end by emitting CloseScreen through the Event-wrapped effects.
 */
package fasting.summary

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import events.Event
import app.extensions.setWrappedValue
import app.fasting.analytics.FastingEvent.FastingSummary.EatingWindowStartTap
import app.fasting.analytics.FastingEvent.FastingSummary.FastingFinishTap
import app.fasting.analytics.FastingEvent.FastingSummary.FastingSummaryScreenView
import app.fasting6.FastingRating
import app.fasting5.FinishFastingUseCase
import app.fasting5.StopFastingCounter
import base.mvvm.BaseViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class FastingSummaryViewModel @Inject constructor(private val interactor: SummaryUseCases) : BaseViewModel() {

    private val effectsData = MutableLiveData<Event<SummaryEffect>>()
    /**
     * Creation time, used both as the shown end date and as the fasting end saved by
     * startEatingPhase, whatever the tap time.
     */
    private val startTime = Date()
    private val uiStateFlow: MutableStateFlow<UiState>

    private var cycle: FastingCycle?

    init {
        val autostart = interactor.getFastingAutostartState.execute()
        cycle = interactor.getCurrentFastingCycle.execute().value

        if (cycle == null) {
            // With no current cycle the close effect is set before any observer exists, and the
            // state falls back to the creation time for both dates, so the duration reads
            // 00:00:00.
            effectsData.setWrappedValue(SummaryEffect.CloseScreen)
        }

        // initial state logic
        uiStateFlow = MutableStateFlow(
            UiState(
                startDate = cycle?.fastingBeginDate ?: startTime,
                endDate = startTime,
                feedback = null,
                autostart = autostart,
            ),
        )
    }

    val effects: LiveData<Event<SummaryEffect>>
        get() = effectsData

    /**
     * Each read wraps the flow in a new LiveData, so callers should read it once, as observeState
     * does.
     */
    val uiState: LiveData<UiState>
        get() = uiStateFlow.asLiveData()

    fun onEvent(event: SummaryEvent) {
        when (event) {
            SummaryEvent.ScreenOpened -> emitFeedbackPrompt()
            SummaryEvent.BackClicked -> emitBackEffect()
            SummaryEvent.ToggleAutostart -> toggleAutostart()
            is SummaryEvent.SelectFeedback -> selectFeedback(event.feedback)
            SummaryEvent.StartEatingPhase -> startEatingPhase()
            SummaryEvent.StopFasting -> stopFasting()
        }
    }

    private fun emitBackEffect() {
        effectsData.setWrappedValue(SummaryEffect.CloseScreen)
    }

    private fun toggleAutostart() {
        val current = uiStateFlow.value
        uiStateFlow.value = current.copy(autostart = !current.autostart)
    }

    private fun selectFeedback(feedback: FastingRating) {
        uiStateFlow.value = uiStateFlow.value.copy(feedback = feedback)
    }

    /**
     * Without a cycle nothing is saved or logged, but the screen still closes; otherwise autostart
     * is saved before the cycle is finished.
     */
    private fun startEatingPhase() {
        uiStateFlow.value.also { state ->
            cycle?.also { cycle ->
                interactor.saveFastingAutostartState(state.autostart)
                interactor.startEatingPhase(
                    FinishFastingUseCase.FinishFastingParams(
                        cycle = cycle,
                        fastingEnd = startTime,
                        feedback = state.feedback,
                        autostart = state.autostart,
                    ),
                )

                logWithDefaults(
                    EatingWindowStartTap(
                        feedback = state.feedback,
                        autostart = state.autostart,
                    ),
                )
            }
        }
        emitBackEffect()
    }

    /**
     * Unlike startEatingPhase this does not check the cycle, and logs before stopping.
     */
    private fun stopFasting() {
        uiStateFlow.value.also { state ->
            logWithDefaults(
                FastingFinishTap(
                    feedback = state.feedback,
                    autostart = state.autostart,
                ),
            )
            interactor.stopCurrentFastingCycle(
                StopFastingCounter.Params(
                    cancelNotifications = true,
                    setEndDate = true,
                    feedback = state.feedback,
                ),
            )
        }
        emitBackEffect()
    }

    private fun emitFeedbackPrompt() {
        logWithDefaults(FastingSummaryScreenView())
    }
}
