/*
 * Live-player event for tapping to jump on the timeline. It adds the action "tap-jump_timeline" on
 * top of the shared live bundle and reports a default EventCategoryBuilder.
 */
package app.tracking.live

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import livestream.LiveStream

class TapJumpTimelineEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val isArchival: Boolean
) : LivePlayerEvent {

    private val params: EventCategoryBuilder = EventCategoryBuilder()

    override val subType: String?
        get() = category

    /**
     * toBundle delegates to buildBundle, so this action key also appears in the bundle that
     * toBundle returns.
     */
    override fun buildBundle(): Bundle {
        return super.buildBundle().apply {
            putString("action", "tap-jump_timeline")
        }
    }

    override fun eventCategory(): EventCategoryBuilder {
        return params
    }
}
