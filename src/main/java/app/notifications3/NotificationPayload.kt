/*
 * Analytics events linked to notifications. Each subclass adds its own keys to the base bundle
 * from AnalyticsEvent.toBundle and chooses a custom event category.
 */
package app.notifications3

import android.content.Intent
import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

sealed class NotificationPayload : AnalyticsEvent {

    /**
     * Logged under the "action" category with action set to notifications_enabled and the enabled
     * flag.
     */
    class NotificationsEnabledPayload(private val enabled: Boolean) : NotificationPayload() {
        override fun toBundle(): Bundle {
            return super.toBundle().apply {
                putString("action", "notifications_enabled")
                putBoolean("enabled", enabled)
            }
        }

        override fun getEvent(): AnalyticManager.EventCategory {
            return AnalyticManager.EventCategory.Custom("action")
        }
    }

    /**
     * Logged under the "user_action" category. The same payload bundle can also be attached to an
     * intent under on_click_notification_key.
     */
    open class UserActionPayload(private val payload: Bundle) : NotificationPayload() {

        override fun toBundle(): Bundle {
            return super.toBundle().apply {
                // putAll lets payload keys overwrite base keys that have the same name.
                putAll(payload)
            }
        }

        override fun getEvent(): AnalyticManager.EventCategory {
            return AnalyticManager.EventCategory.Custom("user_action")
        }

        fun putInto(intent: Intent) {
            intent.putExtra("on_click_notification_key", payload)
        }
    }
}
