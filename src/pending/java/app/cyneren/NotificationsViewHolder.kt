package app.cyneren

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationsBinding
import app.program.NotificationList
import training.notification.view.TrainingNotificationAdapter
import training.notification.view.TrainingNotificationsAdapter

class NotificationsViewHolder(
    private val binding: NotificationsBinding,
    listener: TrainingNotificationAdapter.TrainingNotificationListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cast relies on init installing this adapter type; a different adapter set later would
     * fail here.
     */
    private val notificationsAdapter: TrainingNotificationsAdapter
        get() {
            return binding.notificationsList.adapter as TrainingNotificationsAdapter
        }

    /**
     * One adapter is created per holder; later binds only swap its items.
     */
    init {
        binding.notificationsList.adapter = TrainingNotificationsAdapter(listener)
    }

    fun bindNotification(item: NotificationList) {
        notificationsAdapter.setItems(item.items)
    }
}
