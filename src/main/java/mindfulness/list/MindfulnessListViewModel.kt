/*
 * Routes list-screen interactions for live streams. Taps on live and archived live items log an
 * analytics event, then send a navigation effect through the inherited pendingActions channel;
 * other items and categories fall through to the base class. Featured and archived-live categories
 * log their first live stream and skip opening. Sends run inside viewModelScope coroutines or
 * suspend functions.
 */
package mindfulness.list

import javax.inject.Inject
import base.mvvm.logEvent
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent as EventItem
import app.mindfulness.item.ArchivedLiveMindfulnessItem
import app.mindfulness.item.ContentItem
import app.mindfulness.item.LiveMindfulnessItem
import kotlinx.coroutines.launch
import livestream.LiveStream
import app.category.ArchivedLivesCategory
import app.category.Category
import mindfulness.domain.GetMindfulnessMapUseCase
import mindfulness.domain.GetPlaybackFlowUseCase
import live.analytics.LiveEventTrackingImpl as EventTracking

class MindfulnessListViewModel @Inject constructor(
    getAllPlaybackStatesUseCase: GetMindfulnessMapUseCase,
    observePlaybackStateChangesUseCase: GetPlaybackFlowUseCase,
) : BaseMindfulnessListViewModel(
    getAllPlaybackStatesUseCase,
    observePlaybackStateChangesUseCase,
) {

    /**
     * Builds the analytics event from the given factory, such as a tracking constructor reference,
     * and logs it, so each caller picks the event type by passing a different factory.
     */
    private fun emitEvent(
        event: (Category, LiveStream) -> EventItem,
        category: Category,
        stream: LiveStream,
    ) {
        logEvent(event.invoke(category, stream))
    }

    /**
     * Logging happens before the navigation effect is sent, so the event is recorded even if the
     * effect is never consumed.
     */
    private suspend fun addLiveStream(category: Category, stream: LiveStream) {
        emitEvent(EventTracking::LiveDetailsItem, category, stream)
        pendingActions.send(NavigationEvent.OpenLiveDetailsEffect(stream))
    }

    /**
     * For example, a stream whose isLive is false still logs LiveJoinItem but opens details rather
     * than the player.
     */
    private fun onJoinLiveViewSelected(category: Category, streamItem: LiveStream) {
        viewModelScope.launch {
            emitEvent(EventTracking::LiveJoinItem, category, streamItem)
            if (streamItem.isLive) {
                pendingActions.send(NavigationEvent.OpenLivePlayerEffect(streamItem))
            } else {
                pendingActions.send(NavigationEvent.OpenLiveDetailsEffect(streamItem))
            }
        }
    }

    private suspend fun addLiveStreamItem(category: Category, liveStream: LiveStream) {
        emitEvent(EventTracking::LiveDetailsItem, category, liveStream)
        pendingActions.send(NavigationEvent.OpenLiveDetailsEffect(liveStream))
    }

    /**
     * Only Activity.RESULT_OK sends IdleAction; any other result code does nothing.
     */
    private fun onPaywallResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewModelScope.launch {
                pendingActions.send(IdleAction)
            }
        }
    }

    /**
     * Ignores the result code, so pricing results never change state or navigation.
     */
    private fun onPaywallCancelled(resultCode: Int) = Unit

    override fun handleEvent(event: ScreenAction) {
        when (event) {
            is ScreenAction.AnnouncementResult -> onPaywallResult(event.resultCode)
            is ScreenAction.PricingResult -> onPaywallCancelled(event.resultCode)
            else -> super.handleEvent(event)
        }
    }

    /**
     * The return inside let skips super.openCategory; if the category has no LiveMindfulnessItem
     * or its stream is null, the category opens normally.
     */
    override fun openCategory(category: Category) {
        when (category) {
            is Category.Featured, is ArchivedLivesCategory -> {
                // Live categories only log their first live stream instead of opening
                category.getItems().filterIsInstance<LiveMindfulnessItem>().firstOrNull()?.stream?.let {
                    emitEvent(EventTracking::StreamLiveItem, category, it)
                    return
                }
            }
            else -> Unit
        }

        super.openCategory(category)
    }

    /**
     * Only LiveMindfulnessItem takes the join path; every other item type is handled by the base
     * class.
     */
    override fun onItemAction(category: Category, item: ContentItem) {
        when (item) {
            is LiveMindfulnessItem -> onJoinLiveViewSelected(category, item.stream)
            else -> super.onItemAction(category, item)
        }
    }

    /**
     * Live and archived items both log LiveDetailsItem and open details. Other items reach
     * super.onItemSelected inside the launched coroutine, not synchronously.
     */
    override fun onItemSelected(category: Category, item: ContentItem) {
        viewModelScope.launch {
            when (item) {
                is LiveMindfulnessItem -> addLiveStreamItem(category, item.stream)
                is ArchivedLiveMindfulnessItem -> {
                    addLiveStream(category, item.stream)
                }
                else -> super.onItemSelected(category, item)
            }
        }
    }
}
