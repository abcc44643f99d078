package dashboard3

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.analytics.RestDayBalanceTapEvent
import app.analytics.TrainingDayTapEvent
import app.analytics.TrainingPlanListSingleTapEvent
import app.analytics.TrainingPlanListTapEvent
import app.calendar.CalendarDay
import app.calendar.WorkoutStatus
import app.category.Category
import app.navigation2.ScreenChangeUseCase
import app.program.ObserveProgramChangesUseCase
import app.timeline.HasSelectedAnyProgramUseCase
import app.workout3.ObserveWorkoutsUseCase
import app.workout3.WorkoutId
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logEvent
import dashboard4.GetDashboardWorkoutUseCase
import dashboard4.GetDashboardWorkoutUseCase.DashboardWorkoutParams
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DashboardWorkout
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen

class TrainingsDashboardViewModel @Inject constructor(
    private val getDashboardWorkoutUseCase: GetDashboardWorkoutUseCase,
    private val observeWorkoutProgressChangedUseCase: ObserveWorkoutsUseCase,
    private val hasSelectedAnyProgramUseCase: HasSelectedAnyProgramUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val observeTrainingIntensityChangedUseCase: ObserveProgramChangesUseCase
) : BaseMviViewModel<DashboardInput, DashboardState, Any>(
    DashboardState.initial()
) {

    /**
     * Holds the single in-flight workout fetch; every new load or date selection cancels it first,
     * so a slower response for a previously selected day cannot later post UpdateWorkoutAndStatus
     * over the current day.
     */
    private var loadJob: Job? = null

    init {
        // Reload when the shown workout changes, then refresh the selected date on intensity changes
        viewModelScope.launch {
            observeWorkoutProgressChangedUseCase.invoke(Unit)
                .collect {
                    // Matches either by the loaded workout's id or by the selected day's id, so
                    // progress changes for the shown workout or for the shown date both trigger a
                    // reload.
                    if (isSelectedWorkout(it)) {
                        sendEvent(DashboardEvent.ReloadEvent)
                    }
                }
        }
        viewModelScope.launch {
            observeTrainingIntensityChangedUseCase.invoke(Unit)
                .collect {
                    // Nothing happens until a date has been selected; otherwise the current day is
                    // re-run through selectDateReducer, which refetches with fresh data.
                    state.value.selectedDate?.let {
                        sendEvent(DashboardEvent.UpdateSelectedDate(it))
                    }
                }
        }
    }

    /**
     * Every input, user click or internal event, is turned into an MviUpdate; click handlers
     * perform navigation and analytics as side effects and return the state unchanged.
     */
    override fun mapEvent(event: DashboardInput) = when (event) {
        is DashboardEvent.UpdateSelectedDate -> selectDateReducer(event.selectedDate)
        is DashboardEvent.UpdateWorkoutAndStatus -> statusUpdateReducer(event.workout, event.status)
        DashboardEvent.ReloadEvent -> refreshReducer()
        DashboardInput.RestDayClick -> restDayReducer()
        DashboardInput.WorkoutClick -> workoutClickReducer()
        DashboardInput.SingleWorkoutsClick -> singleWorkoutsReducer()
        DashboardInput.ChooseProgramClick -> chooseProgramReducer()
        DashboardInput.GetAccessClick -> getAccessReducer()
        is DashboardInput.ProgramDetailsClick -> programDetailsReducer(event.programId)
        DashboardEvent.ErrorEvent -> errorReducer()
    }

    private fun selectDateReducer(selectedDate: CalendarDay) = MviUpdate<DashboardState, Any> {
        // Cancelled on every branch, including Error, NoAccess and no-workout days, so no pending
        // fetch can overwrite these synchronous statuses.
        loadJob?.cancel()
        // A day with no status is shown as an error with no workout.
        val state = when (selectedDate.status) {
            null -> {
                it.copy(status = DashboardStatus.Error, workout = null)
            }
            WorkoutStatus.WORKOUT_PLANNED, WorkoutStatus.WORKOUT_NOT_COMPLETED -> {
                it.loadPlannedWorkout(selectedDate.id)
            }
            WorkoutStatus.WORKOUT_COMPLETED -> {
                it.loadCompletedWorkout(selectedDate.id)
            }
            WorkoutStatus.RESTING_DAY -> {
                it.loadRestDay(selectedDate.id)
            }
            WorkoutStatus.NO_WORKOUT_PLANNED -> {
                it.updateDateStatus(selectedDate.date)
            }
            WorkoutStatus.NO_ACCESS -> {
                it.copy(status = DashboardStatus.NoAccess, workout = null)
            }
        }
        // The selected day is stored on every branch, even when updateDateStatus leaves the rest
        // of the state untouched.
        return@MviUpdate state.copy(selectedDate = selectedDate)
    }

    private fun DashboardState.loadCompletedWorkout(selectedDate: String): DashboardState {
        // Fetching happens in the background; the state returned here is Loading, and the real
        // status arrives later through UpdateWorkoutAndStatus or ErrorEvent.
        loadWorkout(DashboardWorkoutParams(selectedDate, workoutSummary = true), getStatus = {
            DashboardStatus.WorkoutCompleted
        })
        return copy(
            status = DashboardStatus.Loading,
            workout = null
        )
    }

    private fun DashboardState.loadPlannedWorkout(selectedDate: String): DashboardState {
        loadWorkout(DashboardWorkoutParams(selectedDate, workoutProgress = true), getStatus = {
            if (it.progressInSeconds == 0) {
                DashboardStatus.WorkoutPlanned
            } else {
                DashboardStatus.WorkoutInProgress
            }
        })
        return copy(
            status = DashboardStatus.Loading,
            workout = null
        )
    }

    private fun DashboardState.loadRestDay(selectedDate: String): DashboardState {
        // Rest days request neither summary nor progress; the status is fixed regardless of what
        // is loaded.
        loadWorkout(DashboardWorkoutParams(selectedDate), getStatus = {
            DashboardStatus.RestDay
        })
        return copy(
            status = DashboardStatus.Loading,
            workout = null
        )
    }

    private fun DashboardState.updateDateStatus(selectedDate: LocalDate?): DashboardState {
        // With no date the state is returned as is, keeping the previous status and workout.
        if (selectedDate != null) {
            val status =
                if (selectedDate.isBefore(LocalDate.now())) {
                    DashboardStatus.NoWorkoutHistory
                } else {
                    if (hasSelectedAnyProgramUseCase(Unit)) {
                        DashboardStatus.NoWorkoutPlanned
                    } else {
                        DashboardStatus.ChooseProgram
                    }
                }
            return copy(
                status = status,
                workout = null
            )
        }
        return this
    }

    private fun statusUpdateReducer(workout: DashboardWorkout, status: DashboardStatus) =
        MviUpdate<DashboardState, Any> {
            // Applies a finished fetch: the workout and the status computed by loadWorkout's
            // getStatus replace the Loading state.
            it.copy(status = status, workout = workout)
        }

    private fun refreshReducer() = MviUpdate<DashboardState, Any>{ state ->
        when (state.status) {
            DashboardStatus.WorkoutInProgress, DashboardStatus.WorkoutPlanned -> {
                // Without a selected date there is nothing to reload, so the state is kept.
                return@MviUpdate state.selectedDate?.let {
                    state.loadPlannedWorkout(it.id)
                } ?: state
            }
            else -> state
        }

    }

    private fun chooseProgramReducer(): MviUpdate<DashboardState, Any> {
        // Navigation is launched separately so the update returns at once; the analytics event is
        // logged without waiting for it.
        viewModelScope.launch {
            screenChangeUseCase.invoke(TrainingScreen.Programs)
        }
        logEvent(TrainingPlanListTapEvent())
        return IdentityUpdate()
    }

    private fun programDetailsReducer(programId: Int) = MviUpdate<DashboardState, Any> {
        // Unlike the other click handlers, navigation here is invoked directly inside the reducer
        // instead of in a separate coroutine.
        screenChangeUseCase.invoke(TrainingScreen.DashboardProgramDetails(programId))
        return@MviUpdate it
    }

    private fun restDayReducer(): MviUpdate<DashboardState, Any> {
        viewModelScope.launch {
            screenChangeUseCase.invoke(MindfulnessScreen.MindfulnessCategoryScreen(Category.Featured::class))
        }
        logEvent(RestDayBalanceTapEvent())
        return IdentityUpdate()
    }

    private fun singleWorkoutsReducer(): MviUpdate<DashboardState, Any> {
        viewModelScope.launch {
            screenChangeUseCase.invoke(TrainingScreen.SingleWorkouts)
        }
        logEvent(TrainingPlanListSingleTapEvent())
        return IdentityUpdate()
    }

    private fun workoutClickReducer() = MviUpdate<DashboardState, Any> { state ->
        state.selectedDate?.let {
            screenChangeUseCase.invoke(TrainingScreen.WorkoutDay(it.id))
        }
        state.workout?.let {
            logEvent(
                TrainingDayTapEvent(
                    it.workoutId,
                    it.programId,
                    isCompleted = state.status == DashboardStatus.WorkoutCompleted
                )
            )
        }
        return@MviUpdate state
    }

    private fun errorReducer() = ErrorReducer

    private fun getAccessReducer(): MviUpdate<DashboardState, Any> {
        viewModelScope.launch {
            screenChangeUseCase.invoke(Screen.Pricing)
        }
        return IdentityUpdate()
    }

    private fun loadWorkout(
        params: DashboardWorkoutParams,
        getStatus: (DashboardWorkout) -> DashboardStatus
    ) {
        // Cancelling before launching keeps at most one fetch alive, so only the most recent
        // request can send its result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = getDashboardWorkoutUseCase.invoke(params)
            // The use case returns a Result; on failure ErrorEvent leads to ErrorReducer, which
            // clears the workout and sets Error.
            if (result.isSuccess) {
                val workout = result.getOrThrow()
                // getStatus is chosen by the caller, so the same fetch path yields Completed,
                // Planned/InProgress or RestDay.
                sendEvent(DashboardEvent.UpdateWorkoutAndStatus(workout, getStatus(workout)))
            } else {
                sendEvent(DashboardEvent.ErrorEvent)
            }
        }
    }

    /**
     * A single shared instance, since the error update needs no parameters.
     */
    private object ErrorReducer : MviUpdate<DashboardState, Any>{
        override suspend fun reduce(oldState: DashboardState): DashboardState {
            return oldState.copy(status = DashboardStatus.Error, workout = null)
        }
    }

    private fun isSelectedWorkout(workoutId: WorkoutId) : Boolean{
        // Either side matching is enough, and a null id or date never matches; e.g. an id of null
        // with a date equal to the selected day's id still returns true.
        return workoutId.id.takeIf { it != null && it == state.value.workout?.workoutId } != null
        || workoutId.date.takeIf { it != null && it == state.value.selectedDate?.id } != null
    }

    /**
     * Internal events extend DashboardInput so they flow through mapEvent alongside user inputs;
     * they are sent by the view model itself after loads and observed changes.
     */
    sealed class DashboardEvent : DashboardInput() {
        data class UpdateWorkoutAndStatus(val workout: DashboardWorkout, val status: DashboardStatus) :
            DashboardEvent()

        data class UpdateSelectedDate(val selectedDate: CalendarDay) : DashboardEvent()

        object ReloadEvent : DashboardEvent()

        object ErrorEvent : DashboardEvent()
    }

    /**
     * A null selection is ignored, leaving the previous date and state in place.
     */
    fun onSelectedDateChanged(selectedDate: CalendarDay?) {
        selectedDate?.let {
            sendEvent(DashboardEvent.UpdateSelectedDate(it))
        }
    }
}

/**
 * An update whose new state the block computes from the current one.
 */
private fun <State, Effect> MviUpdate(block: suspend (State) -> State): MviUpdate<State, Effect> =
    object : MviUpdate<State, Effect> {
        // Delegates to the block, letting reducers be written as lambdas that receive the current
        // state and return the new one.
        override suspend fun reduce(oldState: State): State = block(oldState)
    }
