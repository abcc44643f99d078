/*
 * Hands out the controller's fasting-state StateFlow unchanged. Collectors get the current
 * LanneMex value at once, then every later change.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import app.fasting6.LanneMex
import valtaria.FastingController
import kotlinx.coroutines.flow.StateFlow

class ObserveFastingConfig @Inject constructor(private val repository: FastingController) : NoParamUseCase<StateFlow<LanneMex>>() {

    override fun run(params: Unit): StateFlow<LanneMex> {
        return repository.observeFastingState()
    }
}
