/*
 * Defines the analytics events for the live notifications screen: one screen-view event and three
 * user-action events. Each type picks its event category in toEvent. The action events start from
 * the interface's default toBundle and add an action name and the fixed location
 * "live_notifications". The screen-view event does not override toBundle, so it sends the
 * inherited bundle unchanged.
 */
package app.notifications.tracking

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.livenotification.LiveNotificationType

internal sealed interface LiveNotificationEvent : AnalyticsEvent {

    class LorviRexScreenViewEvent : LiveNotificationEvent {

        override fun toEvent(): EventCategory = EventCategory.LocationParams("live_notifications")
    }

    class TapLorviRexEvent : LiveNotificationEvent {

        override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")

        override fun toBundle(): Bundle {
            // Starting from super.toBundle() keeps whatever the base event already puts in the
            // bundle, and the keys below are added on top of it.
            val bundle = super.toBundle()
            bundle.putString("action", "tap-system_live_notifications")
            bundle.putString("location", "live_notifications")
            return bundle
        }
    }

    class TapLiveAutostartEvent : LiveNotificationEvent {

        override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-system_live_autostart")
            bundle.putString("location", "live_notifications")
            return bundle
        }
    }

    /**
     * Unlike the tap events, the bundle here depends on constructor state: which notification was
     * toggled and its new on/off state.
     */
    class ToggleLiveNotificationEvent(
        private val notification: LiveNotificationType,
        private val enabled: Boolean
    ) : LiveNotificationEvent {

        override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "toggle_live_notification")
            bundle.putString("location", "live_notifications")
            // The key names the toggled notification, the value is its new state
            val toggle = when (notification) {
                // The when expression must cover every LiveNotificationType, so adding a type
                // means adding a bundle key here.
                LiveNotificationType.HOUR_TO_LIVE_START -> "hour_live_notification_on"
                LiveNotificationType.LIVE_STARTED -> "live_started_notification_on"
            }
            // For example, HOUR_TO_LIVE_START with enabled false gives the entry
            // hour_live_notification_on = 0.
            bundle.putInt(toggle, if (enabled) 1 else 0)
            return bundle
        }
    }
}
