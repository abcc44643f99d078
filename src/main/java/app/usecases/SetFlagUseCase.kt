/*
 * Use case taking a Boolean and writing it to the controller as silent mode; run and setFlag do
 * exactly the same.
 */
package app.usecases

import javax.inject.Inject
import app.domain.UseCase
import valtaria.FastingController

class SetFlagUseCase @Inject constructor(private val repository: FastingController) :
        UseCase<Unit, Boolean>() {

    fun setFlag(flag: Boolean) {
        repository.setSilentMode(flag)
    }

    override fun run(parameters: Boolean) {
        setFlag(parameters)
    }

}
