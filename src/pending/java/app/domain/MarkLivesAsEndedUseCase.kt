package app.domain

import app.live.repository.LiveRepository
import livestream.LiveStream
import kotlinx.coroutines.CoroutineDispatcher

class MarkLivesAsEndedUseCase(private val repository: LiveRepository, ioDispatcher: CoroutineDispatcher) :
    CoroutineUseCase<Unit, LiveStream>(ioDispatcher) {

    /**
     * Delegates to the repository for this stream on the injected dispatcher.
     */
    override suspend fun run(parameters: LiveStream) = repository.markTeaserAsEnded(parameters)
}
