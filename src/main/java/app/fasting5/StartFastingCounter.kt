/*
 * Produces a stream of tick states for the current fasting cycle. It combines the current cycle
 * with the fasting flag, and each new pair starts a fresh inner flow. Each counter tick is passed,
 * together with its cycle and flag, to the cycle-switch use case.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting.counter.FastingCounter
import app.fasting.model.TickState
import valtaria.FastingController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class StartFastingCounter @Inject constructor(
    private val repository: FastingController,
    private val fastingCounter: FastingCounter,
    private val processFastingCycleWithCounterValue: FastingCycleSwitchUseCase
) : UseCase<Flow<TickState>, Unit>() {

    private fun startCounter(cycle: FastingCycle, autostart: Boolean): Flow<TickState> {
        // onEach calls the switch use case before the tick goes downstream, so switching only
        // happens while the flow is being collected.
        return fastingCounter.start(cycle).onEach {
            val params = FastingCycleSwitchUseCase.SwitchParams(cycle, it, autostart)
            processFastingCycleWithCounterValue(params)
        }
    }

    override fun run(params: Unit): Flow<TickState> {
        return combine(
            repository.observeCurrentCycle(),
            repository.observeIsFasting()
        ) { cycle, autostart ->
            if (cycle == null) {
                // With no cycle, a single initial tick is emitted and no counter starts.
                flowOf(TickState.initial())
            } else startCounter(cycle, autostart)
        }.flatMapLatest { it }
    }
}
