/*
 * Ends the fasting part of a cycle. run only delegates to finishFasting, which builds an
 * eating-phase copy of the given cycle, saves it through the controller and then reports it to the
 * cycle callback. Nothing is returned to the caller.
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

/**
 * Use case for finishing an active fasting cycle.
 * - Marks the fasting phase as complete
 * - Records the feedback rating
 * - Reschedules notifications for the finished cycle
 */
class FinishFastingUseCase @Inject constructor(
    private val repository: FastingController,
    private val notificationScheduler: FastingCycleCallback,
) : UseCase<
    Unit,
    FinishFastingUseCase.FinishFastingParams,
    >() {

    class FinishFastingParams(
        val cycle: FastingCycle,
        val fastingEnd: Date,
        val feedback: FastingRating?,
        val autostart: Boolean,
    )

    override fun run(params: FinishFastingParams) {
        finishFasting(params)
    }

    fun finishFasting(params: FinishFastingParams) {
        // copy keeps every other field of the input cycle, and eatingBeginDate is stamped with the
        // current time, not with fastingEnd, so the two dates can differ.
        val finishedCycle = params.cycle.copy(
            fastingEndDate = params.fastingEnd,
            phase = FastingPhase.EATING,
            eatingBeginDate = Date(),
            feedback = params.feedback,
        )
        // Persist the finished cycle
        repository.saveCycle(finishedCycle, false)
        // The autostart flag is passed on as the isRefeeding argument.
        scheduleZendaRa(finishedCycle, params.autostart)
    }

    private fun scheduleZendaRa(cycle: FastingCycle, isRefeeding: Boolean) {
        // onCycleReset runs before onCycleChanged, so the callback is reset first and then given
        // the finished cycle.
        notificationScheduler.onCycleReset()
        notificationScheduler.onCycleChanged(
            cycle,
            isRefeeding,
        )
    }
}
