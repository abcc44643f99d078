/*
 * Sends an amount and unit through HydrationNetworkRepository.sendHydration and returns the
 * resulting day. A null response is turned into an IllegalStateException with the same message
 * used by the other hydration use cases.
 */
package app.progress

import javax.inject.Inject
import app.domain.CoroutineUseCase
import hydration2.HydrationDetails
import hydration2.HydrationUnit
import hydration3.HydrationNetworkRepository
import kotlinx.coroutines.CoroutineDispatcher

class SetHydrationUseCase @Inject constructor(
    private val hydrationRepository: HydrationNetworkRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<HydrationDetails, SetHydrationUseCase.SetHydrationParams>(ioDispatcher) {

    public override suspend fun run(params: SetHydrationParams): HydrationDetails {
        return hydrationRepository.sendHydration(params.hydration, params.unit) ?: error("No hydration day returned")
    }

    data class SetHydrationParams(val hydration: Int, val unit: HydrationUnit)
}
