package app.progress

import app.domain.CoroutineUseCase
import app.domain.UseCase
import hydration2.HydrationDetails
import hydration3.HydrationNetworkRepository
import kotlinx.coroutines.CoroutineDispatcher

class HydrationUseCase(
    private val hydrationRepository: HydrationNetworkRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<HydrationDetails, UseCase.Companion>(ioDispatcher) {

    /**
     * UseCase.Companion serves only as a placeholder parameter. The result is whatever
     * removeLastHydration returns.
     */
    public override suspend fun run(params: UseCase.Companion): HydrationDetails {
        return hydrationRepository.removeLastHydration()
    }
}
