package app.fasting5

import app.domain.NoParamUseCase
import valtaria.FastingController

class IsFastingStopped(private val repository: FastingController) : NoParamUseCase<Boolean>() {

    /**
     * "Stopped" means the reminder is disabled, so this is true whenever the reminder is off.
     */
    override fun run(params: Unit) = !repository.isReminderEnabled()
}
