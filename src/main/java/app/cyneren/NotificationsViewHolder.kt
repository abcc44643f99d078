/*
 * Shows a notification row by hosting a nested list: the constructor installs a
 * TrainingNotificationListAdapter built from the listener, and each bind hands the row's
 * notifications to that same adapter instead of creating a new one.
 */
package app.cyneren

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationsBinding
import app.training4.NotificationList
import training.notification.view.TrainingNotificationAdapter
import training.notification.view.TrainingNotificationListAdapter

class NotificationsViewHolder(
    private val binding: NotificationsBinding,
    listener: TrainingNotificationAdapter.TrainingNotificationListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads back the adapter that init installed; the cast depends on nothing else replacing
     * notificationsList's adapter.
     */
    private val notificationsAdapter: TrainingNotificationListAdapter
        get() {
            return binding.notificationsList.adapter as TrainingNotificationListAdapter
        }

    init {
        binding.notificationsList.adapter = TrainingNotificationListAdapter(listener)
    }

    fun bindNotification(item: NotificationList) {
        notificationsAdapter.setItems(item.notifications)
    }
}
