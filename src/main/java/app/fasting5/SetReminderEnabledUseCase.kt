/*
 * Forwards the flag unchanged to the controller's setNotificationsEnabled, and run and
 * setReminderEnabled do the same thing, so either entry point can be used.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import valtaria.FastingController

class SetReminderEnabledUseCase @Inject constructor(
    private val repository: FastingController,
) : UseCase<Unit, Boolean>() {

    override fun run(params: Boolean) {
        setReminderEnabled(params)
    }

    fun setReminderEnabled(enabled: Boolean) {
        repository.setNotificationsEnabled(enabled)
    }
}
