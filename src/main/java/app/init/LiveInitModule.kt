/*
 * Ties live data upkeep to application start. onCreateApplication starts two collectors in
 * applicationScope: logout events clear all live repository data, and payment success events
 * refresh the live teasers. Each call starts new collectors, so calling it twice would run every
 * action twice per event.
 */
package app.init

import app.diet.graphql.InitModule
import app.live.repository.LiveRepository
import app.navigation2.NavigationFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase

class LiveInitModule(
    private val liveRepository: LiveRepository,
    private val getLogoutEventUseCase: NavigationFlowUseCase,
    private val observePaymentSuccessUseCase: ObservePaymentSuccessUseCase,
    private val applicationScope: CoroutineScope,
) : InitModule {
    override fun onCreateApplication() {
        getLogoutEventUseCase.getLogoutEvents()
            .onEach { liveRepository.clearAllData() }
            .launchIn(applicationScope)
        observePaymentSuccessUseCase(Unit)
            .onEach {
                liveRepository.refreshLiveTeasers()
            }
            .launchIn(applicationScope)
    }
}
