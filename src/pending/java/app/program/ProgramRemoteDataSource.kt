package app.program

import app.mapper.toTraining
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.workout2.ProgramQuery
import v00.Program

class ProgramRemoteDataSource(
    dataSource: GraphQLNetworkDataSource,
) : BaseRepository(dataSource) {

    suspend fun fetchProgram(
        programId: Int,
    ): Program? {
        val response = queryAwait(
            query = ProgramQuery(programId),
        )
        // A missing level anywhere in the response chain returns null instead of throwing.
        return response.data?.videoWorkout?.programDetails?.fragments?.programFragment?.toTraining()
    }
}
