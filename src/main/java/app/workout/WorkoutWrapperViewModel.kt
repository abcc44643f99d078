/*
 * Holds the workout id or date that the wrapper screen targets and routes the settings action to
 * the matching screen. On reset it deletes stored progress, notifies through the injected use
 * case, and emits a Unit event that the fragment collects to restart its child.
 */
package app.workout

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.navigation2.ScreenChangeUseCase
import app.training2.TrainingDayInfo
import app.workout.data.WorkoutRepository
import app.workout3.DeleteWorkoutUseCase
import app.workout3.WorkoutId
import base.mvvm.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen

class WorkoutWrapperViewModel @Inject constructor(
    private val workoutJobManager: WorkoutRepository,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val workoutProgressChangedNotifyUseCase: DeleteWorkoutUseCase,
) : BaseViewModel() {

    private var workoutId: Int? = null
    private var selectedDate: String? = null

    // Events
    private val eventChannel = Channel<Unit>()

    fun observeEvents(): Flow<Unit> {
        return eventChannel.receiveAsFlow()
    }

    fun setDate(date: String) {
        selectedDate = date
    }

    fun setTraining(training: TrainingDayInfo) {
        workoutId = training.trainingId
    }

    fun openWorkoutSettings() {
        // The id takes priority. If both are set, single-workout settings open; with only a date,
        // for example, WorkoutDaySettings opens; with neither, nothing happens.
        val workoutSettings =
            when {
                this.workoutId != null -> TrainingScreen.SingleWorkoutSettings(workoutId!!)
                this.selectedDate != null -> TrainingScreen.WorkoutDaySettings(selectedDate!!)
                else -> return
            }
        viewModelScope.launch { screenChangeUseCase(workoutSettings) }
    }

    fun resetWorkout() {
        // Either value may be null here, and both are passed on as held.
        workoutJobManager.deleteProgress(workoutId, selectedDate)
        workoutProgressChangedNotifyUseCase.invoke(WorkoutId(workoutId, selectedDate))
        viewModelScope.launch { eventChannel.send(Unit) }
    }
}
