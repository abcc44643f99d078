/*
 * Removes the last recorded hydration through HydrationNetworkRepository and returns the updated
 * day. A null result from the repository becomes an IllegalStateException rather than a null
 * value.
 */
package app.progress

import javax.inject.Inject
import app.domain.CoroutineUseCase
import hydration2.HydrationDetails
import hydration3.HydrationNetworkRepository
import kotlinx.coroutines.CoroutineDispatcher

class HydrationUseCase @Inject constructor(
    private val hydrationRepository: HydrationNetworkRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<HydrationDetails, Unit>(ioDispatcher) {

    /**
     * The result is whatever removeLastHydration returns; a missing day fails the call.
     */
    public override suspend fun run(params: Unit): HydrationDetails {
        return hydrationRepository.removeLastHydration() ?: error("No hydration day returned")
    }
}
