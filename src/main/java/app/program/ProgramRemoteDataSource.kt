/*
 * Fetches a program with a GraphQL query and maps its program fragment to the domain Program.
 */
package app.program

import javax.inject.Singleton
import javax.inject.Inject
import app.mapper.toProgram
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.workout2.ProgramQuery
import app.training4.Program
@Singleton

class ProgramRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
) : BaseRepository(dataSource) {

    suspend fun fetchProgram(
        programId: Int,
    ): Program? {
        val response = ProgramQuery(programId).queryAwait()
        // A missing link anywhere in the safe-call chain, from data down to programFragment, makes
        // the result null instead of throwing.
        return response.data?.videoWorkout?.programDetails?.fragments?.programFragment?.toProgram()
    }
}
