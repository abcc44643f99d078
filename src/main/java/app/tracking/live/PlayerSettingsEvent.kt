/*
 * Live-player event for tapping the player settings. It adds the action "tap-player_settings" on
 * top of the shared live bundle and reports a default EventCategoryBuilder.
 */
package app.tracking.live

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import livestream.LiveStream

class PlayerSettingsEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val isArchival: Boolean
) : LivePlayerEvent {

    private val params: EventCategoryBuilder = EventCategoryBuilder()

    /**
     * Exposes the category passed in, which may be null.
     */
    override val subType: String?
        get() = category

    override fun buildBundle(): Bundle {
        return super.buildBundle().apply {
            putString("action", "tap-player_settings")
        }
    }

    override fun eventCategory(): EventCategoryBuilder {
        return params
    }
}
