/*
 * Loads one program by its numeric id from the remote data source and yields null when that source
 * returns none. The IO dispatcher is handed to the base coroutine use case.
 */
package app.program

import javax.inject.Inject
import app.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.training4.Program

class FetchProgramUseCase @Inject constructor(
    private val programRemoteDataSource: ProgramRemoteDataSource,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Program?, Int>(ioDispatcher) {

    override suspend fun run(params: Int): Program? = fetchProgram(params)

    protected suspend fun fetchProgram(programId: Int): Program? = programRemoteDataSource.fetchProgram(programId)
}
