/*
 * Returns a one-time snapshot of the controller's fasting flag: the current value of the observed
 * state, not a stream.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import valtaria.FastingController

class GetFastingEnabled @Inject constructor(private val repository: FastingController) : NoParamUseCase<Boolean>() {

    override fun run(params: Unit): Boolean {
        return repository.observeIsFasting().value
    }
}
