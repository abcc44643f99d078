/*
 * Wraps a list of training notifications as a guide item with a fixed appearance.
 */
package app.training4

import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

data class NotificationList(val notifications: List<TrainingNotification>) : GuideItem {

    /**
     * A new Appearance is built on every read, always NOTIFICATIONS style at NORMAL size.
     */
    override val appearance: GuideItem.Appearance
        get() = GuideItem.Appearance(style = AppearanceKind.NOTIFICATIONS, size = ItemSize.NORMAL)

    override fun toString() = "TrainingProgramNotifications(notifications=$notifications)"
}
