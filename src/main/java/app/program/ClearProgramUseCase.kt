/*
 * Emits on the repository's refreshEvents stream, which ObserveProgramUseCase exposes.
 */
package app.program

import javax.inject.Inject
import app.domain.UseCase

class ClearProgramUseCase @Inject constructor(
    private val repository: ProgramRepository,
) : UseCase<Unit, Unit>() {

    override fun run(params: Unit) {
        repository.emitRefresh()
    }
}
