/*
 * Passes a FastingNotificationState unchanged to the controller's setReminder. run only delegates
 * to updateFeedback, which returns nothing and keeps no state of its own.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting6.FastingNotificationState
import valtaria.FastingController

class UpdateFastingFeedbackUseCase @Inject constructor(
    private val repository: FastingController,
) : UseCase<Unit, FastingNotificationState>() {

    override fun run(params: FastingNotificationState) {
        updateFeedback(params)
    }

    fun updateFeedback(params: FastingNotificationState) {
        repository.setReminder(params)
    }
}
