/*
 * Returns the repository's Boolean flow from observeActive for the given live stream type, passing
 * it on unchanged.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import livestream.LiveStream.LiveStreamType
import kotlinx.coroutines.flow.Flow

class LiveFlagFlowUseCase @Inject constructor(private val repository: LiveRepository) :
    UseCase<Flow<Boolean>, LiveStreamType>() {

    override fun run(type: LiveStreamType) = repository.observeActive(type)
}
