/*
 * Base for every notification row holder. bind gets the item typed to that holder's own
 * notification subclass.
 */
package training.notification.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

abstract class TrainingNotificationViewHolder<T : TrainingNotification>(view: View) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
