/*
 * Fetches the status of one stream by its integer id from the repository on the injected
 * dispatcher, wrapping either the value or the exception in a Result.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import livestream.StreamStatus
import kotlinx.coroutines.CoroutineDispatcher

class StreamStatusUseCase @Inject constructor(
    private val repository: LiveRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<StreamStatus, Int>(ioDispatcher) {

    override suspend fun run(streamId: Int) = repository.getStream(streamId)
}
