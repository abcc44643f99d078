package app.fasting5

import app.domain.UseCase
import app.fasting.counter.FastingCounter
import app.fasting6.FastingState
import valtaria.FastingController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class StartFastingCounter(
    private val repository: FastingController,
    private val fastingCounter: FastingCounter,
    private val processFastingCycleWithCounterValue: FastingCycleSwitchUseCase
) : UseCase<Flow<FastingState>, Unit>() {

    private fun startCounter(cycle: FastingCycle, autostart: Boolean): Flow<FastingState> {
        // Each counter value runs the cycle-switch use case before it is passed downstream.
        // autostart is the current fasting flag.
        return fastingCounter.observe(cycle).onEach {
            val params = FastingCycleSwitchUseCase.SwitchParams(cycle, it, autostart)
            processFastingCycleWithCounterValue(params)
        }
    }

    override fun run(params: Unit): Flow<FastingState> {
        // Re-evaluates whenever the cycle or the fasting flag changes. flatMapLatest cancels the
        // previous counter so only one runs.
        return combine(
            repository.observeCurrentCycle(),
            repository.observeIsFasting()
        ) { cycle, autostart ->
            if (cycle == null) {
                // With no cycle, no counter runs and a single empty state is emitted.
                flowOf(FastingState.empty())
            } else startCounter(cycle, autostart)
        }.flatMapLatest { it }
    }
}
