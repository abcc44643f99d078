package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import app.fasting.model.TickState
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

/**
 * Use case for managing fasting cycle state transitions:
 * - Stops the current cycle when the fasting phase has reached the plan threshold
 * - Stops the current cycle and optionally starts the next one when the eating phase ends
 *
 * Orchestrates:
 * - StopFastingCounter: Stop the current fasting cycle
 * - StartFastingSession: Optionally start the next fasting cycle
 *
 */
class FastingCycleSwitchUseCase @Inject constructor(
    private val stopCurrentFastingCycle: StopFastingCounter,
    private val startFastingCycle: StartFastingSession,
) : UseCase<Unit, FastingCycleSwitchUseCase.SwitchParams>() {

    /**
     * Inputs for one phase check: the cycle, the time left in it, and whether the next cycle
     * should start on its own.
     */
    class SwitchParams(
        val cycle: FastingCycle,
        val value: TickState,
        val autostart: Boolean,
    )

    private fun FastingCycle.isFastingPhaseActive(value: TickState): Boolean {
        /**
         * The plan threshold is read on every check and widened to Long to match remainingSeconds.
         */
        val thresholdSeconds = LanneMex.getDefaultMaxFastingSeconds().toLong()

        /**
         * True only in the FASTING phase once the remaining seconds are at or above the threshold.
         */
        return phase == FastingPhase.FASTING &&
            value.seconds >= thresholdSeconds
    }

    /**
     * Zero or negative remaining seconds both count as the end of the eating phase.
     */
    private fun FastingCycle.isEatingPhaseEnded(value: TickState): Boolean =
        phase == FastingPhase.EATING &&
            value.seconds <= 0

    private fun startNewFastingCycle(cycle: FastingCycle) {
        startFastingCycle(
            StartFastingSession.StartParams(
                config = cycle.config, // Same plan configuration
                cycle = cycle, // Chain to current cycle
                cancelNotifications = false,
            ),
        )
    }

    private fun stopCurrentCycle(setEndDate: Boolean) {
        stopCurrentFastingCycle(
            StopFastingCounter.Params(
                cancelNotifications = false,
                setEndDate = setEndDate,
            ),
        )
    }

    /**
     * Stops the current cycle or switches to the next one
     * depending on the phase and the remaining time.
     */
    fun onFastingStateChanged(
        params: SwitchParams,
    ) {
        // The phases exclude each other, so at most one branch runs, and neither runs when no
        // condition holds.
        if (params.cycle.isFastingPhaseActive(params.value)) {
            stopCurrentCycle(setEndDate = false)
        } else if (params.cycle.isEatingPhaseEnded(params.value)) {
            // Stopping comes before starting, so a new cycle is created only after the current one
            // is stopped with its end date set.
            stopCurrentCycle(setEndDate = true)
            // If autostart is enabled, start the next fasting cycle
            if (params.autostart) {
                startNewFastingCycle(params.cycle)
            }
        }
    }

    override fun run(params: SwitchParams) {
        onFastingStateChanged(params)
    }
}
