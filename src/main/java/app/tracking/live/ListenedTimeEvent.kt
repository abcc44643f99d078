/*
 * Live-player event that reports a listening milestone. It adds the milestone in seconds under
 * "listened_time" on top of the shared live bundle. Its category comes from a builder created with
 * "action".
 */
package app.tracking.live

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import livestream.LiveStream

class ListenedTimeEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val isArchival: Boolean,
    private val listenedTime: ListenDuration
) : LivePlayerEvent {

    private val params: EventCategoryBuilder = EventCategoryBuilder("action")

    /**
     * Exposes the category passed in, which may be null.
     */
    override val subType: String?
        get() = category

    override fun buildBundle(): Bundle {
        return super.buildBundle().apply {
            putInt("listened_time", listenedTime.duration)
        }
    }

    override fun eventCategory(): EventCategoryBuilder {
        return params
    }
}
