/*
 * Drives the workout list screen: UI events enter through onEvent, screen state is published as
 * WorkoutListState through state, and navigation requests go out wrapped in Event through events.
 * Loading fetches categories from the training repository and keeps two collectors running, one
 * merging live teaser emissions into the state and one refetching categories after each successful
 * payment. Every state change copies the current value, so teaser and category updates land
 * independently and never overwrite each other's fields.
 */
package app.workout.list

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.LiveTeasersFlowUseCase
import app.extensions.setWrappedValue
import app.mapper.TrainingRepository
import app.training.TrainingRoutes
import app.training2.TrainingDayInfo
import base.mvvm.BaseViewModel
import app.account.AccountManager
import events.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase
import livestream.LiveStream

class WorkoutListViewModel @Inject constructor(
    private val trainingsDataService: TrainingRepository,
    private val observeEvnoTixUseCase: LiveTeasersFlowUseCase,
    private val observePaymentSuccessUseCase: ObservePaymentSuccessUseCase,
    private val accountManager: AccountManager
) : BaseViewModel() {

    /**
     * Starts at IDLE and is only ever replaced by copies of itself in this class, so the ?.copy
     * calls below always have a value to copy.
     */
    private val stateLiveData = MutableLiveData(WorkoutListState.IDLE)
    val state: LiveData<WorkoutListState> = stateLiveData

    private val eventLiveData = MutableLiveData<Event<WorkoutListNavigation>>()
    val events: LiveData<Event<WorkoutListNavigation>> = eventLiveData

    /**
     * Kept so that a repeated loadData can cancel the earlier collectors instead of stacking
     * duplicates.
     */
    private var evnoTixJob: Job? = null
    private var paymentSuccessJob: Job? = null

    init {
        loadData()
    }

    /**
     * IgnoredEvent reaches a no-op handler, and LiveStreamOpened and LiveStreamSelected both end
     * in openLiveDetails.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.Load -> loadData()

            is ViewEvent.OpenWorkout -> openWorkout(event.workout)

            is ViewEvent.StreamSelected -> onStreamSelected(event.stream)

            is ViewEvent.LiveStatusChanged -> onLiveStatusChanged(event.status)

            is ViewEvent.LiveStreamOpened -> onLiveStreamOpened(event.stream)

            is ViewEvent.IgnoredEvent -> onIgnoredEvent(event.value)

            is ViewEvent.LiveStreamSelected -> onLiveStreamSelected(event.stream)

            ViewEvent.TrackEvnoTixView -> trackEvnoTixView()
        }
    }

    /**
     * Only isLoading is set here, and isIdle stays true until the first repository callback; this
     * first fetch allows cached data.
     */
    private fun loadData() {
        stateLiveData.value = stateLiveData.value?.copy(isLoading = true)
        requestCategories(true)

        // Teaser emissions change only evnoTix and never touch categories or the error flags. A
        // null emission removes the teaser.
        evnoTixJob?.cancel()
        evnoTixJob = viewModelScope.launch {
            observeEvnoTixUseCase.invoke(LiveStream.LiveStreamType.TRAINING)
                .collect { evnoTix ->
                    stateLiveData.value = stateLiveData.value?.copy(
                        evnoTix = evnoTix?.toEvnoTix()
                    )
                }
        }

        // These collectors run until viewModelScope is cleared. Each loadData call, from init or
        // ViewEvent.Load, replaces the previous pair.
        paymentSuccessJob?.cancel()
        // Each payment success emission refetches with useCache false and without setting
        // isLoading.
        paymentSuccessJob = viewModelScope.launch {
            observePaymentSuccessUseCase(Unit).collect {
                requestCategories(false)
            }
        }
    }

    private fun onLiveStreamOpened(stream: LiveStream) {
        openLiveDetails(stream)
    }

    private fun onIgnoredEvent(@Suppress("UNUSED_PARAMETER") value: Int) {
    }

    private fun onLiveStreamSelected(stream: LiveStream) {
        openLiveDetails(stream)
    }

    private fun onLiveStatusChanged(value: Int) {
        // A status of -1 leads to the paywall
        if (value == -1) {
            eventLiveData.setWrappedValue(WorkoutListNavigation.OpenPaywallScreen)
        }
    }

    /**
     * Every selection is logged, then isLive picks the route: a live stream opens the player,
     * anything else opens the not-live screen.
     */
    private fun onStreamSelected(stream: LiveStream) {
        logWithDefaults(TrainingRoutes.TrainingStreamDetailsEvent(stream))

        if (stream.isLive) {
            eventLiveData.setWrappedValue(WorkoutListNavigation.OpenStreamPlayerScreen(stream))
        } else {
            eventLiveData.setWrappedValue(WorkoutListNavigation.NoLiveStreamScreen)
        }
    }

    private fun openWorkout(workout: TrainingDayInfo) {
        // 0 means the account has no workout access
        if (accountManager.currentAccount().hasWorkoutAccess == 0) {
            eventLiveData.setWrappedValue(WorkoutListNavigation.OpenPaywallScreen)
        } else {
            eventLiveData.setWrappedValue(WorkoutListNavigation.OpenWorkoutScreen(workout))
        }
        // This runs after navigation in both branches, so a paywall redirect is still logged with
        // the workout's trainingId.
        logWithDefaults(TrainingRoutes.TrainingIdEvent(workout.trainingId))
    }

    private fun openLiveDetails(stream: LiveStream) {
        logWithDefaults(TrainingRoutes.TrainingStreamEvent(stream))
        eventLiveData.setWrappedValue(WorkoutListNavigation.OpenLiveDetailsScreen(stream))
    }

    /**
     * Both callbacks clear isLoading and isIdle. Success replaces categories and clears isError;
     * failure sets isError but keeps the previous categories, so a failed refetch after payment
     * still leaves the old list in the state.
     */
    private fun requestCategories(useCache: Boolean) {
        trainingsDataService.fetchExercises(
                useCache = useCache,
                onNext = { categories ->
                    stateLiveData.value = stateLiveData.value?.copy(
                        isIdle = false,
                        isLoading = false,
                        isError = false,
                        categories = categories
                    )
                },
                onError = {
                    stateLiveData.value = stateLiveData.value?.copy(
                        isIdle = false,
                        isLoading = false,
                        isError = true
                    )
                }
            ).addDisposable()
    }

    /**
     * The teaser row takes the stream's own id as its id.
     */
    private fun LiveStream.toEvnoTix() = WorkoutListItem.EvnoTix(this.id, this)

    /**
     * What the workout list screen reports to onEvent.
     */
    sealed class ViewEvent {
        object Load : ViewEvent()
        data class OpenWorkout(val workout: TrainingDayInfo) : ViewEvent()
        data class StreamSelected(val stream: LiveStream) : ViewEvent()
        data class LiveStatusChanged(val status: Int) : ViewEvent()
        data class LiveStreamOpened(val stream: LiveStream) : ViewEvent()
        data class IgnoredEvent(val value: Int) : ViewEvent()
        data class LiveStreamSelected(val stream: LiveStream) : ViewEvent()
        object TrackEvnoTixView : ViewEvent()
    }

    /**
     * Logs the stream of the current teaser, which is null when no teaser has been emitted yet or
     * the last emission was null.
     */
    fun trackEvnoTixView() {
        logWithDefaults(TrainingRoutes.TrainingPlanListEvent(stateLiveData.value?.evnoTix?.stream))
    }
}
