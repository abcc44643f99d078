/*
 * Concrete live analytics events that pair a category base event with the live interfaces. Each
 * toBundle calls the live interface's implementation explicitly through super<...>, so the bundle
 * comes from that interface and not from the category base class. StreamLiveItem stores its fields
 * once at construction. The details and join items read them from the stream each time they are
 * accessed.
 */
package live.analytics

import android.os.Bundle
import analytics.CategoryEvent
import analytics.CategoryViewEvent
import app.category.Category
import live.analytics.LiveEventTracking.LiveDetailsEvent
import live.analytics.LiveEventTracking.LiveJoinEvent
import live.analytics.LiveEventTracking.LiveState
import live.analytics.LiveEventTracking.PromotedLiveEventData
import livestream.LiveStream

object LiveEventTrackingImpl : LiveEventTracking {
    internal class StreamLiveItem(
        mindfulnessCategory: Category,
        stream: LiveStream,
    ) : CategoryViewEvent(mindfulnessCategory), PromotedLiveEventData {
        /**
         * The type is fixed, so live_type is always "other" and the sub type is always the
         * stream's category, whatever the stream's real type.
         */
        override val type: LiveStream.LiveStreamType = LiveStream.LiveStreamType.NON_TRAINING
        override val id: Int = stream.id
        override val subType: String? = stream.category?.name
        /**
         * This is computed once, so a later status change on the stream does not change the
         * reported state.
         */
        override val state: LiveState = with(LiveEventTrackingImpl) { stream.liveState }

        override fun toBundle(): Bundle = super<PromotedLiveEventData>.toBundle()
    }

    internal class LiveDetailsItem(
        mindfulnessCategory: Category,
        override val stream: LiveStream,
    ) : CategoryEvent(mindfulnessCategory), LiveDetailsEvent {
        // The live bundle already carries the category's location.
        override fun toBundle(): Bundle = super<LiveDetailsEvent>.toBundle()
    }

    internal class LiveJoinItem(
        mindfulnessCategory: Category,
        override val stream: LiveStream,
    ) : CategoryEvent(mindfulnessCategory), LiveJoinEvent {
        override fun toBundle(): Bundle = super<LiveJoinEvent>.toBundle()
    }
}
