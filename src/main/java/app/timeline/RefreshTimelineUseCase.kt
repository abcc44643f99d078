/*
 * Runs the repository's timeline fetch on the injected dispatcher and returns Unit, so fetched
 * data has to be read from the repository.
 */
package app.timeline

import javax.inject.Inject
import app.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcherType

class RefreshTimelineUseCase @Inject constructor(
    private val repository: TimelineRepository,
    ioDispatcher: CoroutineDispatcherType,
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun run(params: Unit) {
        repository.fetchTimeline()
    }
}
