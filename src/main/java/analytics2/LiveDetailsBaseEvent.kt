/*
 * Live details event without a tap action. Unlike the tap events, its params is a LocationParams
 * that holds the default location, and toBundle adds nothing to the inherited bundle.
 */
package analytics2

import android.os.Bundle
import app.analytics2.AnalyticManager
import live.analytics.LiveEventTracking
import livestream.LiveStream
import analytics2.AnalyticsEvent.LiveDetailsEventDefaults

class LiveDetailsBaseEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val state: LiveEventTracking.LiveState
) : AnalyticsEvent {

    override val location: String get() = LiveDetailsEventDefaults.defaultLocation(this)

    /**
     * location reads no instance state, so it gives the fixed location during construction
     * too.
     */
    override val params = AnalyticManager.EventCategory.LocationParams(location)

    /**
     * This override only delegates, so this event sets no action key of its own.
     */
    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    /**
     * A null category is passed through as a null subType.
     */
    override val subType: String?
        get() = category
}
