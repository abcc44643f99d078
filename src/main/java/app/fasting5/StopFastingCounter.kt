/*
 * Ends or updates the current fasting cycle. It can cancel notifications, can stamp an end date on
 * the current phase, and attaches feedback if given. It then saves the cycle through the
 * controller with flag true. When there is no current cycle, nothing is saved, but the
 * notification reset still happens if it was requested.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting.FastingCycleCallback
import app.fasting6.FastingPhase
import app.fasting6.FastingRating
import valtaria.FastingController
import java.util.Date
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class StopFastingCounter @Inject constructor(
    private val repository: FastingController,
    private val notificationScheduler: FastingCycleCallback
) : UseCase<Unit, StopFastingCounter.Params>() {

    data class Params(
        val cancelNotifications: Boolean,
        val setEndDate: Boolean,
        val feedback: FastingRating? = null
    )

    /**
     * Reads the StateFlow's current value as a snapshot and does not observe it.
     */
    private fun getCurrentCycle() = repository.observeCurrentCycle().value

    private fun buildUpdatedCycle(setEndDate: Boolean, feedback: FastingRating?): FastingCycle? {
        // With setEndDate false, the cycle is saved as it is, apart from the optional feedback.
        val cycle = if (setEndDate) {
            computeEndCycle()
        } else {
            getCurrentCycle()
        } ?: return null
        // A null feedback keeps whatever feedback the cycle already has instead of clearing it.
        return if (feedback != null) {
            cycle.copy(feedback = feedback)
        } else {
            cycle
        }
    }

    private fun computeEndCycle(): FastingCycle? {
        return getCurrentCycle()?.let {
            val currentDate = Date()
            when (it.phase) {
                FastingPhase.FASTING -> it.copy(
                    fastingEndDate = currentDate
                )
                FastingPhase.EATING -> {
                    // The eating end is held to the planned end once that has passed. With a
                    // planned end of 20:00, stopping at 21:30 gives 20:00 and stopping at 19:00
                    // gives 19:00. With no planned end, the current time is used.
                    val maxDate = it.plannedEatingEnd.let { plannedEatingEnd ->
                        if (plannedEatingEnd != null && plannedEatingEnd <= currentDate) {
                            plannedEatingEnd
                        } else {
                            null
                        }
                    } ?: currentDate
                    it.copy(
                        eatingEndDate = maxDate
                    )
                }
            }
        }
    }

    fun stopFasting(params: Params) {
        // The reset comes before the cycle lookup, so notifications are cancelled even when no
        // cycle exists to save.
        if (params.cancelNotifications) {
            notificationScheduler.onCycleReset()
        }
        val cycle = buildUpdatedCycle(params.setEndDate, params.feedback) ?: return
        repository.saveCycle(cycle, true)
    }

    override fun run(params: Params) {
        stopFasting(params)
    }
}
