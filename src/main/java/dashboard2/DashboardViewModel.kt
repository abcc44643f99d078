/*
 * Drives a dashboard screen in an MVI style. Three flows started in init (timeline, network status
 * and profile) are turned into actions with sendEvent. mapEvent routes every action to an
 * MviUpdate, which returns a DashboardState copy, emits an effect, or leaves state as it is.
 * Navigation runs through screenChangeUseCase in coroutines launched on viewModelScope, so
 * reducers return without waiting for the screen change. Some reducers send further actions, so
 * one action can lead to another update: scrollToDate sends SelectDate, and a timeline load starts
 * the program-ended check.
 */
package dashboard2

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.analytics.DashboardViewEvent
import app.analytics.ProfileTapEvent
import app.calendar.WorkoutStatus
import app.navigation2.ScreenChangeUseCase
import app.timeline.CheckProgramEndedUseCase
import app.timeline.ObserveTimelineUseCase
import app.timeline.RefreshTimelineUseCase
import app.timeline2.Timeline
import calendar.DateItem
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logEvent
import connectivity.NetworkStatusUseCase
import dashboard2.DashboardAction.OnProgramEndedOpenRestartProgramSettings
import dashboard2.DashboardAction.Reload
import dashboard2.DashboardAction.AvatarClicked
import dashboard2.DashboardAction.SelectDate
import dashboard2.DashboardAction.SetCurrentDate
import dashboard2.DashboardAction.ShowEndProgramScreen
import dashboard2.DashboardAction.UpdateTimeline
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import workout.WorkoutStatusIcons
import pl.lanvovio.dietandtraining.ui.navigation.ProfileScreen
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import profile2.ProfileData
import usecases.ObserveProfileUseCase

class DashboardViewModel @Inject constructor(
    observeTimelineUseCase: ObserveTimelineUseCase,
    observeNetworkConnectionState: NetworkStatusUseCase,
    observeProfileData: ObserveProfileUseCase,
    private val refreshTimelineUseCase: RefreshTimelineUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val checkIfProgramEndedShouldBeDisplayedUseCase: CheckProgramEndedUseCase,
) : BaseMviViewModel<DashboardAction, DashboardState, DashboardEffect>(DashboardState.empty) {
    /**
     * Collection starts at construction and lasts as long as viewModelScope. Each emission is sent
     * again as an action instead of changing state directly, so every state change passes through
     * mapEvent.
     */
    init {
        observeTimelineUseCase(Unit).onEach {
            sendEvent(UpdateTimeline(it))
        }
            .launchIn(viewModelScope)
        // With debounce(1000L), a status is emitted only after it has held for one second, so a
        // drop and recovery inside that window leave the offline flag untouched.
        observeNetworkConnectionState(Unit)
            .debounce(1000L)
            .onEach {
                sendEvent(if (it) NavigationEvent.Connected else NavigationEvent.Disconnected)
            }.launchIn(viewModelScope)
        observeProfileData(Unit)
            .onEach { sendEvent(NavigationEvent.ProfileLoaded(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs the use case in a coroutine. Only a successful, non-null result sends
     * ShowEndProgramScreen with that id; failures and nulls send nothing.
     */
    private fun checkIfProgramEndedShouldBeDisplayed() {
        viewModelScope.launch {
            checkIfProgramEndedShouldBeDisplayedUseCase(Unit).getOrNull()?.let { programId ->
                sendEvent(ShowEndProgramScreen(programId))
            }
        }
    }

    /**
     * Decides whether a day is marked as a workout day in the date strip. The when has no else
     * branch, so any new WorkoutStatus value must be handled here before the code compiles.
     */
    private fun WorkoutStatus.isWorkoutDay() = when (this) {
        WorkoutStatus.WORKOUT_PLANNED,
        WorkoutStatus.WORKOUT_NOT_COMPLETED,
        WorkoutStatus.WORKOUT_COMPLETED -> true
        WorkoutStatus.RESTING_DAY,
        WorkoutStatus.NO_WORKOUT_PLANNED,
        WorkoutStatus.NO_ACCESS -> false
    }

    /**
     * The private NavigationEvent subclasses are matched here alongside the public actions because
     * they extend DashboardAction.
     */
    override fun mapEvent(event: DashboardAction): MviUpdate<DashboardState, DashboardEffect> =
        when (event) {
            is Reload -> onResume()
            is UpdateTimeline -> onTimelineLoaded(event.timeline)
            is SelectDate -> updateSelectedDay(event.date)
            is SetCurrentDate -> scrollToDate(event.date)
            // Connected and Disconnected are objects matched by equality, so the cast is needed to
            // reach the NavigationEvent extension showOffline.
            NavigationEvent.Connected,
            NavigationEvent.Disconnected -> (event as NavigationEvent).showOffline()
            is NavigationEvent.ProfileLoaded -> onProfileLoaded(event.data)
            AvatarClicked -> onAvatarClicked()
            is ShowEndProgramScreen -> EffectUpdate(DashboardEffect.ShowEndProgramScreen(event.programId))
            DashboardAction.Dismiss -> openProgramsScreen()
            is OnProgramEndedOpenRestartProgramSettings -> openProgramSettings(event.programId)
        }

    /**
     * Navigation is launched and the event is logged when the update is built inside mapEvent, not
     * in reduce. The returned IdentityUpdate keeps the state unchanged.
     */
    private fun onAvatarClicked(): MviUpdate<DashboardState, DashboardEffect> = let {
        viewModelScope.launch { screenChangeUseCase(ProfileScreen.MainProfileScreen) }
        logEvent(ProfileTapEvent())
        IdentityUpdate()
    }

    /**
     * reduce launches the navigation and returns current at once, so the screen change runs
     * alongside and reduce never suspends on it.
     */
    private fun openProgramsScreen(): MviUpdate<DashboardState, DashboardEffect> =
        object : MviUpdate<DashboardState, DashboardEffect> {
            override suspend fun reduce(current: DashboardState): DashboardState {
                viewModelScope.launch {
                    screenChangeUseCase.invoke(TrainingScreen.Programs)
                }
                return current
            }
        }

    private fun openProgramSettings(programId: Int): MviUpdate<DashboardState, DashboardEffect> =
        object : MviUpdate<DashboardState, DashboardEffect> {
            override suspend fun reduce(current: DashboardState): DashboardState {
                viewModelScope.launch {
                    screenChangeUseCase.invoke(
                        TrainingScreen.ProgramSettings(
                            programId
                        )
                    )
                }
                return current
            }
        }

    /**
     * Logs a view event on every call. If the stored currentDate is no longer today, for example
     * after a resume past midnight, the update starts a timeline refresh and resets both
     * selectedDate and currentDate to today; otherwise nothing changes. The date check reads
     * state.value when the update is built, before reduce runs.
     */
    private fun onResume(): MviUpdate<DashboardState, DashboardEffect> = let {
        logEvent(DashboardViewEvent)

        if (state.value.currentDate != LocalDate.now())
            object : MviUpdate<DashboardState, DashboardEffect> {
                override suspend fun reduce(current: DashboardState): DashboardState {
                    viewModelScope.launch { refreshTimelineUseCase(Unit) }
                    val currentDate = LocalDate.now()
                    return current.copy(
                        selectedDate = LocalDate.now(),
                        currentDate = currentDate,
                    )
                }
            } else IdentityUpdate()
    }

    /**
     * Marks as selected every item whose day equals the chosen item's day and clears all the
     * others. If date.localDate is null, the selected date falls back to today.
     */
    private fun updateSelectedDay(date: DateItem): MviUpdate<DashboardState, DashboardEffect> =
        object : MviUpdate<DashboardState, DashboardEffect> {
            override suspend fun reduce(current: DashboardState): DashboardState {
                val dates =
                    current.dates.map { item -> item.copy(isSelected = (date.day == item.day)) }
                val day = date.localDate ?: LocalDate.now()
                return current.copy(
                    dates = dates,
                    selectedDate = day,
                )
            }
        }

    /**
     * Finds the first item whose localDate equals the given date and sends it as SelectDate, so
     * the selection logic stays in updateSelectedDay. If no item matches, for instance before the
     * timeline has loaded, nothing is sent and state is unchanged.
     */
    private fun scrollToDate(date: LocalDate): MviUpdate<DashboardState, DashboardEffect> =
        object : MviUpdate<DashboardState, DashboardEffect> {
            override suspend fun reduce(current: DashboardState): DashboardState {
                current.dates.firstOrNull { date == it.localDate }?.let {
                    sendEvent(SelectDate(it))
                }
                return current
            }
        }

    /**
     * Every timeline emission also starts the program-ended check. The date strip is rebuilt from
     * scratch, one DateItem per timeline entry, marked as selected when its date equals
     * selectedDate.
     */
    private fun onTimelineLoaded(timeline: Timeline): MviUpdate<DashboardState, DashboardEffect> =
        object : MviUpdate<DashboardState, DashboardEffect> {
            override suspend fun reduce(current: DashboardState): DashboardState {
                checkIfProgramEndedShouldBeDisplayed()

                val dates = timeline.timeline.map { item ->
                    val formattedDate = item.workoutDate.format(DATE_FORMATTER)
                    DateItem(
                        label = formattedDate,
                        isSelected = item.workoutDate == current.selectedDate,
                        isWorkoutDay = item.status.isWorkoutDay(),
                        iconRes = WorkoutStatusIcons.iconRes(item.status),
                        status = item.status,
                    )
                }
                return current.copy(dates = dates)
            }
        }


    /**
     * Connected clears isOffline and Disconnected sets it. ProfileLoaded falls to else and leaves
     * state unchanged, though mapEvent never routes it here.
     */
    private fun NavigationEvent.showOffline(): MviUpdate<DashboardState, DashboardEffect> = object : MviUpdate<DashboardState, DashboardEffect> {
        override suspend fun reduce(current: DashboardState): DashboardState = when (this@showOffline) {
            NavigationEvent.Connected -> current.copy(isOffline = false)
            NavigationEvent.Disconnected -> current.copy(isOffline = true)
            else -> current
        }
    }

    /**
     * A null name becomes an empty string, while the id and the avatar URL are copied as given.
     */
    private fun onProfileLoaded(data: ProfileData): MviUpdate<DashboardState, DashboardEffect> = object : MviUpdate<DashboardState, DashboardEffect> {
        override suspend fun reduce(current: DashboardState) = current.copy(user = DashboardState.UserData(data.id, avatar = data.avatarUrl, name = data.name ?: ""))
    }

    /**
     * Private actions that are produced only by this view model's own flows in init, so code
     * outside the class cannot send them.
     */
    private sealed class NavigationEvent : DashboardAction() {
        object Connected : NavigationEvent()
        object Disconnected : NavigationEvent()
        class ProfileLoaded(val data: ProfileData) : NavigationEvent()
    }

    companion object {
        /**
         * Formats day labels with a four-digit year and a two-digit month and day, separated by
         * dashes.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
