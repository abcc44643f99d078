/*
 * Keeps timeline and training caches in step with account events once the application starts.
 * onCreateApplication launches four independent collectors in applicationScope. Program changes
 * and payment success rebuild the timeline, and logout only resets it. Program changes, logout and
 * intensity changes clear the training cache.
 */
package app.init

import app.diet.graphql.InitModule
import app.mapper.TrainingsRepository
import app.navigation2.NavigationFlowUseCase
import app.program.ObserveProgramChangesUseCase
import app.program.ObserveProgramUseCase
import app.timeline.TimelineRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase

class TrainingInitModule(
    private val timelineRepository: TimelineRepository,
    private val trainingsRepository: TrainingsRepository,
    private val observeProgramChangedUseCase: ObserveProgramUseCase,
    private val observePaymentSuccessUseCase: ObservePaymentSuccessUseCase,
    private val getLogoutEventUseCase: NavigationFlowUseCase,
    private val observeTrainingIntensityChangedUseCase: ObserveProgramChangesUseCase,
    private val applicationScope: CoroutineScope,
) : InitModule {
    override fun onCreateApplication() {
        observeProgramChangedUseCase(Unit)
            .onEach {
                // The timeline is reset before fetching, so the fetch refills an empty timeline
                // rather than adding to stale entries.
                timelineRepository.resetTimeline()
                timelineRepository.fetchTimeline()
                trainingsRepository.clearCache()
            }
            .launchIn(applicationScope)
        getLogoutEventUseCase.getLogoutEvents()
            .onEach {
                // After logout nothing is fetched, so the timeline stays empty until the next
                // program change or payment.
                timelineRepository.resetTimeline()
                trainingsRepository.clearCache()
            }
            .launchIn(applicationScope)
        observePaymentSuccessUseCase(Unit)
            .onEach {
                // The training cache is kept here, because payment success changes only the
                // timeline.
                timelineRepository.resetTimeline()
                timelineRepository.fetchTimeline()
            }
            .launchIn(applicationScope)
        observeTrainingIntensityChangedUseCase(Unit)
            .onEach {
                trainingsRepository.clearCache()
            }
            .launchIn(applicationScope)
    }
}
