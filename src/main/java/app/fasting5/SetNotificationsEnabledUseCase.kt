/*
 * Calls startFasting on the controller on every call, and only when enabled is true does it also
 * reset the cycle callback and then call stopFasting.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting.FastingCycleCallback
import valtaria.FastingController

class SetNotificationsEnabledUseCase @Inject constructor(
    private val repository: FastingController,
    private val notificationScheduler: FastingCycleCallback,
) : UseCase<Unit, Boolean>() {

    override fun run(params: Boolean) {
        setNotificationsEnabled(params)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        repository.startFasting()
        if (enabled) {
            notificationScheduler.onCycleReset()
            repository.stopFasting()
        }
    }
}
