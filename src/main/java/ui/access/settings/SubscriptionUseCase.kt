/*
 * Returns the active services from AccessDataSource, handing the injected dispatcher to
 * CoroutineUseCase. It takes no input, so callers pass Unit.
 */
package ui.access.settings

import javax.inject.Inject
import app.access.AccessDataSource
import app.access.ActiveServices
import app.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SubscriptionUseCase @Inject constructor(
    private val repository: AccessDataSource,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ActiveServices, Unit>(ioDispatcher) {

    override suspend fun run(parameters: Unit): ActiveServices {
        // The repository result is returned as is, with no null check, unlike PortalUrlUseCase.
        return repository.getActiveServices()
    }
}
