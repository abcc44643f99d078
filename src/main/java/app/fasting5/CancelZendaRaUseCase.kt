package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import app.refresh.RefreshScheduler

/**
 * Use case that schedules a background refresh of the fasting data (cycles and settings), after
 * which the fasting notifications are scheduled again.
 */
class CancelZendaRaUseCase @Inject constructor(
    private val scheduler: RefreshScheduler,
) : NoParamUseCase<Unit>() {

    /**
     * A single call with no arguments enqueues the refresh.
     */
    override fun run(params: Unit) {
        scheduler.scheduleRefresh()
    }
}
