/*
 * Base adapter for a list of training notifications. Each row's view type is the enum ordinal of
 * its notification type. onCreateViewHolder turns that ordinal back into the enum and delegates to
 * the subclass's createViewHolder. Binding passes the item at the row's position to the holder's
 * bind.
 */
package training.notification.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotificationType

abstract class TrainingNotificationAdapter :
    RecyclerView.Adapter<TrainingNotificationViewHolder<TrainingNotification>>() {

    private var items: List<TrainingNotification> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrainingNotificationViewHolder<TrainingNotification> =
        createViewHolder(parent, TrainingNotificationType.values()[viewType])

    override fun onBindViewHolder(
        holder: TrainingNotificationViewHolder<TrainingNotification>,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    abstract fun createViewHolder(
        parent: ViewGroup,
        type: TrainingNotificationType
    ): TrainingNotificationViewHolder<TrainingNotification>

    protected fun getItems() = items

    /**
     * Must stay in step with the values()[viewType] lookup in onCreateViewHolder, so one enum
     * gives both the ordinal and the type.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    fun setItems(items: List<TrainingNotification>) {
        // The list is stored as given and replaces the old one entirely, and every row is redrawn.
        this.items = items
        notifyDataSetChanged()
    }

    interface TrainingNotificationListener {

        fun onNotificationClick(notificationId: Int)

        fun onProgramClick(programId: Int)
    }
}
