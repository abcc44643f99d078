/*
 * Reports fasting as stopped exactly when the controller says its reminder is disabled.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import valtaria.FastingController

class IsFastingStopped @Inject constructor(private val repository: FastingController) : NoParamUseCase<Boolean>() {

    override fun run(params: Unit) = !repository.isReminderEnabled()
}
