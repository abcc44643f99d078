/*
 * Analytics payload for a live stream that has ended. It reports the stream's id, type and
 * subtype, a fixed location and no live state. Its bundle adds the participated flag to the base
 * fields.
 */
package app.livestream

import android.os.Bundle
import app.analytics2.AnalyticManager
import livestream.LiveStream
import live.analytics.LiveEventTracking

class LiveStreamEndedItem(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    override val subType: String?,
    private val participated: Boolean
) :
    LiveEventTracking.LiveEventData {

    override val state: LiveEventTracking.LiveState? = null
    override val location: String = "Live_stream_ended"
    override val eventCategory: AnalyticManager.EventCategory.LocationParams =   AnalyticManager.EventCategory.LocationParams(location)

    override fun toBundle(): Bundle =
        super.toBundle().also {
            it.putBoolean("participated", participated)
        }
}
