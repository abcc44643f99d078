/*
 * No-parameter use case whose Boolean result is FastingController.isFasting(), read fresh on each
 * run.
 */
package app.usecases

import javax.inject.Inject
import app.domain.NoParamUseCase
import valtaria.FastingController

class GetFlagUseCase @Inject constructor(private val repository: FastingController) : NoParamUseCase<Boolean>() {

    public override fun run(params: Unit): Boolean {
        return repository.isFasting()
    }

}
