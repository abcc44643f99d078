/*
 * Fetches the manage-subscription URL for one subscription and return URL through
 * AccessDataSource, handing the injected dispatcher to CoroutineUseCase.
 */
package ui.access.settings

import javax.inject.Inject
import app.access.AccessDataSource
import app.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PortalUrlUseCase @Inject constructor(
    private val repository: AccessDataSource,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<String, PortalUrlUseCase.Params>(ioDispatcher) {

    override suspend fun run(parameters: Params): String {
        // A null URL is not returned; error() throws IllegalStateException instead.
        return repository.getManageSubscriptionUrl(parameters.subscriptionId, parameters.returnUrl)
            ?: error("No manage subscription url")
    }

    /**
     * Both values are passed unchanged to the repository call.
     */
    data class Params(
        val subscriptionId: Int,
        val returnUrl: String
    )
}
