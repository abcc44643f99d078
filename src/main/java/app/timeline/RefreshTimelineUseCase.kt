package app.timeline

import app.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcherType

class RefreshTimelineUseCase(
    private val repository: TimelineRepository,
    ioDispatcher: CoroutineDispatcherType,
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {

    /**
     * Fetches the timeline on the given dispatcher and returns nothing.
     */
    override suspend fun run(params: Unit) {
        repository.fetchTimeline()
    }
}
