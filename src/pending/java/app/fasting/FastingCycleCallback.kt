package app.fasting

import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

/**
 * Told when a fasting cycle starts or changes phase, and when all cycles are reset, so the
 * notifications can follow.
 */
interface FastingCycleCallback {
    fun onCycleChanged(cycle: FastingCycle, autoStarted: Boolean)
    fun onCycleReset()
}
