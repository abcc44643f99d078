/*
 * Shows one row per fasting notification state, with a title, a description and an on/off switch.
 * Flipping a switch reports the row's type and new value to the listener. The adapter never writes
 * that value into its own list; the listener's receiver decides what to store.
 */
package zendara

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFastingNotificationBinding
import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType

class NotificationsAdapter(
    private val items: List<FastingNotificationState>,
    private val listener: OnNotificationToggleListener
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    interface OnNotificationToggleListener {
        fun onNotificationToggled(notification: FastingNotificationType, enabled: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemFastingNotificationBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding).apply {
            // The listener is set once per holder and looks up the item by the holder's current
            // position when it fires, so it follows the holder when it is rebound to another row.
            // It also fires on programmatic changes, such as the isChecked assignment in bind.
            binding.notificationSwitch.setOnCheckedChangeListener { _, checked ->
                val item = items[bindingAdapterPosition]
                listener.onNotificationToggled(item.notification, checked)
            }
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class NotificationViewHolder(private val binding: ItemFastingNotificationBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FastingNotificationState) {
            with(binding) {
                // A null resource id clears the text, so a recycled row doesn't keep the previous
                // row's title or description.
                item.notification.settingsTitle()?.let { tvTitle.setText(it) } ?: tvTitle.setText("")
                item.notification.settingsDescription()?.let { tvDescription.setText(it) } ?: tvDescription.setText("")
                // If this changes the checked state, the switch listener reports the bound item's
                // own value. The view model ignores values equal to what it already stores.
                notificationSwitch.isChecked = item.enabled
            }
        }
    }
}
