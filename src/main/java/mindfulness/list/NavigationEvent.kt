/*
 * Lists the navigation outcomes the list screen can emit, and each outcome carries the payload its
 * destination needs. Three variants carry a MindfulnessPlayerModel, three carry a LiveStream, and
 * the rest carry a content item, a category id or a breath sequence. Because the class is sealed,
 * a when over it can be exhaustive.
 */
package mindfulness.list

import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.item.ContentItem
import breath2.BreathSequence
import livestream.LiveStream

sealed class NavigationEvent {
    data class OpenDetailsScreen(val item: ContentItem) : NavigationEvent()
    data class OpenPlayerScreen(val model: MindfulnessPlayerModel) : NavigationEvent()
    data class OpenMiniPlayer(val model: MindfulnessPlayerModel) : NavigationEvent()
    data class RedirectToCategory(val categoryId: Int) : NavigationEvent()
    data class OpenFullPlayerScreenIfPossible(val model: MindfulnessPlayerModel) : NavigationEvent()
    data class OpenBreathScreen(val category: BreathSequence) : NavigationEvent()
    data class OpenLiveDetailsEffect(val liveStream: LiveStream) : NavigationEvent()
    data class OpenLivePlayerEffect(val liveStream: LiveStream) : NavigationEvent()
    data class OpenAnnouncementEffect(val liveStream: LiveStream) : NavigationEvent()
}
