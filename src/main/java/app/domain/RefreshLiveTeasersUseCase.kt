/*
 * Triggers a refresh of live teasers in the repository on the injected dispatcher, returning a
 * success with Unit or any exception as a failure.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import kotlinx.coroutines.CoroutineDispatcher

class RefreshLiveTeasersUseCase @Inject constructor(
    private val repository: LiveRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun run(params: Unit) = repository.refreshLiveTeasers()
}
