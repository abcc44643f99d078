/*
 * Exposes the repository's flow of the live stream for one stream type. Its values are nullable,
 * so collectors must handle the case where no stream is emitted.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import livestream.LiveStream
import livestream.LiveStream.LiveStreamType
import kotlinx.coroutines.flow.Flow

class LiveTeasersFlowUseCase @Inject constructor(private val repository: LiveRepository) :
    UseCase<Flow<LiveStream?>, LiveStreamType>() {
    override fun run(type: LiveStreamType): Flow<LiveStream?> = repository.observeLives(type)
}
