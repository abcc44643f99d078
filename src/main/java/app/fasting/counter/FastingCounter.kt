/*
 * Turns a FastingCycle into a stream of TickState values. start emits one state per second, and
 * buildState recomputes it from the wall clock each time, so no count is carried between ticks.
 */
package app.fasting.counter

import javax.inject.Inject
import app.fasting6.FastingPhase
import app.fasting.model.TickState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import java.util.Date

class FastingCounter @Inject constructor() {
    /**
     * Picks the two TickState numbers by phase: elapsed seconds come from the wall clock, and the
     * second value is always the configured length of the current phase.
     */
    private fun buildState(cycle: FastingCycle): TickState {
        return when (cycle.phase) {
            FastingPhase.FASTING -> {
                val secondsUsed = secondsSince(cycle.fastingBeginDate)
                val secondsLeft = cycle.config.fastingSeconds

                TickState(secondsUsed, secondsLeft)
            }
            FastingPhase.EATING -> {
                // Counts down in the eating phase; with eatingSeconds 3600 and 600 seconds since
                // eatingBeginDate this gives 3000.
                val secondsUsed = cycle.config.eatingSeconds - secondsSince(cycle.eatingBeginDate)
                val secondsLeft = cycle.config.eatingSeconds

                TickState(secondsUsed, secondsLeft)
            }
        }
    }

    /**
     * Integer division truncates, so 1999 ms gives 1, and a start date in the future gives a
     * negative value.
     */
    private fun secondsSince(startDate: Date) =
        ((System.currentTimeMillis() - startDate.time) / 1000).toInt()

    // Emits the current state once per second until the collector stops
    fun start(cycle: FastingCycle): Flow<TickState> = flow {
        // The loop never ends on its own; cancelling the collector's coroutine stops it at delay.
        while (true) {
            emit(buildState(cycle))
            delay(1000)
        }
    }
}
