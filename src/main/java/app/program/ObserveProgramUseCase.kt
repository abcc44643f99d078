/*
 * Exposes the repository's refreshEvents flow, which ClearProgramUseCase triggers through
 * emitRefresh.
 */
package app.program

import app.domain.UseCase
import kotlinx.coroutines.flow.Flow

class ObserveProgramUseCase(
    private val repository: ProgramRepository,
): UseCase<Flow<Unit>, Unit>() {
    override fun run(parameters: Unit): Flow<Unit> = repository.refreshEvents
}
