/*
 * Live-player event that adds no bundle keys of its own and reports its category as
 * LocationParams.
 */
package app.tracking.live

import app.analytics2.AnalyticManager.EventCategory.LocationParams
import livestream.LiveStream

class LiveLocationEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val isArchival: Boolean
) : LivePlayerEvent {

    /**
     * location is LivePlayerEvent's default getter, so the params are built from "Live_player".
     */
    private val locationParams: LocationParams = LocationParams(location)

    override val subType: String?
        get() = category

    override fun eventCategory(): LocationParams {
        return locationParams
    }
}
