/*
 * Analytics event for a feed tap on Profile, in the user_action category, that can carry the feed
 * id.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory as EventType
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder

class FeedTapEvent(private val feedId: Int? = null) : AnalyticsEvent {
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        bundle.putString("action", "tap-feed")
        bundle.putString("location", "Profile")
        // The feed_ID key is written only when an id was given; with the default null, the bundle
        // has no such key at all.
        feedId?.let { bundle.putInt("feed_ID", it) }
        return bundle
    }

    override fun getEventData(): EventType {
        return EventCategoryBuilder("user_action")
    }

    companion object
}
