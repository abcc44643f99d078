/*
 * Preview-tap event on live details. It mirrors the other tap events: fixed default location,
 * category as subType, and a preview action added to the inherited bundle.
 */
package analytics2

import android.os.Bundle
import app.analytics2.AnalyticManager
import live.analytics.LiveEventTracking
import livestream.LiveStream
import analytics2.AnalyticsEvent.LiveDetailsEventDefaults

class PreviewEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val state: LiveEventTracking.LiveState
) : AnalyticsEvent {

    override val location: String get() = LiveDetailsEventDefaults.defaultLocation(this)

    override fun toBundle(): Bundle {
        // Because the action is put after super.toBundle(), any earlier action entry is replaced.
        return super.toBundle().apply {
            putString("action", "tap-live_details_preview")
        }
    }

    override val subType: String?
        get() = category
    /**
     * A new empty builder each time an event is created; it serves as eventCategory.
     */
    override val params = AnalyticManager.EventCategory.EventCategoryBuilder()
}
