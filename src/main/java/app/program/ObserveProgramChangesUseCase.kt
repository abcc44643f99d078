/*
 * Returns the repository's changeEvents flow, the stream that emitChange, called by
 * RefreshProgramUseCase, writes to.
 */
package app.program

import javax.inject.Inject
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow

class ObserveProgramChangesUseCase @Inject constructor(
    private val repository: ProgramRepository,
) : UseCase<Flow<Unit>, Unit>() {

    override fun run(params: Unit): Flow<Unit> = repository.changeEvents
}
