/*
 * Clears the teaser flag of the live stream currently held for a stream type. It runs on the
 * injected dispatcher, and failures come back as a Result.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import livestream.LiveStream.LiveStreamType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

class MarkLivesAsSeenNotifyUseCase @Inject constructor(
    private val repository: LiveRepository,
    ioDispatcher: CoroutineDispatcher
) :
    CoroutineUseCase<Unit, LiveStreamType>(ioDispatcher) {

    override suspend fun run(parameters: LiveStreamType) {
        // Only the first emission is read before collection stops. If the flow completes empty or
        // emits null, nothing is cleared.
        repository.observeLives(parameters).firstOrNull()?.let { repository.clearTeaserFlag(it) }
    }
}
