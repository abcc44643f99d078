/*
 * Holds the state of a mindfulness audio details screen and keeps its item in step with playback.
 * A playback flow is collected from construction, and each emission is fed back through sendEvent
 * as an OnPlaybackStateChanged action, so it takes the same mapEvent path as user actions.
 * mapEvent turns each action into an MviUpdate: item selection and playback changes reduce the
 * State, while play and back clicks only emit one-off UiEvents. openMiniPlayer reads the current
 * state directly and hands a screen to the navigation use case.
 */
package app.mindfulness.details

import javax.inject.Inject
import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import app.extensions.launchSafely
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.item.ContentItem
import app.mindfulness.item.MindfulnessItem.WideDetailedItem as MindfulnessEntry
import app.mindfulness.item.MindfulnessItem
import app.navigation2.ScreenChangeUseCase
import app.playback.PlaybackState
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mindfulness.domain.GetPlaybackFlowUseCase
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen

class MindfulnessAudioDetailsViewModel @Inject constructor(
    observePlaybackStateChangesUseCase: GetPlaybackFlowUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
) : BaseMviViewModel<UiAction, State, UiEvent>(State.EMPTY) {

    init {
        launchSafely {
            // Unit is the use case's input; every playback update, for any item, is forwarded, and
            // filtering by item id happens later in playbackStateAction.
            observePlaybackStateChangesUseCase(Unit)
                .collect { playbackState ->
                    sendEvent(UiAction.OnPlaybackStateChanged(playbackState))
                }
        }
    }

    fun openMiniPlayer() {
        viewModelScope.launch {
            // Takes only the current state snapshot via first() and casts its item to
            // MindfulnessPlayerModel, so the state must already hold an item set by OnInit when
            // this is called.
            val item = (state.first().item as MindfulnessPlayerModel)
            val screen = MindfulnessScreen.MiniPlayer(item)
            screenChangeUseCase(screen)
        }
    }

    override fun mapEvent(event: UiAction): MviUpdate<State, UiEvent> = when (event) {
        is UiAction.OnInit -> selectItemAction(event.item)
        is UiAction.PlayClicked -> openPlayerAction()
        is UiAction.BackClicked -> hideMiniPlayerAction()
        is UiAction.OnPlaybackStateChanged -> playbackStateAction(event.playbackState)
    }

    /**
     * A back click produces only the PopBackStack effect and leaves the state as it is.
     */
    private fun hideMiniPlayerAction() = EffectUpdate(UiEvent.PopBackStack)

    /**
     * A play click asks the screen to close via CloseRequested rather than changing state.
     */
    private fun openPlayerAction() = EffectUpdate(UiEvent.CloseRequested)

    private fun selectItemAction(item: MindfulnessEntry): MviUpdate<State, UiEvent> =
        object : MviUpdate<State, UiEvent> {
            override suspend fun reduce(oldState: State): State {
                // Analytics fire only for ContentItem entries, and a null category is logged as
                // PODCAST; the log sits inside reduce, so it runs when the update is applied, once
                // per OnInit.
                if (item is ContentItem) {
                    val category = item.category ?: MindfulnessPlayerModel.Category.PODCAST
                    logEvent(AnalyticsEvents.PreEpisodeEvent(category, item.id))
                }
                return oldState.copy(item = item)
            }
        }

    private fun playbackStateAction(playbackState: PlaybackState): MviUpdate<State, UiEvent> =
        object : MviUpdate<State, UiEvent> {
            override suspend fun reduce(oldState: State): State {
                // Updates for other items are ignored: with a state item of id 5 and a playback
                // itemId of 7, oldState is returned unchanged.
                return if (oldState.item?.id == playbackState.itemId) {
                    // The playback category, not the item's own type, picks the cast; position,
                    // completion and the playing flag are copied onto the matching Podcast or
                    // Reel, and any other category keeps the item as it was.
                    val newItem = when (playbackState.category) {
                        MindfulnessPlayerModel.Category.PODCAST -> {
                            val podcast = oldState.item as ContentItem.Podcast
                            podcast.copy(
                                currentPosition = playbackState.position,
                                isCompleted = playbackState.completed,
                                isPlaying = playbackState.play
                            )
                        }
                        MindfulnessPlayerModel.Category.REEL -> {
                            val reel = oldState.item as ContentItem.Reel
                            reel.copy(
                                currentPosition = playbackState.position,
                                isCompleted = playbackState.completed,
                                isPlaying = playbackState.play
                            )
                        }
                        else -> oldState.item
                    }
                    oldState.copy(item = newItem)
                } else {
                    oldState
                }
            }
        }
}
