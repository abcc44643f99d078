/*
 * Analytics event for the add-to-calendar tap on the live details screen. It reports the shared
 * default location and its category as subType, and stamps a fixed action onto the inherited
 * bundle.
 */
package analytics2

import android.os.Bundle
import app.analytics2.AnalyticManager
import live.analytics.LiveEventTracking
import livestream.LiveStream
import analytics2.AnalyticsEvent.LiveDetailsEventDefaults

class AddCalendarEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val state: LiveEventTracking.LiveState
) : AnalyticsEvent {

    override val location: String get() = LiveDetailsEventDefaults.defaultLocation(this)

    override val subType: String?
        get() = category

    override fun toBundle(): Bundle {
        // putString runs after the parent bundle is built, so this action replaces any action key
        // already in it.
        return super.toBundle().apply {
            putString("action", "tap-live_details_add_calendar")
        }
    }

    /**
     * A new, empty builder for each event; AnalyticsEvent returns it as eventCategory.
     */
    override val params = AnalyticManager.EventCategory.EventCategoryBuilder()
}
