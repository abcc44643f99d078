/*
 * Keeps a list screen's items and per-item playback states in a state flow, and turns screen
 * actions into one-shot navigation events. Playback states load once at creation, then each change
 * from the playback flow is merged in by itemId; items come from Init. Taps send events to a
 * buffered channel exposed as effects, and most taps also log a preselect event.
 */
package mindfulness.list

import analytics.CategoryViewEvent
import analytics.PreselectEvent
import app.category.Category
import app.extensions.launchSafely
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.item.ContentItem
import app.playback.PlaybackState
import androidx.lifecycle.viewModelScope
import base.mvvm.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mindfulness.domain.GetMindfulnessMapUseCase
import mindfulness.domain.GetPlaybackFlowUseCase

abstract class BaseMindfulnessListViewModel(
	getAllPlaybackStatesUseCase: GetMindfulnessMapUseCase,
	observePlaybackStateChangesUseCase: GetPlaybackFlowUseCase,
) : BaseViewModel() {
	
	/**
	 * Buffered so that senders rarely suspend; receiveAsFlow hands each event to only one
	 * collector, so events are not replayed.
	 */
	protected val pendingActions = Channel<NavigationEvent>(Channel.BUFFERED)

	private val mutableState = MutableStateFlow<UiState?>(UiState())

	val state: StateFlow<UiState?> = mutableState
	val effects: Flow<NavigationEvent> = pendingActions.receiveAsFlow()

	init {
		launchSafely {
			// A failed or null result falls back to an empty map, so collection below still
			// starts.
			val startState = getAllPlaybackStatesUseCase(Unit).getOrNull().orEmpty()
			// Set before collecting so the full snapshot is in place first; later changes then
			// overwrite single entries instead of being wiped by it.
			updatePlaybackStates(startState)
			observePlaybackStateChangesUseCase(Unit).collect {
				putPlaybackState(it)
			}
		}
	}

	private fun updateItems(items: List<ContentItem>) {
		mutableState.value = mutableState.value?.copy(items = items)
	}

	private fun updatePlaybackStates(playbackStates: Map<Int, PlaybackState>) {
		mutableState.value = mutableState.value?.copy(playbackStates = playbackStates)
	}

	/**
	 * Copies the map and replaces only the entry for itemId, e.g. {1:a, 2:b} plus a new state c
	 * for id 2 gives {1:a, 2:c}; does nothing while the state is null.
	 */
	private fun putPlaybackState(playbackState: PlaybackState) {
		mutableState.value?.playbackStates?.let {
			val tempMap = it.toMutableMap()
			tempMap[playbackState.itemId] = playbackState
			mutableState.value = mutableState.value?.copy(playbackStates = tempMap)
		}
	}

	open fun handleEvent(event: ScreenAction) {
		when (event) {
			is ScreenAction.Init -> updateItems(event.category.getItems())
			is ScreenAction.OnItemSelected -> onItemSelected(event.category, event.item)
			is ScreenAction.OnItemAction1Selected -> onItemAction(event.category, event.item)
			is ScreenAction.OnResume -> openCategory(event.category)
			else -> Unit
		}
	}

	protected open fun openCategory(category: Category) {
		logEvent(CategoryViewEvent(category))
	}

	protected open fun onItemAction(category: Category, item: ContentItem){
		if (item is ContentItem.Podcast || item is ContentItem.Reel) {
			viewModelScope.launch { pendingActions.send(NavigationEvent.OpenMiniPlayer(item as MindfulnessPlayerModel)) }
		}
	}

	protected open fun onItemSelected(category: Category, item: ContentItem) {
		viewModelScope.launch {
			// Branches are checked in order, so the MindfulnessPlayerModel branch only gets items
			// not matched above.
			when (item) {
				is ContentItem.Breath -> {
					// The event is sent before the log here and below; header taps are not logged.
					pendingActions.send(NavigationEvent.OpenBreathScreen(item.sequence))
					logEvent(PreselectEvent(category, item))
				}
				is ContentItem.FeaturedCategoryHeader -> {
					pendingActions.send(NavigationEvent.RedirectToCategory(item.id))
				}
				is ContentItem.Podcast, is ContentItem.Reel -> {
					pendingActions.send(NavigationEvent.OpenDetailsScreen(item))
					logEvent(PreselectEvent(category, item))
				}
				is ContentItem.Meditation, is ContentItem.Music, is ContentItem.Nature -> {
					pendingActions.send(NavigationEvent.OpenFullPlayerScreenIfPossible(item as MindfulnessPlayerModel))
					logEvent(PreselectEvent(category, item))
				}
				is MindfulnessPlayerModel -> {
					pendingActions.send(NavigationEvent.OpenPlayerScreen(item))
					logEvent(PreselectEvent(category, item))
				}
				else -> Unit
			}
		}
	}

}
