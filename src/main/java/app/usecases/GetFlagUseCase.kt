package app.usecases

import app.domain.NoParamUseCase
import valtaria.FastingController

/**
 * Reports whether the controller is currently fasting, read fresh on each call.
 */
class GetFlagUseCase(private val repository: FastingController) : NoParamUseCase<Boolean>() {

    public override fun run(params: Unit): Boolean {
        return repository.isFasting()
    }

}
