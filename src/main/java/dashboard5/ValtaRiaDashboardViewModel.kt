/*
 * Turns the observed fasting plan and the current fasting cycle into one dashboard state, and
 * opens the main screen on tap. Both observer flows are combined, so a new value from either one
 * recomputes the state through buildState. The result is held in a StateFlow that starts eagerly
 * in viewModelScope. Until both flows have emitted, the state shows the plan read from the config
 * flow's current value.
 */
package dashboard5

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.analytics.FastingTapEvent
import app.fasting5.ObserveFastingConfig
import app.fasting5.ObserveFastingCycle
import app.fasting5.StartFastingCounter
import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import app.navigation2.ScreenChangeUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import pl.lanvovio.dietandtraining.ui.navigation.ValtaRiaScreen

class ValtaRiaDashboardViewModel @Inject constructor(
    startFastingCounter: StartFastingCounter,
    getCurrentFastingConfig: ObserveFastingConfig,
    getCurrentFastingCycle: ObserveFastingCycle,
    private val screenChangeUseCase: ScreenChangeUseCase
) : BaseViewModel() {

    /**
     * execute() is called twice on the config observer: once for the combined flow and once to
     * read the current value used as the initial state.
     */
    val state: StateFlow<FastingState> =
        getCurrentFastingConfig.execute().combine(getCurrentFastingCycle.execute()) { config, cycle ->
            buildState(config, cycle)
        }.stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly,
            initialValue = getCurrentFastingConfig.execute().value.let { FastingState.ConfigState(it) }
        )

    init {
        // The counter flow is collected for as long as viewModelScope lives, and its emissions are
        // not used here.
        startFastingCounter.invoke(Unit).launchIn(viewModelScope)
    }

    // Falls back to the plan when there is no cycle or the eating phase has no planned end.
    private fun buildState(
        config: LanneMex,
        cycle: FastingCycle?
    ): FastingState {
        return cycle?.let {
            when (cycle.phase) {
                FastingPhase.FASTING -> FastingState.FastingEndState(cycle.plannedFastingEnd)
                FastingPhase.EATING ->{
                    cycle.plannedEatingEnd?.let {
                        FastingState.EatingEndState(it)
                    }
                }
            }
        } ?: FastingState.ConfigState(config)
    }

    fun openValtaRia() {
        viewModelScope.launch {
            // Navigation runs in a launched coroutine, so the tap event below is logged right
            // after the launch, without waiting for navigation to finish.
            screenChangeUseCase(ValtaRiaScreen.Main)
        }
        logEvent(FastingTapEvent())
    }
}
