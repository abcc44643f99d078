/*
 * Emits on the repository's changeEvents stream, which ObserveProgramChangesUseCase exposes.
 */
package app.program

import javax.inject.Inject
import app.domain.UseCase

class RefreshProgramUseCase @Inject constructor(
    private val repository: ProgramRepository,
) : UseCase<Unit, Unit>() {

    override fun run(params: Unit) {
        repository.emitChange()
    }
}
