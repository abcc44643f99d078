/*
 * Receives a fasting cycle change together with an active flag, and cycle resets.
 */
package app.fasting

import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

interface FastingCycleCallback {

    fun onCycleChanged(valtaRia: FastingCycle, active: Boolean)

    fun onCycleReset()
}
