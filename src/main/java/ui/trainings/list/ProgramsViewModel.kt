/*
 * Extends the base programs view model with two coroutines, started at construction in
 * viewModelScope, that follow the new-live flags for non-training and training live streams. Each
 * Boolean the flows emit overwrites the matching private field, so the fields hold the latest
 * emission. openPrograms only records a promoted-program stream event through the inherited
 * logWithDefaults.
 */
package ui.trainings.list

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.domain.LiveFlagFlowUseCase
import livestream.LiveStream
import app.navigation2.NavigationFlowUseCase
import app.training.TrainingRoutes
import app.mapper.TrainingRepository
import app.training.submit.AllTrainingsCompletedCheck
import app.training.submit.IsTrainingFiltersEnabled
import kotlinx.coroutines.launch

class ProgramsViewModel @Inject constructor(
    trainingsDataService: TrainingRepository,
    checkIfTrainingProgramEnded: AllTrainingsCompletedCheck,
    checkIfFiltersEnabled: IsTrainingFiltersEnabled,
    getLogoutEventUseCase: NavigationFlowUseCase,
    private val observeNewLivesUseCase: LiveFlagFlowUseCase,
) : BaseProgramsViewModel(trainingsDataService, checkIfTrainingProgramEnded, checkIfFiltersEnabled, getLogoutEventUseCase) {

    /**
     * Latest TRAINING flag; false until the flow first emits.
     */
    private var hasTrainingLives: Boolean = false
    /**
     * Latest NON_TRAINING flag; false until the flow first emits.
     */
    private var hasNonTrainingLives: Boolean = false

    init {
        viewModelScope.launch {
            // collect suspends until this flow completes, so the TRAINING flow is collected
            // in its own coroutine below.
            observeNewLivesUseCase(LiveStream.LiveStreamType.NON_TRAINING).collect { hasNonTrainingLives = it }
        }
        viewModelScope.launch {
            observeNewLivesUseCase(LiveStream.LiveStreamType.TRAINING).collect { hasTrainingLives = it }
        }
    }

    /**
     * Logs the event with no program id, unlike the notifications model, which fills one in when a
     * notification exists.
     */
    fun openPrograms() {
        logWithDefaults(TrainingRoutes.PromotedProgramStreamEvent())
    }
}
