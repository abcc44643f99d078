package app.program

import app.domain.UseCase

class ClearProgramUseCase(
    private val repository: ProgramRepository,
) : UseCase<Unit, Unit>() {

    /**
     * Emits a refresh event, which subscribers of ObserveProgramUseCase receive.
     */
    override fun run(params: Unit) {
        repository.emitRefresh()
    }
}
