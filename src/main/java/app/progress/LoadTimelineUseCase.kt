/*
 * Loads hydration details for the date in Params from HydrationNetworkRepository. If the
 * repository returns null for that date, run throws IllegalStateException instead of returning an
 * empty value.
 */
package app.progress

import javax.inject.Inject
import app.domain.CoroutineUseCase
import hydration2.HydrationDetails
import hydration3.HydrationNetworkRepository
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher

class LoadTimelineUseCase @Inject constructor(
    private val profileRepository: HydrationNetworkRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<HydrationDetails, LoadTimelineUseCase.Params>(ioDispatcher) {

    override suspend fun run(params: Params): HydrationDetails {
        return profileRepository.getHydrationDetails(params.date) ?: error("No hydration day returned")
    }

    data class Params(val date: LocalDate)
}
