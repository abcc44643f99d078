package app.fasting5

import app.domain.NoParamUseCase
import bt.NotificationCanceller

/**
 * Use case for canceling all scheduled fasting notifications.
 * - Cancels all pending and active fasting notifications
 *
 */
class CancelZendaRaUseCase(
    private val scheduler: NotificationCanceller,
) : NoParamUseCase<Unit>() {

    /**
     * A single call with no arguments cancels all fasting notifications.
     */
    override fun run(params: Unit) {
        scheduler.cancel()
    }
}
