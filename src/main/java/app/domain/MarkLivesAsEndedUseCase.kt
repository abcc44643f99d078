/*
 * Asks the repository to mark the given live stream's teaser as ended, running on the injected
 * dispatcher. The base class turns any exception into a failed Result.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import livestream.LiveStream
import kotlinx.coroutines.CoroutineDispatcher

class MarkLivesAsEndedUseCase @Inject constructor(private val repository: LiveRepository, ioDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<Unit, LiveStream>(ioDispatcher) {

    override suspend fun run(parameters: LiveStream) = repository.markTeaserAsEnded(parameters)
}
