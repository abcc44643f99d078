/*
 * Drives a live-stream details screen: screen events come in through onEvent, the current stream
 * lives in the state LiveData, and one-shot navigation intents go out through events. Once
 * OnInitWithData supplies a stream, one flow is collected, chosen by whether the stream is
 * archived and by its type, and each emission replaces the stream held in state. Every analytics
 * call and most handlers read the stream back from state, so they do nothing until a stream has
 * been loaded.
 */
package app.intent

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import live.analytics.LiveEventTracking.LiveState
import base.mvvm.BaseViewModel
import app.category.ArchivedLivesCategory
import events.Event
import app.extensions.setWrappedValue
import app.mindfulness.item.ArchivedLiveMindfulnessItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics2.AddCalendarEvent
import analytics2.JoinEvent
import analytics2.LiveDetailsBaseEvent
import analytics2.PlayEvent
import analytics2.PreviewEvent
import analytics2.UnlockAccessEvent
import app.mindfulness2.MindfulnessCategoriesFlowRunner
import livestream.LiveStream
import app.diet.graphql.StringIds
import app.domain.LiveTeasersFlowUseCase
import app.analytics2.AnalyticsEvent
import app.training.submit.ObserveTrainingsUseCase
import app.workout.list.WorkoutListItem

class LiveDetailsViewModel @Inject constructor(
    private val observeEvnoTixUseCase: LiveTeasersFlowUseCase,
    private val observeSingleWorkoutsUseCase: ObserveTrainingsUseCase,
    private val observeMindfulnessCategoriesUseCase: MindfulnessCategoriesFlowRunner,
) : BaseViewModel() {
    /**
     * Starts with no stream, so currentLiveStream is null and the handlers that need it return
     * early until OnInitWithData sets one.
     */
    private val stateLiveData = MutableLiveData(PlayerState2(null, false))
    private val eventLiveData = MutableLiveData<Event<ScreenIntent>>()

    val events: LiveData<Event<ScreenIntent>>
        get() = eventLiveData

    val state: LiveData<PlayerState2>
        get() = stateLiveData

    /**
     * Single source of the current stream for every handler, the lookups and analytics.
     */
    val currentLiveStream: LiveStream?
        get() = stateLiveData.value?.stream

    fun onEvent(event: ScreenEvent) {
        // Each screen event maps to exactly one private handler; the handler names do not always
        // match the event names, so follow the call rather than the name.
        when (event) {
            is ScreenEvent.OnInitWithData -> onLiveLoaded(event.liveStream)
            ScreenEvent.OnBackPressed -> emitDefaultEvent()
            ScreenEvent.OnStarted -> onLiveButtonClicked()
            ScreenEvent.OnRetry -> emitShareEvent()
            ScreenEvent.OnStopped -> showArchivedInfo()
            is ScreenEvent.OnPricingResult -> onItemSelected(event.resultCode)
        }
    }

    // Looks the current stream up again among the workout categories; closes the screen if it is gone.
    private fun observeTrainingArchivedStream() {
        viewModelScope.launch {
            // The flow can emit many times, and every emission searches again by the id of the
            // stream held at that moment.
            observeSingleWorkoutsUseCase(Unit)
                .map { it.filterIsInstance<WorkoutListItem.LiveWorkoutCategory>() }
                .map {
                    it
                        .flatMap { it.workouts }
                        .find { it.id == currentLiveStream?.id }
                }
                .collect { liveStream ->
                    if (liveStream != null) {
                        // copy keeps the other PlayerState2 fields and swaps only the stream.
                        stateLiveData.value = stateLiveData.value?.copy(stream = liveStream)
                    } else {
                        // A miss on any later emission still closes the screen, even if earlier
                        // emissions matched.
                        eventLiveData.setWrappedValue(ScreenIntent.CloseScreen(StringIds.liveNotFound))
                    }
                }
        }
    }

    /**
     * Same lookup as the training case but over ArchivedLivesCategory items narrowed to
     * ArchivedLiveMindfulnessItem, and the state takes the item's stream rather than the item
     * itself.
     */
    private fun observeNonTrainingArchivedStream() {
        viewModelScope.launch {
            observeMindfulnessCategoriesUseCase(Unit)
                .map { it.filterIsInstance<ArchivedLivesCategory>() }
                .map {
                    it
                        .flatMap { it.getItems() }
                        .filterIsInstance<ArchivedLiveMindfulnessItem>()
                        .find { it.id == currentLiveStream?.id }
                }
                .collect { item ->
                    if (item != null) {
                        stateLiveData.value = stateLiveData.value?.copy(stream = item.stream)
                    } else {
                        eventLiveData.setWrappedValue(ScreenIntent.CloseScreen(StringIds.liveNotFound))
                    }
                }
        }
    }

    private fun onLiveButtonClicked() {
        // A null hasAccess, or no stream at all, takes the not-available branch.
        if (currentLiveStream?.hasAccess == true) {
            emitStreamEvent()
        } else {
            emitNotAvailable()
        }
    }

    private fun showArchivedInfo() {
        // With no stream, or a stream without a date, neither the calendar intent nor its
        // analytics event is sent.
        currentLiveStream?.let { liveStream ->
            liveStream.date?.let { date ->
                eventLiveData.setWrappedValue(ScreenIntent.ShowCalendarIntent(liveStream.title, date.time))

                emitEvent(
                    factory = ::AddCalendarEvent,
                )
            }
        }
    }

    private fun emitDefaultEvent() {
        eventLiveData.setWrappedValue(ScreenIntent.CloseScreen())
    }

    private fun onLiveLoaded(liveStream: LiveStream) {
        // Stored before any observer starts, because the archived lookups match against
        // currentLiveStream's id.
        stateLiveData.value = stateLiveData.value?.copy(
            stream = liveStream,
        )

        if (liveStream.isArchived) {
            // Archived streams of any other type start no observer and keep the stream exactly as
            // passed in.
            when (liveStream.type) {
                LiveStream.LiveStreamType.TRAINING -> observeTrainingArchivedStream()
                LiveStream.LiveStreamType.NON_TRAINING -> observeNonTrainingArchivedStream()
                else -> {}
            }
        } else {
            // Non-archived streams are followed by type through the teaser flow, not looked up by
            // id.
            observeEvnoTix(liveStream.type)
        }

        // Logged once for the initial stream; observeEvnoTix logs it again for each distinct
        // emission.
        emitEvent(::LiveDetailsBaseEvent)
    }

    private fun emitStreamEvent() {
        val stream = currentLiveStream ?: return
        eventLiveData.setWrappedValue(ScreenIntent.ShowPlayerScreen(stream))
        // Archived streams count as a play; live or upcoming ones count as a join.
        if (stream.isArchived) {
            emitEvent(::PlayEvent)
        } else {
            emitEvent(::JoinEvent)
        }
    }

    private fun emitNotAvailable() {
        eventLiveData.setWrappedValue(ScreenIntent.DismissIntent)
        emitEvent(::UnlockAccessEvent)
    }

    private fun emitShareEvent() {
        eventLiveData.setWrappedValue(ScreenIntent.ShowPreviewScreen(currentLiveStream?.archive?.url ?: ""))
        emitEvent(::PreviewEvent)
    }

    private fun onItemSelected(itemResult: Int) {
    }

    private fun emitEvent(factory: (Int, LiveStream.LiveStreamType, String?, LiveState) -> AnalyticsEvent) {
        val state = currentLiveStream ?: return
        // Archived is checked first, so an archived stream whose status is STREAMING is still
        // logged as PAST.
        val liveState = when {
            state.isArchived -> LiveState.PAST
            state.status == LiveStream.LiveStreamStatus.STREAMING -> LiveState.NOW
            else -> LiveState.UPCOMING
        }
        // The factory is a constructor reference such as ::PlayEvent; a stream with no category
        // passes null as the name.
        val event = factory(
            state.id,
            state.type,
            state.category?.name,
            liveState,
        )
        logEvent(event)
    }

    private fun observeEvnoTix(type: LiveStream.LiveStreamType) {
        viewModelScope.launch {
            observeEvnoTixUseCase(type)
                .distinctUntilChanged()
                .collect { liveStream ->
                    stateLiveData.value = stateLiveData.value?.copy(stream = liveStream)
                    emitEvent(::LiveDetailsBaseEvent)
                }
        }
    }
}
