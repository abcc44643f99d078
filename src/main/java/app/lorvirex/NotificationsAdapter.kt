/*
 * Shows one row per LiveNotificationState with a title, a description and a switch. It reports
 * switch changes through ToggleListener and never changes the items itself.
 */
package app.lorvirex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.livenotification.LiveNotificationState
import app.livenotification.LiveNotificationType
import pl.lanvovio.dietandtraining.databinding.NotificationSettingItemBinding

internal class NotificationsAdapter(
    private val items: List<LiveNotificationState>,
    private val listener: ToggleListener
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = NotificationSettingItemBinding.inflate(inflater, parent, false)

        val viewHolder = ViewHolder(binding)
        // Set once per holder. The row is looked up by the holder's position at click time, so a
        // recycled holder reports the item it currently shows.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            listener.onNotificationToggled(
                notification = items[viewHolder.bindingAdapterPosition].notification,
                enabled = isChecked
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    class ViewHolder(private val binding: NotificationSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LiveNotificationState) {
            binding.tvTitle.setText(item.notification.getTitleRes())
            binding.tvDescription.setText(item.notification.getDescriptionRes())
            // Setting isChecked can fire the listener above with the stored value; the view model
            // ignores that because the value did not change.
            binding.switchNotification.isChecked = item.enabled
        }
    }

    /**
     * A single-method interface, so a lambda can be passed in place of an object.
     */
    fun interface ToggleListener {
        fun onNotificationToggled(notification: LiveNotificationType, enabled: Boolean)
    }
}
