/*
 * Builds analytics bundles for live stream events by stacking layers onto the AnalyticsEvent base
 * bundle. The details and join events take their id, type, sub type and state from a LiveStream.
 * Their toBundle first runs the shared LiveEventData keys and then adds its own action. The
 * promoted-event variant writes parallel keys under "promoted_" names. The extension properties at
 * the bottom turn stream status, notification type and stream type into the strings that are sent.
 * Training streams always report "general_workout" as the sub type.
 */
package live.analytics

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticsEvent
import app.livenotification.LiveNotificationType
import livestream.LiveStream

interface LiveEventTracking {

    /**
     * Each key is the value written under "live_when" or "promoted_live_when".
     */
    enum class LiveState(val key: String) {
        UPCOMING("upcoming"),
        NOW("now"),
        PAST("past"),
    }

    interface LiveDetailsEvent : LiveEventData {
        val stream: LiveStream

        /**
         * super.toBundle() here is LiveEventData's, so the shared live keys go in before the
         * action, and location must come from the implementing class.
         */
        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("action", "tap-live_details")
        }

        override val subType: String? get() = stream.category?.name

        /**
         * Each call makes a new builder.
         */
        override fun toEvent(): EventCategory = EventCategory.EventCategoryBuilder()

        override val id: Int? get() = stream.id

        /**
         * liveState is declared on LiveEventTracking, so the LiveEventTrackingImpl object is used
         * as the receiver that brings it into scope.
         */
        override val state: LiveState get() = with(LiveEventTrackingImpl) { stream.liveState }

        override val type: LiveStream.LiveStreamType get() = stream.type
    }

    /**
     * This is the same derivation as LiveDetailsEvent, and only the action string differs.
     */
    interface LiveJoinEvent : LiveEventData {
        val stream: LiveStream

        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("action", "tap-live_join")
        }

        override val subType: String? get() = stream.category?.name

        override fun toEvent(): EventCategory = EventCategory.EventCategoryBuilder()

        override val id: Int? get() = stream.id

        override val state: LiveState get() = with(LiveEventTrackingImpl) { stream.liveState }

        override val type: LiveStream.LiveStreamType get() = stream.type
    }

    /**
     * A null id or state leaves out its key, while location is put even when null. For example, a
     * TRAINING stream with category "Yoga" sends live_type "workout" and live_sub_type
     * "general_workout".
     */
    interface LiveEventData : AnalyticsEvent {
        val id: Int?
        val location: String?
        val state: LiveState?
        val type: LiveStream.LiveStreamType
        val subType: String?

        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("location", location)
            id?.let { putInt("live_id", it) }
            putString("live_type", with(LiveEventTrackingImpl) { type.liveTypeKey })
            // Workouts are always reported with the general sub type
            if (type == LiveStream.LiveStreamType.TRAINING) {
                putString("live_sub_type", "general_workout")
            } else {
                putString("live_sub_type", subType)
            }
            state?.let { putString("live_when", it.key) }
        }
    }

    /**
     * The logic matches LiveEventData but uses promoted key names and its own copy of the type
     * mapping.
     */
    interface PromotedLiveEventData : AnalyticsEvent {
        val id: Int?
        val location: String?
        val state: LiveState?
        val type: LiveStream.LiveStreamType
        val subType: String?

        val LiveStream.LiveStreamType.analyticKey: String
            get() = when (this) {
                LiveStream.LiveStreamType.TRAINING -> "workout"
                LiveStream.LiveStreamType.NON_TRAINING -> "other"
            }

        override fun toBundle(): Bundle = super.toBundle().apply {
            putString("location", location)
            id?.let { putInt("promoted_live_id", it) }
            putString("live_type", type.analyticKey)
            if (type == LiveStream.LiveStreamType.TRAINING) {
                putString("live_sub_type", "general_workout")
            } else {
                putString("live_sub_type", subType)
            }
            // Unlike LiveEventData, this key is written even when state is null, with a null
            // value.
            putString("promoted_live_when", state?.key)
        }
    }

    /**
     * Each flag is added only when it is non-null, so a null flag is absent rather than false.
     */
    interface NewLiveFlags : AnalyticsEvent {
        val newLiveWorkout: Boolean?
        val newLiveOther: Boolean?

        override fun toBundle(): Bundle = super.toBundle().apply {
            newLiveWorkout?.let { putBoolean("new_live_workout", it) }
            newLiveOther?.let { putBoolean("new_live_other", it) }
        }
    }

    // A streaming live is "now", an ended one "past", anything else "upcoming"
    val LiveStream.liveState: LiveState
        get() = when {
            // STREAMING is checked before isEnded, so a stream that is both streaming and ended
            // reports NOW.
            status == LiveStream.LiveStreamStatus.STREAMING -> LiveState.NOW
            isEnded -> LiveState.PAST
            else -> LiveState.UPCOMING
        }

    /**
     * The when has no else branch, so any new notification type needs its own branch here.
     */
    val LiveNotificationType.reminderKey: String
        get() = when (this) {
            LiveNotificationType.HOUR_TO_LIVE_START -> "oneHour"
            LiveNotificationType.LIVE_STARTED -> "now"
        }

    val LiveStream.LiveStreamType.liveTypeKey: String
        get() = when (this) {
            LiveStream.LiveStreamType.TRAINING -> "workout"
            LiveStream.LiveStreamType.NON_TRAINING -> "other"
        }
}
